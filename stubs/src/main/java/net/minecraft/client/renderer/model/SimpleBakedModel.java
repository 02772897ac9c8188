// Stand-in for net.minecraft.client.renderer.model.SimpleBakedModel: a unit cube of six quads, each on a sprite of its own.
package net.minecraft.client.renderer.model;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3i;

public class SimpleBakedModel implements IBakedModel {
    public static final float SPRITE_SIZE = 1 / 64F;
    private final Map<Direction, BakedQuad> faces = new EnumMap<>(Direction.class);

    /**
     * Builds its own cube from a name and sprite index, unlike Minecraft, whose constructor takes
     * the quads, flags, particle sprite and overrides.
     */
    public SimpleBakedModel(ResourceLocation name, int firstSprite) {
        for (Direction face : Direction.values()) {
            int index = firstSprite + face.ordinal();
            TextureAtlasSprite sprite = new TextureAtlasSprite(name, index % 64 * SPRITE_SIZE, index / 64 % 64 * SPRITE_SIZE);
            faces.put(face, new BakedQuad(cubeFace(face, sprite), -1, face, sprite, true));
        }
    }
    private static int[] cubeFace(Direction face, TextureAtlasSprite sprite) {
        int[] data = new int[32];
        Vector3i n = face.func_176730_m();
        for (int i = 0; i < 4; i++) {
            float a = i / 2;
            float b = (i + 1) / 2 % 2;
            float side = n.func_177958_n() + n.func_177956_o() + n.func_177952_p() > 0 ? 1 : 0;
            float[] pos = n.func_177958_n() != 0 ? new float[] {side, a, b} : n.func_177956_o() != 0 ? new float[] {a, side, b} : new float[] {a, b, side};
            for (int k = 0; k < 3; k++) data[i * 8 + k] = Float.floatToRawIntBits(pos[k]);
            data[i * 8 + 3] = -1;
            data[i * 8 + 4] = Float.floatToRawIntBits(sprite.func_94209_e() + a * SPRITE_SIZE);
            data[i * 8 + 5] = Float.floatToRawIntBits(sprite.func_94206_g() + b * SPRITE_SIZE);
        }
        return data;
    }
    @Override public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random random) { return side == null ? Collections.emptyList() : Collections.singletonList(faces.get(side)); }
    /**
     * These flags are fixed here, where Minecraft returns the values the model was built with.
     */
    @Override public boolean func_177555_b() { return true; }
    @Override public boolean func_177556_c() { return false; }
    @Override public boolean func_230044_c_() { return true; }
    @Override public boolean func_188618_c() { return false; }
    @Override public TextureAtlasSprite func_177554_e() { return faces.get(Direction.NORTH).func_187508_a(); }
    /**
     * Null here, where Minecraft returns the override list the model was built with.
     */
    @Override public ItemOverrideList func_188617_f() { return null; }
}
