// Stand-in for net.minecraft.particles.ParticleTypes: the host particle types the mod names.
package net.minecraft.particles;

public class ParticleTypes {
    public static final ParticleType<ItemParticleData> field_197591_B = new ParticleType<>(false, null);

    static {
        field_197591_B.setRegistryName("minecraft", "item");
    }
}
