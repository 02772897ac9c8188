// Stand-in for net.minecraft.client.renderer.entity.EntityRendererManager: the player skins and one renderer of each kind.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.EntityType;

public class EntityRendererManager {
    public final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new LinkedHashMap<>();
    private final Map<String, PlayerRenderer> skinMap = new HashMap<>();

    /**
     * Registers six entity types and two skins; the game's manager has a renderer for every
     * vanilla entity type.
     */
    public EntityRendererManager() {
        skinMap.put("default", new PlayerRenderer());
        skinMap.put("slim", new PlayerRenderer());
        field_78729_o.put(new EntityType<>("armor_stand"), new ArmorStandRenderer());
        field_78729_o.put(new EntityType<>("zombie"), new BipedRenderer());
        field_78729_o.put(new EntityType<>("pillager"), new IllagerRenderer());
        field_78729_o.put(new EntityType<>("villager"), new VillagerRenderer());
        field_78729_o.put(new EntityType<>("wandering_trader"), new WanderingTraderRenderer());
        field_78729_o.put(EntityType.field_220360_g, new LivingRenderer<>(new BipedModel<>()));
    }
    public Map<String, PlayerRenderer> getSkinMap() { return skinMap; }
}
