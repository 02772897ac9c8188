// Stand-in for net.minecraft.client.renderer.entity.BipedRenderer: a living renderer with a head model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;

public class BipedRenderer extends LivingRenderer<MobEntity, BipedModel<MobEntity>> {
    public BipedRenderer() { super(new BipedModel<>()); }
}
