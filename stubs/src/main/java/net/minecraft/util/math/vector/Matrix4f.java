// Stand-in for net.minecraft.util.math.vector.Matrix4f: a row-major 4x4 matrix.
package net.minecraft.util.math.vector;

public class Matrix4f {
    final float[] m;

    public Matrix4f(float... m) { this.m = m; }
    public static Matrix4f scaled(float x, float y, float z, float w) { return new Matrix4f(x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, w); }
    public static Matrix4f translated(float x, float y, float z) { return new Matrix4f(1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1); }
    /**
     * This returns this times o as a new matrix, while the host's mul changes this matrix in place
     * and returns void.
     */
    public Matrix4f mul(Matrix4f o) {
        float[] r = new float[16];
        for (int i = 0; i < 16; i++) for (int k = 0; k < 4; k++) r[i] += m[i / 4 * 4 + k] * o.m[k * 4 + i % 4];
        return new Matrix4f(r);
    }
    public float[] transform(float[] v) {
        float[] r = new float[4];
        for (int i = 0; i < 16; i++) r[i / 4] += m[i] * v[i % 4];
        return r;
    }
}
