// Stand-in for net.minecraft.entity.Entity: world, position, motion, pitch, random and sounds played into the world.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public float field_70125_A;
    public int ticksExisted;
    private final Random random = new Random();
    private Vector3d position = Vector3d.ZERO;
    private Vector3d motion = Vector3d.ZERO;

    public Entity(EntityType<?> type, World world) { field_70170_p = world; }
    public Vector3d func_213303_ch() { return position; }
    public BlockPos blockPos() { return new BlockPos(position.field_72450_a, position.field_72448_b, position.field_72449_c); }
    public void setPosition(double x, double y, double z) { position = new Vector3d(x, y, z); }
    public Vector3d getMotion() { return motion; }
    public void func_213317_d(Vector3d motion) { this.motion = motion; }
    public Random func_70681_au() { return random; }
    public World func_130014_f_() { return field_70170_p; }
    /**
     * Plays at the block position in NEUTRAL, where Minecraft uses the exact position and the
     * entity's own category, and skips silent entities.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184133_a(null, blockPos(), sound, SoundCategory.NEUTRAL, volume, pitch);
    }
    public void func_70071_h_() { ticksExisted++; }
}
