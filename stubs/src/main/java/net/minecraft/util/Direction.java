// Stand-in for net.minecraft.util.Direction.
package net.minecraft.util;

import net.minecraft.util.math.vector.Vector3i;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vector3i vec;

    Direction(int x, int y, int z) { vec = new Vector3i(x, y, z); }
    public Vector3i func_176730_m() { return vec; }
}
