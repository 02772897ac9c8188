// Stand-in for net.minecraft.client.renderer.entity.VillagerRenderer: a living renderer with a head model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.merchant.villager.VillagerEntity;

public class VillagerRenderer extends LivingRenderer<VillagerEntity, BipedModel<VillagerEntity>> {
    public VillagerRenderer() { super(new BipedModel<>()); }
}
