// Stand-in for net.minecraft.util.math.vector.Vector4f.
package net.minecraft.util.math.vector;

public class Vector4f {
    private float[] v;

    public Vector4f(float x, float y, float z, float w) { v = new float[] {x, y, z, w}; }
    public void func_229372_a_(Matrix4f m) { v = m.transform(v); }
    public float func_195910_a() { return v[0]; }
    public float func_195913_b() { return v[1]; }
    public float func_195914_c() { return v[2]; }
}
