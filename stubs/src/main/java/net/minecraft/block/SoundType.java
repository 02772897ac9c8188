// Stand-in for net.minecraft.block.SoundType: a block's volume, pitch and place sound.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType(1.0F, 1.0F, new SoundEvent(new ResourceLocation("block.stone.place")));
    public static final SoundType field_185859_l = new SoundType(1.0F, 1.0F, new SoundEvent(new ResourceLocation("block.slime_block.place")));
    private final float volume;
    private final float pitch;
    private final SoundEvent placeSound;

    /**
     * Keeps only the place sound of the game's five block sounds.
     */
    public SoundType(float volume, float pitch, SoundEvent placeSound) { this.volume = volume; this.pitch = pitch; this.placeSound = placeSound; }
    public float func_185843_a() { return volume; }
    public float func_185847_b() { return pitch; }
    public SoundEvent func_185841_e() { return placeSound; }
}
