// Stand-in for net.minecraft.client.renderer.BlockModelShapes: finds a state's model in the baked model registry.
package net.minecraft.client.renderer;

import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;

public class BlockModelShapes {
    private final Map<ResourceLocation, IBakedModel> models;

    public BlockModelShapes(Map<ResourceLocation, IBakedModel> models) { this.models = models; }
    /**
     * A state without a model gives null here; the game returns the missing model.
     */
    public IBakedModel func_178125_b(BlockState state) { return models.get(func_209554_c(state)); }
    public static ModelResourceLocation func_209554_c(BlockState state) { return new ModelResourceLocation(state.func_177230_c().getRegistryName(), state.variant()); }
}
