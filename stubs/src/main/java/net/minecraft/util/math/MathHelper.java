// Stand-in for net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Exact sine, unlike Minecraft's lookup-table approximation.
     */
    public static float func_76126_a(float radians) { return (float) Math.sin(radians); }
    public static float func_76134_b(float radians) { return (float) Math.cos(radians); }
}
