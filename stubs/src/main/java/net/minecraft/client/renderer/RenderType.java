// Stand-in for net.minecraft.client.renderer.RenderType: one named render type per name.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/**
 * Each type here is only a cached name; the game's render types also carry vertex format, draw
 * mode and render state.
 */
public class RenderType {
    private static final Map<String, RenderType> TYPES = new HashMap<>();
    public static final RenderType SOLID = get("solid");
    private final String name;

    private RenderType(String name) { this.name = name; }
    private static RenderType get(String name) { return TYPES.computeIfAbsent(name, RenderType::new); }
    public static RenderType func_228641_d_() { return get("cutout_mipped"); }
    public static RenderType func_228643_e_() { return get("cutout"); }
    public static RenderType func_228645_f_() { return get("translucent"); }
    public static RenderType func_239263_a_(ResourceLocation texture) { return get("entity:" + texture); }
    @Override public String toString() { return name; }
}
