// Stand-in for net.minecraft.particles.ParticleType.
package net.minecraft.particles;

import com.mojang.serialization.Codec;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    public ParticleType(boolean alwaysShow, IParticleData.IDeserializer<T> deserializer) {}
    /**
     * Gives null where the game's particle types return a codec; the constructor keeps neither
     * argument.
     */
    public Codec<T> func_230522_e_() { return null; }
}
