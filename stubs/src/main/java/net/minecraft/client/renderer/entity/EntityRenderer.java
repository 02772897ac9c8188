// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

/**
 * Empty here; the game's class is the base that draws each kind of entity.
 */
public abstract class EntityRenderer<T extends Entity> {}
