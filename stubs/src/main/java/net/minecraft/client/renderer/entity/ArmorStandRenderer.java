// Stand-in for net.minecraft.client.renderer.entity.ArmorStandRenderer: a living renderer with a head model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.item.ArmorStandEntity;

public class ArmorStandRenderer extends LivingRenderer<ArmorStandEntity, BipedModel<ArmorStandEntity>> {
    public ArmorStandRenderer() { super(new BipedModel<>()); }
}
