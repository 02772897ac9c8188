// Stand-in for net.minecraft.entity.EntityType: a kind of entity with its translation key.
package net.minecraft.entity;

import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.OcelotEntity;

public class EntityType<T extends Entity> {
    public static final EntityType<CatEntity> field_220360_g = new EntityType<>("cat");
    public static final EntityType<OcelotEntity> field_200781_U = new EntityType<>("ocelot");
    private final String name;

    public EntityType(String name) { this.name = name; }
    public String func_210760_d() { return "entity.minecraft." + name; }
}
