// Stand-in for net.minecraft.client.renderer.RenderTypeLookup: the layers each block is drawn in, solid when unset.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class RenderTypeLookup {
    /**
     * Starts empty, so vanilla blocks default to solid; the game presets many.
     */
    private static final Map<Block, Predicate<RenderType>> LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) { setRenderLayer(block, type::equals); }
    public static void setRenderLayer(Block block, Predicate<RenderType> predicate) { LAYERS.put(block, predicate); }
    public static boolean canRenderInLayer(BlockState state, RenderType type) { return LAYERS.getOrDefault(state.func_177230_c(), RenderType.SOLID::equals).test(type); }
}
