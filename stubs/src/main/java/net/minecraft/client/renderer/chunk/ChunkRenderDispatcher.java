// Stand-in for net.minecraft.client.renderer.chunk.ChunkRenderDispatcher: a compiled chunk's layer records.
package net.minecraft.client.renderer.chunk;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.client.renderer.RenderType;

public class ChunkRenderDispatcher {
    public static class CompiledChunk {
        public final Set<RenderType> field_178500_b = new HashSet<>();
        public final Set<RenderType> field_178501_c = new HashSet<>();
        public boolean field_178498_d = true;
    }

    public static class ChunkRender {
        public static class RebuildTask {}
    }
}
