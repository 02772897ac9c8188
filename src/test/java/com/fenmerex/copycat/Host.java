/*
 * Fixtures for the copycat tests: blocks with minecraft ids, plus helpers that load the mod, build
 * players and stacks, crafting grids, recipe JSON and packet round trips. Each static block field
 * adds itself to ModLoader.hostBlocks during class initialisation. Any first static use of Host,
 * Host.load included, therefore lists all of them before the load it starts. The player helpers
 * chain together: player puts an item in the main hand, holding writes a copy into that same
 * stack, and use applies that stack to a block face.
 */
package com.fenmerex.copycat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.PacketBuffer;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Host blocks the tests register, and the loader and player steps the tests share. */
public class Host {
	/**
	 * LIT is shared by LAMP and TERRACOTTA, and tests set it to true to get a state other than the
	 * default.
	 */
	public static final BooleanProperty LIT = BooleanProperty.create("lit");
	/**
	 * HALF spans the lower half of the cube, which lets tests tell a copied shape apart from the
	 * full default shape.
	 */
	public static final VoxelShape HALF = new VoxelShape(0, 0, 0, 1, 0.5, 1);
	public static final Block STONE = block("stone", new Block(properties()));
	public static final Block LOG = block("oak_log", new RotatedPillarBlock(properties()));
	/**
	 * SLAB overrides func_220053_a to return HALF, the shape the goo test expects once SLAB is
	 * copied.
	 */
	public static final Block SLAB = block("oak_slab", new SlabBlock(properties()) {
		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			return HALF;
		}
	});
	/**
	 * FLOWER also returns HALF from func_220053_a and reports the XZ offset type from
	 * func_176218_Q.
	 */
	public static final Block FLOWER = block("poppy", new BushBlock(properties().func_200942_a()) {
		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			return HALF;
		}

		@Override
		public AbstractBlock.OffsetType func_176218_Q() {
			return AbstractBlock.OffsetType.XZ;
		}
	});
	/**
	 * LAMP and TERRACOTTA differ only in id, and both add LIT to their state container.
	 */
	public static final Block LAMP = block("redstone_lamp", new Block(properties()) {
		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(LIT);
		}
	});
	public static final Block TERRACOTTA = block("white_glazed_terracotta", new Block(properties()) {
		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(LIT);
		}
	});
	public static final Block POWDER = block("white_concrete_powder", new Block(properties()));
	/**
	 * WATER uses a Material built with true and reports the water fluid's state from
	 * func_204507_t.
	 */
	public static final Block WATER = block("water", new Block(AbstractBlock.Properties.func_200945_a(new Material(true)).func_200942_a()) {
		@Override
		public FluidState func_204507_t(BlockState state) {
			return Fluids.field_204546_a.func_207204_a(false);
		}
	});

	private static AbstractBlock.Properties properties() {
		return AbstractBlock.Properties.func_200945_a(Material.field_175972_I);
	}

	/**
	 * Sets a registry name in the minecraft namespace, appends the block to ModLoader.hostBlocks
	 * and returns it, so each field is initialised in one expression.
	 */
	private static Block block(String id, Block block) {
		block.setRegistryName("minecraft", id);
		ModLoader.hostBlocks.add(block);
		return block;
	}

	/**
	 * Each call makes a new temporary directory, so no config file exists there and the load runs
	 * on default config values.
	 */
	public static void load(Dist dist) throws Exception {
		Path gameDir = Files.createTempDirectory("copycat");
		ModLoader.load(dist, gameDir);
	}

	/**
	 * The held item goes into the main hand as a new one-item stack.
	 */
	public static ServerPlayerEntity player(World world, Item held) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(held));
		return player;
	}

	/**
	 * Writes the copy state under CopyOf in the tag of the main-hand stack itself, so the player's
	 * hand now carries the copy, and returns that same stack.
	 */
	public static ItemStack holding(ServerPlayerEntity player, BlockState copy) {
		ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
		stack.func_196082_o().func_218657_a("CopyOf", NBTUtil.func_190009_a(copy));
		return stack;
	}

	/**
	 * The row count is stacks.length / width in integer division. For example, width 3 with 9
	 * stacks gives a 3 by 3 grid, and null entries leave their slot empty.
	 */
	public static CraftingInventory grid(int width, ItemStack... stacks) {
		CraftingInventory grid = new CraftingInventory(width, stacks.length / width);
		for (int i = 0; i < stacks.length; i++) if (stacks[i] != null) grid.setInventorySlotContents(i, stacks[i]);
		return grid;
	}

	/**
	 * Every single quote becomes a double quote, so tests can write JSON in Java strings without
	 * escaping: {'a':'b'} parses as {"a":"b"}.
	 */
	public static JsonObject json(String text) {
		return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
	}

	public static JsonObject shipped(String path) throws Exception {
		// Reads a recipe JSON from the classpath under /data/copycat/recipes/, and
		// try-with-resources closes the reader.
		try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/data/copycat/recipes/" + path), "UTF-8")) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	/**
	 * Writes recipe into a new buffer with the serializer, then reads it back under the recipe's
	 * id from func_199560_c. Tests can then compare the decoded copy with the original.
	 */
	public static <T extends IRecipe<?>> T viaPacket(IRecipeSerializer<T> serializer, T recipe) {
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		serializer.func_199427_a_(buffer, recipe);
		return serializer.func_199426_a_(recipe.func_199560_c(), buffer);
	}

	/**
	 * Builds an ItemUseContext for the main hand at pos and face, then passes it to func_195939_a
	 * on the item of the held stack.
	 */
	public static ActionResultType use(ServerPlayerEntity player, BlockPos pos, Direction face) {
		ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
		return stack.func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, pos, face));
	}
}
