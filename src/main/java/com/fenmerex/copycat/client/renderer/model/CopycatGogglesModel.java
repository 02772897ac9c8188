/*
 * Goggles model made of a head-sized strap box and three flat face panels, one of which is shown
 * depending on the kind of entity wearing it. Setup flags exactly one panel as visible, and the
 * draw call passes every part through, so setup has to run before each draw.
 */
package com.fenmerex.copycat.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.monster.MonsterEntity;

public class CopycatGogglesModel<T extends LivingEntity> extends EntityModel<T> {
	
    private final ModelRenderer strap;
    private ModelRenderer goggles_normal;
    private ModelRenderer goggles_annoyed;
    private ModelRenderer goggles_angry;
    private ModelRenderer earR = null;
    private ModelRenderer earL = null;
    
    public CopycatGogglesModel() {
    	super(RenderType::func_239263_a_);
    	
    	strap = new ModelRenderer(this, 0, 0);
    	// An 8x8x8 box from (-4, -8, -4), grown by 0.5, so its front face reaches z -4.5.
    	strap.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.5F);
    	strap.func_78793_a(0.0F, 0.0F, 0.0F);
    	
    	goggles_normal = new ModelRenderer(this, 0, 16);
    	goggles_normal.func_228302_a_(-6.5F, -7.0F, 0.0F, 13.0F, 7.0F, 0.001F, -0.75F, -0.6F, 0.0F);
    	// The panels sit at z -4.502, 0.002 in front of the strap's grown front face, so they do
    	// not overlap it; the three panels differ only in texture offset.
    	goggles_normal.func_78793_a(0.0F, 0.0F, -4.502F);
    	
    	goggles_annoyed = new ModelRenderer(this, 0, 24);
    	goggles_annoyed.func_228302_a_(-6.5F, -7.0F, 0.0F, 13.0F, 7.0F, 0.001F, -0.75F, -0.6F, 0.0F);
    	goggles_annoyed.func_78793_a(0.0F, 0.0F, -4.502F);
    	
    	goggles_angry = new ModelRenderer(this, 32, 16);
    	goggles_angry.func_228302_a_(-6.5F, -7.0F, 0.0F, 13.0F, 7.0F, 0.001F, -0.75F, -0.6F, 0.0F);
    	goggles_angry.func_78793_a(0.0F, 0.0F, -4.502F);
    	
    }

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// All three flags are cleared first because the model instance is reused across entities,
		// and a flag left true from an earlier entity would show two faces.
		goggles_normal.field_78806_j = false;
		goggles_annoyed.field_78806_j = false;
		goggles_angry.field_78806_j = false;
		
		// MonsterEntity is tested first, so a monster gets the angry panel; armor stands get the
		// annoyed one and every other entity gets the normal one.
		if(entity instanceof MonsterEntity) {
			goggles_angry.field_78806_j = true;
		}
		else if(entity instanceof ArmorStandEntity) {
			goggles_annoyed.field_78806_j = true;
		} else {
			goggles_normal.field_78806_j = true;
		}
	}

	@Override
	public void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int light, int overlay, float r, float g, float b, float a) {
		this.strap.func_228309_a_(stack, builder, light, overlay, r, g, b, a);
		this.goggles_normal.func_228309_a_(stack, builder, light, overlay, r, g, b, a);
		this.goggles_annoyed.func_228309_a_(stack, builder, light, overlay, r, g, b, a);
		this.goggles_angry.func_228309_a_(stack, builder, light, overlay, r, g, b, a);
	}
	
}
