// Stand-in for net.minecraft.client.renderer.entity.model.BipedModel: a model with a head.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> implements IHasHead {
    private final ModelRenderer head = new ModelRenderer(this, 0, 0);

    public BipedModel() {
        super(RenderType::func_239263_a_);
        // Only a head box exists and the pose is never set; the game's model also has body, arms
        // and legs.
        head.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F);
    }
    @Override public ModelRenderer func_205072_a() { return head; }
    @Override public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
    @Override public void func_225598_a_(MatrixStack matrix, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        head.func_228309_a_(matrix, buffer, light, overlay, red, green, blue, alpha);
    }
}
