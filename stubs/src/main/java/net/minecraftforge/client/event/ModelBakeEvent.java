// Stand-in for net.minecraftforge.client.event.ModelBakeEvent: the baked model registry, open to changes.
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.Event;

public class ModelBakeEvent extends Event {
    private final ModelLoader modelLoader;
    private final Map<ResourceLocation, IBakedModel> modelRegistry;

    public ModelBakeEvent(ModelLoader modelLoader, Map<ResourceLocation, IBakedModel> modelRegistry) { this.modelLoader = modelLoader; this.modelRegistry = modelRegistry; }
    public ModelLoader getModelLoader() { return modelLoader; }
    public Map<ResourceLocation, IBakedModel> getModelRegistry() { return modelRegistry; }
}
