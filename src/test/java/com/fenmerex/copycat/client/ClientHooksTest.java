/*
 * Client-side checks after a client load. They cover the render layers of the goo blocks, the
 * goggles layers on entity renderers, the baked models of every goo state, and the goo colour
 * taken from the copied block. load runs Host.load(Dist.CLIENT) before each test and only then
 * reads the Minecraft instance. In the model and colour tests, the copy reaches the goo either as
 * COPY_OF model data or as the copy state of the tile entity placed in the world.
 */
package com.fenmerex.copycat.client;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.client.renderer.layer.CopycatGogglesLayer;
import com.fenmerex.copycat.client.renderer.model.CopycatBlockModel;
import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;

import java.util.Optional;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.SimpleBakedModel;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.model.data.ModelDataMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ClientHooksTest {
	/**
	 * The solid goo comes first, and the layer test relies on this by starting its loop at index 1
	 * to skip it.
	 */
	private static Block[] goo() {
		return new Block[] {Registry.COPYGOO_BLOCK_SOLID, Registry.COPYGOO_BLOCK_TRANSLUCENT, Registry.COPYGOO_BLOCK_TRANSLUCENT_XZ, Registry.COPYGOO_BLOCK_TRANSLUCENT_XYZ,
		Registry.COPYGOO_BLOCK_PASSABLE, Registry.COPYGOO_BLOCK_PASSABLE_XZ, Registry.COPYGOO_BLOCK_PASSABLE_XYZ};
	}

	private Minecraft mc;

	@BeforeEach
	public void load() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.CLIENT);
		mc = Minecraft.func_71410_x();
	}

	@Test
	public void clientSetupSetsTheGooLayersAndAddsTheGogglesLayer() {
		// None of the three base goo blocks may render in the SOLID layer.
		for (Block goo : new Block[] {Registry.COPYGOO_BLOCK_SOLID, Registry.COPYGOO_BLOCK_TRANSLUCENT, Registry.COPYGOO_BLOCK_PASSABLE}) {
			assertFalse(RenderTypeLookup.canRenderInLayer(goo.func_176223_P(), RenderType.SOLID));
		}
		// The solid goo renders in func_228641_d_ but not in func_228645_f_. The loop below
		// expects the reverse for the other six, which also accept func_228643_e_.
		assertTrue(RenderTypeLookup.canRenderInLayer(Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), RenderType.func_228641_d_()));
		assertFalse(RenderTypeLookup.canRenderInLayer(Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), RenderType.func_228645_f_()));
		for (int i = 1; i < goo().length; i++) {
			assertTrue(RenderTypeLookup.canRenderInLayer(goo()[i].func_176223_P(), RenderType.func_228645_f_()));
			assertTrue(RenderTypeLookup.canRenderInLayer(goo()[i].func_176223_P(), RenderType.func_228643_e_()));
			assertFalse(RenderTypeLookup.canRenderInLayer(goo()[i].func_176223_P(), RenderType.func_228641_d_()));
		}

		// Every player skin renderer must get exactly one goggles layer.
		mc.func_175598_ae().getSkinMap().values().forEach(renderer -> assertEquals(1, gogglesLayers(renderer)));
		int withLayer = 0;
		// The cast assumes every renderer in field_78729_o is a LivingRenderer. Across those six
		// renderers the goggles layers must add up to five.
		for (EntityRenderer<?> renderer : mc.func_175598_ae().field_78729_o.values()) {
			withLayer += gogglesLayers((LivingRenderer<?, ?>) renderer);
		}
		assertEquals(5, withLayer);
		assertEquals(6, mc.func_175598_ae().field_78729_o.size());
	}

	private static int gogglesLayers(LivingRenderer<?, ?> renderer) {
		return (int) renderer.layers.stream().filter(layer -> layer instanceof CopycatGogglesLayer).count();
	}

	@Test
	public void modelBakeWrapsEveryGooModelAndTheWrapperGivesTheCopysQuads() {
		// Every state of every goo block, not only the default state, must map through
		// func_209554_c to a CopycatBlockModel.
		for (Block goo : goo()) for (BlockState state : goo.func_176194_O().func_177619_a()) {
			assertTrue(mc.models.get(BlockModelShapes.func_209554_c(state)) instanceof CopycatBlockModel);
		}
		assertTrue(ClientProxy.GOO_MODEL instanceof SimpleBakedModel);
		// ClientProxy.MODELS must be the very map held in mc.models, not a copy of it.
		assertSame(mc.models, ClientProxy.MODELS);

		IBakedModel stone = mc.models.get(BlockModelShapes.func_209554_c(STONE.func_176223_P()));
		IBakedModel goo = mc.func_175602_ab().func_184389_a(Registry.COPYGOO_BLOCK_SOLID.func_176223_P());
		// The model data holds STONE's default state under COPY_OF. The goo model must then give
		// stone's quads for the same side, and stone's particle texture.
		ModelDataMap data = new ModelDataMap.Builder().withInitial(CopycatTileEntity.COPY_OF, Optional.of(STONE.func_176223_P())).build();
		assertEquals(stone.func_200117_a(null, Direction.UP, new Random()), goo.getQuads(Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), Direction.UP, new Random(), data));
		assertSame(stone.func_177554_e(), goo.getParticleTexture(data));
	}

	@Test
	public void gooTakesItsCopysBlockColour() {
		BlockPos pos = new BlockPos(0, 64, 0);
		BlockState goo = Registry.COPYGOO_BLOCK_TRANSLUCENT.func_176223_P();
		// STONE's colour handler returns 0x123456 plus the tint index, so tint 1 gives 0x123457.
		// This shows the goo forwards both its copy and the tint index.
		mc.blockColors.func_186722_a((state, world, at, tint) -> 0x123456 + tint, STONE);
		mc.world.func_180501_a(pos, goo, 3);

		// With no copy the goo colour is -1, and it is also -1 with LAMP copied, since this test
		// registers no handler for LAMP.
		assertEquals(-1, mc.blockColors.func_228054_a_(goo, mc.world, pos, 0));
		((CopycatTileEntity) mc.world.func_175625_s(pos)).setCopyState(STONE.func_176223_P());
		assertEquals(0x123457, mc.blockColors.func_228054_a_(goo, mc.world, pos, 1));
		((CopycatTileEntity) mc.world.func_175625_s(pos)).setCopyState(LAMP.func_176223_P());
		assertEquals(-1, mc.blockColors.func_228054_a_(goo, mc.world, pos, 0));
	}
}
