/*
 * Tests the client render mixins outside a running game. The chunk rebuild mixin's private
 * nullifyCopycats and handleCopycats are reached by reflection. The model renderer mixin draws goo
 * with its copy's model through a smooth or flat path, chosen by the client's ambientOcclusion,
 * and reports failures in a crash report. The dispatcher mixin draws break damage on goo with the
 * copy's model. Vertices carry the stone sprite's U in element 3, which stoneU() reproduces to
 * prove the copy's texture was used.
 */
package com.fenmerex.copycat.mixin;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RegionRenderCacheBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.chunk.ChunkRenderCache;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.crash.ReportedException;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class RenderMixinTest {
	private static final BlockPos POS = new BlockPos(17, 66, -3);
	private Minecraft mc;
	private BlockState goo;
	private IModelData copyData;

	@BeforeEach
	public void load() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.CLIENT);
		mc = Minecraft.func_71410_x();
		goo = Registry.COPYGOO_BLOCK_TRANSLUCENT.func_176223_P();
		// Model data naming stone as the copy. Goo rendered with this data draws stone, and with
		// EmptyModelData it counts as goo without a copy.
		copyData = new ModelDataMap.Builder().withInitial(CopycatTileEntity.COPY_OF, Optional.of(STONE.func_176223_P())).build();
	}

	/**
	 * Tests pass anonymous subclasses, so the mixin's own methods are searched on the superclass.
	 * The first method with a matching name is invoked regardless of its parameters, and a thrown
	 * exception is unwrapped to its cause.
	 */
	private static Object call(Object target, String name, Object... args) throws Exception {
		for (Method method : target.getClass().getSuperclass().getDeclaredMethods()) if (method.getName().equals(name)) {
			method.setAccessible(true);
			try {
				return method.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw (Exception) e.getCause();
			}
		}
		throw new NoSuchMethodException(name);
	}

	private float stoneU() {
		// The U of the first DOWN-face quad's sprite in stone's model, compared against element 3
		// of recorded vertices.
		return mc.models.get(BlockModelShapes.func_209554_c(STONE.func_176223_P())).func_200117_a(null, Direction.DOWN, new Random()).get(0).func_187508_a().func_94209_e();
	}

	@Test
	public void chunkRebuildDrawsGooOnlyOnItsCopysLayers() throws Exception {
		ChunkRebuildTaskMixin task = new ChunkRebuildTaskMixin() {};
		// Goo gets false on the layer the later assertion calls translucent. Stone gets true on
		// SOLID and false on translucent.
		assertEquals(false, call(task, "nullifyCopycats", goo, RenderType.func_228645_f_()));
		assertEquals(true, call(task, "nullifyCopycats", STONE.func_176223_P(), RenderType.SOLID));
		assertEquals(false, call(task, "nullifyCopycats", STONE.func_176223_P(), RenderType.func_228645_f_()));

		ChunkRenderDispatcher.CompiledChunk chunk = new ChunkRenderDispatcher.CompiledChunk();
		RegionRenderCacheBuilder builders = new RegionRenderCacheBuilder();
		List<Object> args = new ArrayList<>();
		// Positional arguments for handleCopycats: index 16 is the position, 17 the goo state, 18
		// its block, 20 the model data and 22 the layer. The test later swaps 20 and 22.
		for (Object arg : new Object[] {0F, 0F, 0F, chunk, builders, null, 0, null, null, null, null, new ChunkRenderCache(mc.world), new MatrixStack(), new Random(),
			mc.func_175602_ab(), null, POS, goo, goo.func_177230_c(), null, copyData, null, RenderType.func_228645_f_()}) args.add(arg);
		call(task, "handleCopycats", args.toArray());
		assertTrue(chunk.field_178500_b.isEmpty(), "stone is not on the translucent layer");
		args.set(22, RenderType.SOLID);
		call(task, "handleCopycats", args.toArray());
		// Two solid passes start the buffer once but append twice: 48 vertices, 24 per drawn goo.
		call(task, "handleCopycats", args.toArray());
		BufferBuilder solid = builders.func_228366_a_(RenderType.SOLID);
		assertEquals(1, solid.starts);
		assertEquals(48, solid.vertices.size());
		assertTrue(chunk.field_178500_b.contains(RenderType.SOLID));
		assertFalse(chunk.field_178498_d);
		assertEquals(stoneU(), solid.vertices.get(0)[3], 1e-6);
		args.set(20, EmptyModelData.INSTANCE);
		// With empty model data nothing more is appended, so the count stays at 48.
		call(task, "handleCopycats", args.toArray());
		assertEquals(48, solid.vertices.size(), "goo without a copy");
	}

	@Test
	public void theModelRendererDrawsGooWithItsCopysModelAndLeavesOtherBlocksToTheHost() throws Exception {
		List<String> calls = new ArrayList<>();
		// Both render paths log their call and forward to the real renderer. The flat path throws
		// on the third logged call, the second flat call, to stand in for a broken model.
		BlockModelRendererMixin renderer = new BlockModelRendererMixin() {
			@Override
			boolean renderModelSmooth(IBlockDisplayReader world, IBakedModel model, BlockState state, BlockPos pos, MatrixStack matrix, IVertexBuilder buffer, boolean checkSides, Random random, long seed, int overlay, IModelData data) {
				calls.add("smooth");
				return mc.func_175602_ab().func_175019_b().renderModelSmooth(world, model, state, pos, matrix, buffer, checkSides, random, seed, overlay, data);
			}

			@Override
			boolean renderModelFlat(IBlockDisplayReader world, IBakedModel model, BlockState state, BlockPos pos, MatrixStack matrix, IVertexBuilder buffer, boolean checkSides, Random random, long seed, int overlay, IModelData data) {
				calls.add("flat");
				if (calls.size() > 2) throw new IllegalStateException("broken model");
				return mc.func_175602_ab().func_175019_b().renderModelFlat(world, model, state, pos, matrix, buffer, checkSides, random, seed, overlay, data);
			}
		};
		IBakedModel gooModel = mc.func_175602_ab().func_184389_a(goo);
		BufferBuilder buffer = new BufferBuilder();
		CallbackInfoReturnable<Boolean> stone = new CallbackInfoReturnable<>("renderModel", true);
		renderer.renderModel(mc.world, gooModel, STONE.func_176223_P(), POS, new MatrixStack(), buffer, true, new Random(), 0, 0, copyData, stone);
		// A non-goo state is left to the host renderer and the callback stays uncancelled.
		assertFalse(stone.isCancelled());
		CallbackInfoReturnable<Boolean> empty = new CallbackInfoReturnable<>("renderModel", true);
		renderer.renderModel(mc.world, gooModel, goo, POS, new MatrixStack(), buffer, true, new Random(), 0, 0, EmptyModelData.INSTANCE, empty);
		assertFalse(empty.isCancelled());

		CallbackInfoReturnable<Boolean> drawn = new CallbackInfoReturnable<>("renderModel", true);
		renderer.renderModel(mc.world, gooModel, goo, POS, new MatrixStack(), buffer, true, new Random(), 0, 0, copyData, drawn);
		// Goo with a copy is drawn in full: 24 vertices carrying stone's texture, and a true
		// return value.
		assertTrue(drawn.getReturnValue());
		assertEquals(24, buffer.vertices.size());
		assertEquals(stoneU(), buffer.vertices.get(0)[3], 1e-6);
		// With ambient occlusion off the flat path is taken. The first flat call draws, and the
		// next throws, which must surface as a ReportedException recording "Using AO" as false.
		mc.ambientOcclusion = false;
		renderer.renderModel(mc.world, gooModel, goo, POS, new MatrixStack(), buffer, true, new Random(), 0, 0, copyData, new CallbackInfoReturnable<>("renderModel", true));
		ReportedException crash = assertThrows(ReportedException.class, () -> renderer.renderModel(mc.world, gooModel, goo, POS, new MatrixStack(), buffer, true, new Random(), 0, 0, copyData, new CallbackInfoReturnable<>("renderModel", true)));
		assertEquals(false, crash.report.categories.get(0).details.get("Using AO"));
		assertEquals(java.util.Arrays.asList("smooth", "flat", "flat"), calls);
	}

	@Test
	public void breakDamageOfGooDrawsWithTheCopysModel() throws Exception {
		BlockRendererDispatcherMixin dispatcher = new BlockRendererDispatcherMixin();
		// The directly built mixin instance has none of these fields set, so each is copied by
		// reflection from the client's real dispatcher field of the same name.
		for (String shadow : new String[] {"field_175028_a", "field_175027_c", "field_195476_e"}) {
			Field field = BlockRendererDispatcherMixin.class.getDeclaredField(shadow);
			field.setAccessible(true);
			field.set(dispatcher, BlockRendererDispatcher.class.getField(shadow).get(mc.func_175602_ab()));
		}
		// The goo is placed with a stone copy so the damage render can find its copy at POS.
		mc.world.func_180501_a(POS, goo, 3);
		((CopycatTileEntity) mc.world.func_175625_s(POS)).setCopyState(STONE.func_176223_P());
		BufferBuilder buffer = new BufferBuilder();

		CallbackInfo stone = new CallbackInfo("renderBlockDamage", true);
		dispatcher.renderBlockDamage(STONE.func_176223_P(), POS, mc.world, new MatrixStack(), buffer, EmptyModelData.INSTANCE, stone);
		assertFalse(stone.isCancelled());
		// A non-goo state is not handled and nothing reaches the buffer.
		assertTrue(buffer.vertices.isEmpty());
		CallbackInfo damage = new CallbackInfo("renderBlockDamage", true);
		dispatcher.renderBlockDamage(goo, POS, mc.world, new MatrixStack(), buffer, EmptyModelData.INSTANCE, damage);
		// Damage on goo is cancelled and redrawn with stone's model: 24 vertices with stone's U.
		assertTrue(damage.isCancelled());
		assertEquals(24, buffer.vertices.size());
		assertEquals(stoneU(), buffer.vertices.get(0)[3], 1e-6);
	}
}
