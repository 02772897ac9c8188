// Stand-in for net.minecraft.client.renderer.entity.LivingRenderer: a model and the layers added to it.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

/**
 * Concrete here and built from a model alone; the game's class is abstract.
 */
public class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    public final List<LayerRenderer<T, M>> layers = new ArrayList<>();
    private final M model;

    public LivingRenderer(M model) { this.model = model; }
    @Override public M getEntityModel() { return model; }
    public boolean func_177094_a(LayerRenderer<T, M> layer) { return layers.add(layer); }
}
