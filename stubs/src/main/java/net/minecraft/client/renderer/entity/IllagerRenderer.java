// Stand-in for net.minecraft.client.renderer.entity.IllagerRenderer: a living renderer with a head model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.monster.MonsterEntity;

public class IllagerRenderer extends LivingRenderer<MonsterEntity, BipedModel<MonsterEntity>> {
    public IllagerRenderer() { super(new BipedModel<>()); }
}
