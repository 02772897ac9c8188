// Stand-in for net.minecraft.util.SoundEvents: the sounds the mod plays.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_189106_R = new SoundEvent(new ResourceLocation("entity.spit"));
    public static final SoundEvent field_219607_aG = new SoundEvent(new ResourceLocation("entity.cat.eat"));
}
