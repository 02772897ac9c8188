// Stand-in for net.minecraft.util.math.shapes.VoxelShapes: the shared full and empty shapes.
package net.minecraft.util.math.shapes;

public class VoxelShapes {
    private static final VoxelShape FULL = new VoxelShape(0, 0, 0, 1, 1, 1);
    private static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);

    public static VoxelShape func_197868_b() { return FULL; }
    public static VoxelShape func_197880_a() { return EMPTY; }
}
