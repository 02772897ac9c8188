/*
 * Takes over BlockModelRenderer.renderModel for copygoo blocks whose model data carries a copied
 * state, and leaves every other block to the original body. The choice between smooth and flat
 * lighting is made from the copied state's model instead of the goo's own. The matching shadowed
 * method then does the drawing, and its result becomes the return value, cancelling the original.
 * Anything thrown while drawing is turned into a crash report naming the position, the state and
 * the lighting choice.
 */
package com.fenmerex.copycat.mixin;

import com.fenmerex.copycat.common.block.AbstractCopygooBlock;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;
import com.fenmerex.copycat.util.ClientUtil;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.crash.ReportedException;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockModelRenderer.class)
public abstract class BlockModelRendererMixin 
{

	/**
	 * Shadow declarations bind to the target's existing methods; remap = false keeps these names
	 * exactly as written.
	 */
	@Shadow(remap = false)
	abstract boolean renderModelSmooth(IBlockDisplayReader worldIn, IBakedModel modelIn, BlockState stateIn, BlockPos posIn, MatrixStack matrixIn, IVertexBuilder buffer,
			boolean checkSides, Random randomIn, long rand, int combinedOverlayIn, IModelData modelData);
	
	@Shadow(remap = false)
	abstract boolean renderModelFlat(IBlockDisplayReader worldIn, IBakedModel modelIn, BlockState stateIn, BlockPos posIn, MatrixStack matrixIn, IVertexBuilder buffer,
			boolean checkSides, Random randomIn, long rand, int combinedOverlayIn, IModelData modelData);
	
	/**
	 * Injected at HEAD and cancellable, so setting a return value below skips the original method;
	 * returning without setting one lets it run as usual.
	 */
	@Inject(remap = false,
			method = "renderModel",
	        at = @At("HEAD"), cancellable = true)

	public void renderModel(IBlockDisplayReader worldIn, IBakedModel modelIn, BlockState stateIn, BlockPos posIn, MatrixStack matrixIn, 
			IVertexBuilder buffer, boolean checkSides, Random randomIn, long rand, int combinedOverlayIn, IModelData modelData,
			CallbackInfoReturnable<Boolean> cbr)
	{
		// All three checks are needed: the block type, the property being present at all, and the
		// Optional holding a copy. Blank goo falls through to the original rendering.
		if(stateIn.func_177230_c() instanceof AbstractCopygooBlock && modelData.hasProperty(CopycatTileEntity.COPY_OF) && modelData.getData(CopycatTileEntity.COPY_OF).isPresent())
		{
			IBakedModel copyModel = ClientUtil.getCopyModel(modelData);
	        
			// Smooth lighting needs all three parts, so a goo whose getLightValue is above zero is
			// drawn flat, and so is a copy whose model fails func_177555_b.
			boolean ambientOcclusion = Minecraft.func_71379_u() && stateIn.getLightValue(worldIn, posIn) == 0 && copyModel.func_177555_b();
	         
	        // The offset vector from func_191059_e for this position is applied to the matrix
	        // before drawing, so the model is moved by that amount.
	        Vector3d vector3d = stateIn.func_191059_e(worldIn, posIn);
	        matrixIn.func_227861_a_(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
	        // Model data is refreshed through modelIn.getModelData, so the shadowed methods
	        // receive whatever the goo's model adds on top of COPY_OF.
	        modelData = modelIn.getModelData(worldIn, posIn, stateIn, modelData);
	        
	        try 
	        {
	        	cbr.setReturnValue(ambientOcclusion ? renderModelSmooth(worldIn, modelIn, stateIn, posIn, matrixIn, buffer, checkSides, randomIn, rand, combinedOverlayIn, modelData) : 
	        		   										  renderModelFlat(worldIn, modelIn, stateIn, posIn, matrixIn, buffer, checkSides, randomIn, rand, combinedOverlayIn, modelData));
	        }
	        catch (Throwable throwable) 
	        {
	        	// Any throwable, errors included, is wrapped with the position, the state and the
	        	// lighting flag, then rethrown as ReportedException.
	        	CrashReport crashreport = CrashReport.func_85055_a(throwable, "Tesselating block model");
        		CrashReportCategory category = crashreport.func_85058_a("Block model being tesselated");
        		CrashReportCategory.func_175750_a(category, posIn, stateIn);
        		category.func_71507_a("Using AO", ambientOcclusion);
        		throw new ReportedException(crashreport);
	        }
		}
	}
}
