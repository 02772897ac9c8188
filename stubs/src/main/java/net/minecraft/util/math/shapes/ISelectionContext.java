// Stand-in for net.minecraft.util.math.shapes.ISelectionContext: the entity a shape is asked for.
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
    Entity getEntity();

    static ISelectionContext func_216374_a(Entity entity) { return () -> entity; }
    static ISelectionContext func_216377_a() { return () -> null; }
}
