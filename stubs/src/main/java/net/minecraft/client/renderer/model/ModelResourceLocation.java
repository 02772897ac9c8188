// Stand-in for net.minecraft.client.renderer.model.ModelResourceLocation: a model id with its variant.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    /**
     * Keeps the variant's case, unlike Minecraft, which lowercases it.
     */
    public ModelResourceLocation(ResourceLocation id, String variant) { super(id.getNamespace(), id.getPath()); this.variant = variant; }
    @Override public String toString() { return super.toString() + "#" + variant; }
}
