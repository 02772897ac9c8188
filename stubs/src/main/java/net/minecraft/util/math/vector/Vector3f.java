// Stand-in for net.minecraft.util.math.vector.Vector3f.
package net.minecraft.util.math.vector;

public class Vector3f {
    private float x;
    private float y;
    private float z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public void func_229188_a_(Matrix3f m) {
        float[] r = m.transform(x, y, z);
        x = r[0]; y = r[1]; z = r[2];
    }
    public float func_195899_a() { return x; }
    public float func_195900_b() { return y; }
    public float func_195902_c() { return z; }
}
