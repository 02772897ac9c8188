// Stand-in for net.minecraft.entity.passive.TameableEntity: tamed when it has an owner.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class TameableEntity extends AnimalEntity {
    private LivingEntity owner;

    public TameableEntity(EntityType<? extends TameableEntity> type, World world) { super(type, world); }
    public void setOwner(LivingEntity owner) { this.owner = owner; }
    /**
     * Tamed means having an owner here, where Minecraft keeps a separate tamed flag.
     */
    public boolean func_70909_n() { return owner != null; }
    public boolean func_152114_e(LivingEntity entity) { return entity == owner; }
}
