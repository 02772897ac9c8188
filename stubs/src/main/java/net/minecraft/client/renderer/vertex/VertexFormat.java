// Stand-in for net.minecraft.client.renderer.vertex.VertexFormat.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final int size;

    /**
     * Takes its byte size directly; the game's format sums its elements' sizes.
     */
    public VertexFormat(int size) { this.size = size; }
    public int func_177338_f() { return size; }
}
