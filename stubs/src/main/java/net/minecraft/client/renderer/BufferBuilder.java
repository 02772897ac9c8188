// Stand-in for net.minecraft.client.renderer.BufferBuilder: records each vertex (x, y, z, u, v, r, g, b, a) and each start.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder {
    public final List<float[]> vertices = new ArrayList<>();
    public int starts;

    public void func_181668_a(int mode, VertexFormat format) { starts++; }
    @Override public void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        vertices.add(new float[] {x, y, z, u, v, red, green, blue, alpha});
    }
}
