// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite: a sprite's place in the atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;
    private final float minU;
    private final float minV;

    /**
     * Holds only a name and minimum U and V, where Minecraft's sprite also keeps maximums and
     * size.
     */
    public TextureAtlasSprite(ResourceLocation name, float minU, float minV) { this.name = name; this.minU = minU; this.minV = minV; }
    public float func_94209_e() { return minU; }
    public float func_94206_g() { return minV; }
    @Override public String toString() { return name + "@" + minU + "," + minV; }
}
