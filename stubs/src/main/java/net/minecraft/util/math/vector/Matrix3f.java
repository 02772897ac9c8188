// Stand-in for net.minecraft.util.math.vector.Matrix3f: a diagonal normal matrix.
package net.minecraft.util.math.vector;

public class Matrix3f {
    private final float x;
    private final float y;
    private final float z;

    public Matrix3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public Matrix3f scale(float sx, float sy, float sz) { return new Matrix3f(x * sx, y * sy, z * sz); }
    public float[] transform(float vx, float vy, float vz) { return new float[] {x * vx, y * vy, z * vz}; }
}
