// Stand-in for net.minecraft.client.particle.ParticleManager: factories per type, the particles they make and the block break effects.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;

public class ParticleManager {
    public final List<Particle> particles = new ArrayList<>();
    public final List<List<Object>> destroyEffects = new ArrayList<>();
    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();

    public <T extends IParticleData> void func_199283_a(ParticleType<T> type, IParticleFactory<T> factory) { factories.put(type, factory); }
    /**
     * Only records the position and state; the game's method spawns digging particles over the
     * block's shape.
     */
    public void func_180533_a(BlockPos pos, BlockState state) { destroyEffects.add(Arrays.asList(pos, state)); }
    @SuppressWarnings("unchecked")
    public <T extends IParticleData> void addParticle(T data, ClientWorld world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        IParticleFactory<T> factory = (IParticleFactory<T>) factories.get(data.func_197554_b());
        Particle particle = factory == null ? null : factory.func_199234_a(data, world, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) particles.add(particle);
    }
}
