// Stand-in for net.minecraft.particles.ItemParticleData: an item particle of a stack.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class ItemParticleData implements IParticleData {
    private final ParticleType<ItemParticleData> type;
    private final ItemStack stack;

    public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) { this.type = type; this.stack = stack; }
    @Override public ParticleType<?> func_197554_b() { return type; }
    @Override public void func_197553_a(PacketBuffer buffer) { buffer.func_150788_a(stack); }
    /**
     * Leaves out the stack's tag, which the game's command form includes.
     */
    @Override public String func_197555_a() { return type.getRegistryName() + " " + stack.func_77973_b(); }
}
