// Stand-in for com.mojang.blaze3d.vertex.IVertexBuilder with Forge's additions: takes vertices, and the quads of baked models as vertices.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.nio.ByteBuffer;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.math.vector.Vector4f;

public interface IVertexBuilder {
    void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ);

    /**
     * Ignores readExistingColor and sends the face normal without the entry's normal matrix, while
     * Forge uses both.
     */
    default void addVertexData(MatrixStack.Entry entry, BakedQuad quad, float[] brightness, float red, float green, float blue, float alpha, int[] lightmap, int overlay, boolean readExistingColor) {
        int[] data = quad.func_178209_a();
        Vector3i normal = quad.func_178210_d().func_176730_m();
        for (int i = 0; i < 4; i++) {
            Vector4f pos = new Vector4f(Float.intBitsToFloat(data[i * 8]), Float.intBitsToFloat(data[i * 8 + 1]), Float.intBitsToFloat(data[i * 8 + 2]), 1);
            pos.func_229372_a_(entry.func_227870_a_());
            func_225588_a_(pos.func_195910_a(), pos.func_195913_b(), pos.func_195914_c(), red * brightness[i], green * brightness[i], blue * brightness[i], alpha,
                Float.intBitsToFloat(data[i * 8 + 4]), Float.intBitsToFloat(data[i * 8 + 5]), overlay, lightmap[i], normal.func_177958_n(), normal.func_177956_o(), normal.func_177952_p());
        }
    }
    /**
     * Forge's defaults merge in the light and normal baked into the data; these leave the data
     * unused.
     */
    default int applyBakedLighting(int light, ByteBuffer data) { return light; }
    default void applyBakedNormals(Vector3f normal, ByteBuffer data, Matrix3f normalMatrix) {}
}
