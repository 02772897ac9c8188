// Stand-in for com.mojang.blaze3d.matrix.MatrixStack: a stack of pose and normal matrices.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() { stack.add(new Entry(Matrix4f.scaled(1, 1, 1, 1), new Matrix3f(1, 1, 1))); }
    public void func_227861_a_(double x, double y, double z) { Entry last = stack.removeLast(); stack.add(new Entry(last.pose.mul(Matrix4f.translated((float) x, (float) y, (float) z)), last.normal)); }
    /**
     * The normal matrix is scaled by the raw inverses here; the game leaves it unchanged for a
     * uniform positive scale and normalises it otherwise.
     */
    public void func_227862_a_(float x, float y, float z) { Entry last = stack.removeLast(); stack.add(new Entry(last.pose.mul(Matrix4f.scaled(x, y, z, 1)), last.normal.scale(1 / x, 1 / y, 1 / z))); }
    public void func_227860_a_() { stack.add(stack.getLast()); }
    public void func_227865_b_() { stack.removeLast(); }
    public Entry func_227866_c_() { return stack.getLast(); }

    public static final class Entry {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Entry(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }
        public Matrix4f func_227870_a_() { return pose; }
        public Matrix3f func_227872_b_() { return normal; }
    }
}
