// Stand-in for net.minecraft.client.renderer.RegionRenderCacheBuilder: a buffer for each layer of a chunk.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

public class RegionRenderCacheBuilder {
    private final Map<RenderType, BufferBuilder> builders = new HashMap<>();

    public BufferBuilder func_228366_a_(RenderType type) { return builders.computeIfAbsent(type, t -> new BufferBuilder()); }
}
