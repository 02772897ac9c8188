// Stand-in for net.minecraft.client.particle.Particle: a particle that ages each tick and dies past its lifespan.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;

public abstract class Particle {
    protected final ClientWorld field_187122_b;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected float field_70545_g;
    protected int field_70546_d;
    protected int field_70547_e;
    private boolean alive = true;

    protected Particle(ClientWorld world, double x, double y, double z) { field_187122_b = world; field_187126_f = x; field_187127_g = y; field_187128_h = z; }
    /**
     * Only counts age; the game also moves the particle with gravity and drag.
     */
    public void tick() { if (field_70546_d++ >= field_70547_e) alive = false; }
    public boolean isAlive() { return alive; }
    public abstract IParticleRenderType func_217558_b();
    public abstract void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks);
}
