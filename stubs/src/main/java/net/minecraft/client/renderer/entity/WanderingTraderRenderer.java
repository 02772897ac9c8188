// Stand-in for net.minecraft.client.renderer.entity.WanderingTraderRenderer: a living renderer with a head model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;

public class WanderingTraderRenderer extends LivingRenderer<MobEntity, BipedModel<MobEntity>> {
    public WanderingTraderRenderer() { super(new BipedModel<>()); }
}
