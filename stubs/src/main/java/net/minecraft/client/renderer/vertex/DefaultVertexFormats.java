// Stand-in for net.minecraft.client.renderer.vertex.DefaultVertexFormats: the block format, 8 ints a vertex.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_176600_a = new VertexFormat(32);
}
