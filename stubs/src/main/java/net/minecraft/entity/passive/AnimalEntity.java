// Stand-in for net.minecraft.entity.passive.AnimalEntity.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The game's class extends AgeableEntity, not MobEntity directly.
 */
public class AnimalEntity extends MobEntity {
    public AnimalEntity(EntityType<? extends AnimalEntity> type, World world) { super(type, world); }
}
