// Stand-in for net.minecraft.client.renderer.entity.PlayerRenderer: a living renderer with a head model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;

public class PlayerRenderer extends LivingRenderer<PlayerEntity, BipedModel<PlayerEntity>> {
    public PlayerRenderer() { super(new BipedModel<>()); }
}
