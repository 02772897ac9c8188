/*
 * Replaces damage-overlay drawing for copygoo blocks so the overlay follows the model of the
 * copied block. It swaps in the copy's state from the tile entity when one exists, looks up that
 * state's model and derives a per-position seed. It then renders through the shadowed
 * BlockModelRenderer and cancels the original. A goo without a copy still takes this path, using
 * its own state.
 */
package com.fenmerex.copycat.mixin;

import com.fenmerex.copycat.common.block.AbstractCopygooBlock;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockRendererDispatcher.class)
public class BlockRendererDispatcherMixin 
{

	/**
	 * Shadowed fields give direct access to the dispatcher's model lookup, model renderer and
	 * random source.
	 */
	@Shadow private BlockModelShapes field_175028_a;
	@Shadow private BlockModelRenderer field_175027_c;
	@Shadow private Random field_195476_e;
	
	@Inject(remap = false,
			method = "renderBlockDamage",
	        at = @At("HEAD"), cancellable = true)
	
	public void renderBlockDamage(BlockState state, BlockPos pos, IBlockDisplayReader world, MatrixStack matrixStack, IVertexBuilder vertexBuilder,
			IModelData modelData, CallbackInfo cbi)
	{
		if(state.func_177230_c() instanceof AbstractCopygooBlock)
		{
			CopycatTileEntity tileEnt = ((AbstractCopygooBlock)state.func_177230_c()).getTileEntity(world, pos);
			// Both checks are needed: the tile entity can be missing at this position, and a blank
			// goo has a null copy.
			if(tileEnt != null && tileEnt.getCopyState() != null)
			{
				state = tileEnt.getCopyState();
			}
			IBakedModel model = this.field_175028_a.func_178125_b(state);
	        long seed = state.func_209533_a(pos);
	        // When the swapped state is not itself a copygoo block, the BlockModelRendererMixin
	        // check fails and the plain renderModel body draws the copy's model.
	        this.field_175027_c.renderModel(world, model, state, pos, matrixStack, vertexBuilder, true, this.field_195476_e, seed, OverlayTexture.field_229196_a_, modelData);
	        
	        // Cancelling keeps the original method body from running after this one.
	        cbi.cancel();
		}
	}
}
