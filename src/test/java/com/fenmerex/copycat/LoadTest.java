/*
 * Checks what ModLoader.load sets up for each distribution: the class of Copycat.proxy, a single
 * COMMON config backed by ConfigGetter.FORGE_SPEC, the listeners on the mod and Forge event buses,
 * and the registry contents after the registry events. Listeners are compared as sorted lists of
 * event type names, so the tests see only which events are listened to. They don't see the handler
 * methods or the order in which the listeners were added.
 */
package com.fenmerex.copycat;

import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.client.ClientProxy;
import com.fenmerex.copycat.common.CommonProxy;
import com.fenmerex.copycat.common.Registry;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LoadTest {
	/**
	 * This list is kept in sorted order because the server test compares it directly with the
	 * sorted output of listeners.
	 */
	private static final List<String> COMMON_LISTENERS = Arrays.asList("ModConfigEvent", "Register<Block>", "Register<IRecipeSerializer>", "Register<Item>", "Register<ParticleType>", "Register<TileEntityType>");

	/**
	 * Each listener becomes its event type's simple name, followed by the generic type in angle
	 * brackets when there is one, so a Register listener for Item gives Register<Item>. Duplicates
	 * stay in the list, so a listener added twice would fail the comparisons.
	 */
	static List<String> listeners(IEventBus bus) {
		return ((EventBus) bus).listeners.stream().map(l -> l.type.getSimpleName() + (l.genericType == null ? "" : "<" + l.genericType.getSimpleName() + ">")).sorted().collect(Collectors.toList());
	}

	@Test
	public void clientLoadRegistersTheConfigTheClientProxyAndItsListeners(@TempDir Path gameDir) throws Exception {
		ModLoader.load(Dist.CLIENT, gameDir);

		assertEquals(ClientProxy.class, Copycat.proxy.getClass());
		// get(0) assumes the copycat config is the first one registered.
		ModConfig config = ModLoadingContext.get().configs.get(0);
		assertEquals(ModConfig.Type.COMMON, config.getType());
		assertSame(ConfigGetter.FORGE_SPEC, config.getSpec());
		assertEquals("copycat.toml", config.getFileName());
		List<String> expected = new java.util.ArrayList<>(COMMON_LISTENERS);
		// The client expects the common entries plus four client-only ones, re-sorted before the
		// comparison.
		expected.addAll(Arrays.asList("Block", "FMLClientSetupEvent", "ModelBakeEvent", "ParticleFactoryRegisterEvent"));
		assertEquals(expected.stream().sorted().collect(Collectors.toList()), listeners(FMLJavaModLoadingContext.get().getModEventBus()));
		// On the client only ClientTickEvent goes on the Forge bus, and the server test expects
		// that bus to be empty.
		assertEquals(Arrays.asList("ClientTickEvent"), listeners(MinecraftForge.EVENT_BUS));
	}

	@Test
	public void serverLoadCreatesTheCommonProxyAndNoClientListener(@TempDir Path gameDir) throws Exception {
		ModLoader.load(Dist.DEDICATED_SERVER, gameDir);

		assertEquals(CommonProxy.class, Copycat.proxy.getClass());
		assertEquals(COMMON_LISTENERS, listeners(FMLJavaModLoadingContext.get().getModEventBus()));
		assertEquals(Arrays.asList(), listeners(MinecraftForge.EVENT_BUS));
	}

	@Test
	public void registryEventsRegisterTheItemsBlocksTileEntitySerializersAndParticles(@TempDir Path gameDir) throws Exception {
		ModLoader.load(Dist.DEDICATED_SERVER, gameDir);

		// The arguments are id, maximum stack size and maximum damage. The two base pastes stack
		// to 64, cat_paste has 16 uses and ocelot_paste 128, and lion_paste and the goggles don't
		// stack and have maximum damage 0.
		assertItem("copycat_paste", 64, 0);
		assertItem("copyocelot_paste", 64, 0);
		assertItem("cat_paste", 1, 16);
		assertItem("ocelot_paste", 1, 128);
		assertItem("lion_paste", 1, 0);
		assertItem("copycat_vision_goggles", 1, 0);
		assertFalse(new ItemStack(Registry.COPYCAT_PASTE_T3).func_77984_f());
		// All seven goo block ids must be valid for the single tile entity type, so that one type
		// serves every goo variant.
		for (String id : Arrays.asList("solid_copycat", "translucent_copycat", "translucenth_copycat", "translucenthv_copycat", "passable_copycat", "passableh_copycat", "passablehv_copycat")) {
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("copycat", id));
			assertTrue(Registry.COPYCAT_TILE_ENT.isValidBlock(block), id);
		}
		assertSame(Registry.COPYCAT_TILE_ENT, ForgeRegistries.TILE_ENTITIES.getValue(new ResourceLocation("copycat:copycat_tile_entity")));
		assertSame(Registry.REPAIR_RECIPE_SERIALIZER, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("copycat:crafting_repair")));
		assertSame(Registry.ADV_SHAPED_RECIPE_SERIALIZER, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("copycat:crafting_shaped_advanced")));
		assertSame(Registry.UNSOLIDIFIED_COPYCAT, ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("copycat:unsolidified_goo")));
		assertSame(Registry.BLINKING_COPYCAT, ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("copycat:blinking_goo")));
	}

	/**
	 * The id is passed as the assertion message so that a failure names the item.
	 */
	private static void assertItem(String id, int stackSize, int uses) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("copycat", id));
		assertEquals(stackSize, item.getMaxStackSize(), id);
		assertEquals(uses, item.getMaxDamage(), id);
	}
}
