// Stand-in for net.minecraft.client.particle.IParticleRenderType.
package net.minecraft.client.particle;

public interface IParticleRenderType {
    /**
     * Empty here; the game's render types set up and end their drawing pass.
     */
    IParticleRenderType field_217605_e = new IParticleRenderType() {};
}
