/*
 * Draws a goggles model on the head of a living entity whose HEAD equipment slot holds
 * Registry.COPYCAT_GOGGLES. The layer first scales by its own factors. It then shrinks small
 * non-villager heads, moves into the parent model's head frame through the IHasHead bound, picks a
 * goggles face and draws it. All of these transforms sit between a matching pair of matrix stack
 * calls, so none of them carry over to later drawing.
 */
package com.fenmerex.copycat.client.renderer.layer;

import com.fenmerex.copycat.client.renderer.model.CopycatGogglesModel;
import com.fenmerex.copycat.common.Registry;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasHead;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CopycatGogglesLayer<T extends LivingEntity, M extends EntityModel<T> & IHasHead> extends LayerRenderer<T,M> {
	
	private static final ResourceLocation GOGGLES_LOCATION = new ResourceLocation("copycat","textures/models/armor/goggles.png");
	/**
	 * One model instance serves every entity this layer draws, so its face flags are reset on each
	 * call before drawing.
	 */
	private final EntityModel<T> gogglesModel = new CopycatGogglesModel<T>();
	
	/**
	 * Extra per-axis scale, applied before anything else in the render call; the one-argument
	 * constructor passes 1.0 for all three, which leaves the size unchanged.
	 */
	private final float scaleX;
	private final float scaleY;
	private final float scaleZ;
	
	public CopycatGogglesLayer(IEntityRenderer<T,M> renderer) {
		this(renderer, 1.0f, 1.0f, 1.0f);
	}
	
	public CopycatGogglesLayer(IEntityRenderer<T,M> render, float scaleX, float scaleY, float scaleZ) {
		super(render);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.scaleZ = scaleZ;
	}

	@Override
	public void func_225628_a_(MatrixStack stack, IRenderTypeBuffer buffer, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float customAngle, float headYaw, float headPitch) {
		ItemStack itemStack = entity.func_184582_a(EquipmentSlotType.HEAD);
		// Compares the item, not the stack, so the worn stack's count or tag makes no difference;
		// any other head item draws nothing.
		if(itemStack.func_77973_b().equals(Registry.COPYCAT_GOGGLES)) {
			
			stack.func_227860_a_();
			stack.func_227862_a_(this.scaleX, this.scaleY, this.scaleZ);
			
			// Villagers and zombie villagers skip the small-head shrink below and get their own
			// pad after the head transform instead.
			boolean isTallHead = entity instanceof VillagerEntity || entity instanceof ZombieVillagerEntity;
			
			if (entity.func_70631_g_() && !isTallHead) {
	            

	            //Scale Head down so we can put a somewhat big hat on them reliably
	            stack.func_227861_a_(0.0D, 0.03125D, 0.0D);
	            // Shifts made after this scale are shrunk too, so the following 1.0 shift moves
	            // only 0.7 in the units used before the scale.
	            stack.func_227862_a_(0.7F, 0.7F, 0.7F);
	            
	            //Shift back after the head scale
	            stack.func_227861_a_(0.0D, 1.0D, 0.0D);  
	            
	          }
			
			// Applies the parent model's head part transform to the stack, so the goggles are
			// placed in the head's frame.
			this.func_215332_c().func_205072_a().func_228307_a_(stack);
            
			//Villagers have a scaled down head, so they don't need the adjustment from child scaling
            if (isTallHead) {
            	
            	//Compensate for Villager's smaller head, pad to proper height
            	stack.func_227861_a_(0.0f, 0.0625f, 0.0f);
            }
			
            IVertexBuilder vertexBuilder = buffer.getBuffer(RenderType.func_239263_a_(GOGGLES_LOCATION));
            // Face selection must run before the draw call, because drawing emits whichever face
            // was last flagged.
            gogglesModel.func_225597_a_(entity, limbAngle, limbDistance, customAngle, headYaw, headPitch);
            this.gogglesModel.func_225598_a_(stack, vertexBuilder, light, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
            
            // Pairs with the opening stack call and discards every scale and shift made above.
            stack.func_227865_b_();
            
		}
		
	}

}
