// Stand-in for net.minecraft.client.world.ClientWorld: a client world whose particles go to the particle manager.
package net.minecraft.client.world;

import net.minecraft.client.Minecraft;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() { super(true); }
    @Override public void func_195594_a(IParticleData data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super.func_195594_a(data, x, y, z, xSpeed, ySpeed, zSpeed);
        Minecraft.func_71410_x().field_71452_i.addParticle(data, this, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
