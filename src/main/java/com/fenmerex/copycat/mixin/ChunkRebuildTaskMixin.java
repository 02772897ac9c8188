/*
 * Changes chunk mesh compilation so copygoo blocks are drawn in the render layers of the block
 * they copy rather than in their own. A redirect makes every layer check answer false for goo
 * blocks, which stops the normal path from drawing them. An injection placed just before that same
 * check receives the loop's local variables. For each layer the copied state accepts, it draws the
 * goo into that layer's buffer and records the layer as used. Goo without a copy is rejected by
 * the redirect and skipped by the injection, so nothing is drawn for it in these layers.
 */
package com.fenmerex.copycat.mixin;

import com.fenmerex.copycat.common.block.AbstractCopygooBlock;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RegionRenderCacheBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.chunk.ChunkRenderCache;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher;
import net.minecraft.client.renderer.chunk.VisGraph;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.IModelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@OnlyIn(value = Dist.CLIENT)
@Mixin(ChunkRenderDispatcher.ChunkRender.RebuildTask.class)
public abstract class ChunkRebuildTaskMixin 
{

	/**
	 * Replaces the canRenderInLayer call inside compile; blocks that are not goo get the unchanged
	 * answer.
	 */
	@Redirect(method = "compile",
			  at = @At(value = "INVOKE", remap = false, target = "Lnet/minecraft/client/renderer/RenderTypeLookup;canRenderInLayer(Lnet/minecraft/block/BlockState;Lnet/minecraft/client/renderer/RenderType;)Z"))
	private boolean nullifyCopycats(BlockState state, RenderType type)
	{
		if(state.func_177230_c() instanceof AbstractCopygooBlock)
			return false;
		return RenderTypeLookup.canRenderInLayer(state, type);
	}
	
	/**
	 * Shifted two instructions back so it runs just before the layer check for each layer.
	 * CAPTURE_FAILSOFT skips the injection instead of crashing if the captured locals don't match
	 * the listed parameters.
	 */
	@Inject(method = "compile",
			at = @At(value = "INVOKE", remap = false, target = "Lnet/minecraft/client/renderer/RenderTypeLookup;canRenderInLayer(Lnet/minecraft/block/BlockState;Lnet/minecraft/client/renderer/RenderType;)Z", shift = At.Shift.BY, by = -2),
			locals = LocalCapture.CAPTURE_FAILSOFT
			)
	private void handleCopycats(float x, float y, float z, ChunkRenderDispatcher.CompiledChunk compiledchunk, RegionRenderCacheBuilder builders,
			CallbackInfoReturnable<Set<TileEntity>> cbi, int ignored, BlockPos pos, BlockPos end, VisGraph visgraph, Set<?> tileents, 
			ChunkRenderCache rendercache, MatrixStack matrixstack, Random random, BlockRendererDispatcher dispatcher, Iterator<?> iterator,
			BlockPos currentpos, BlockState state, Block block, FluidState fluidstate, IModelData data, Iterator<?> iterator_1, RenderType type)
	{
		if(state.func_177230_c() instanceof AbstractCopygooBlock && data.hasProperty(CopycatTileEntity.COPY_OF) && data.getData(CopycatTileEntity.COPY_OF).isPresent())
		{
			BlockState copystate = data.getData(CopycatTileEntity.COPY_OF).get();
			// The copy must not be invisible and must accept this layer; a copy that accepts only
			// one layer gets the goo drawn in that layer alone.
			if(copystate.func_185901_i() != BlockRenderType.INVISIBLE && RenderTypeLookup.canRenderInLayer(copystate, type))
			{
				BufferBuilder bufferbuilder = builders.func_228366_a_(type);
                // Set.add returns true only the first time a layer is added to this compiled
                // chunk, so func_181668_a runs on each layer's buffer once per rebuild.
                if (compiledchunk.field_178501_c.add(type))
                	bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_176600_a);
                
                matrixstack.func_227860_a_();
                // Masking with 15 gives the position inside the 16-block section: x = 37 becomes
                // 5, and x = -3 becomes 13 through two's complement.
                matrixstack.func_227861_a_(currentpos.func_177958_n() & 15, currentpos.func_177956_o() & 15, currentpos.func_177952_p() & 15);
                
                // The goo's own state is passed rather than the copy, so the
                // BlockModelRendererMixin hook does the drawing using COPY_OF from data.
                if(dispatcher.renderModel(state, currentpos, rendercache, matrixstack, bufferbuilder, true, random, data))
                {
                	// Only a render that reports true updates the chunk's flag and layer set; a
                	// false result leaves both untouched.
                	compiledchunk.field_178498_d = false;
                    compiledchunk.field_178500_b.add(type);
                }
                // Closes the matrix entry opened before the translation, so the next block's
                // offset starts again from the chunk origin.
                matrixstack.func_227865_b_();
			}
		}
	}
}
