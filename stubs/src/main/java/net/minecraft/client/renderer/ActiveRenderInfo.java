// Stand-in for net.minecraft.client.renderer.ActiveRenderInfo: the camera position.
package net.minecraft.client.renderer;

import net.minecraft.util.math.vector.Vector3d;

public class ActiveRenderInfo {
    public Vector3d projectedView = Vector3d.ZERO;

    public Vector3d func_216785_c() { return projectedView; }
}
