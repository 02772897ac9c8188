// Stand-in for net.minecraft.block.material.Material: whether a block can be replaced by a placed one.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(true);
    public static final Material field_175972_I = new Material(false);
    public final boolean replaceable;

    public Material(boolean replaceable) { this.replaceable = replaceable; }
}
