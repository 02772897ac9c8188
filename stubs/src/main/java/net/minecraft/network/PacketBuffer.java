// Stand-in for net.minecraft.network.PacketBuffer: a netty buffer with strings and item stacks.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) { this.buf = buf; }
    public int readInt() { return buf.readInt(); }
    public void writeInt(int value) { buf.writeInt(value); }
    public float readFloat() { return buf.readFloat(); }
    public void writeFloat(float value) { buf.writeFloat(value); }
    public boolean readBoolean() { return buf.readBoolean(); }
    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public PacketBuffer func_180714_a(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Lengths go out as a four-byte int, where the game writes a VarInt, so these bytes do not
        // match the game's string encoding.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }
    public String func_150789_c(int maxLength) {
        String value = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        // Only the decoded length is checked, with an IllegalStateException; the game also bounds
        // the byte count and throws a DecoderException.
        if (value.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
        return value;
    }
    public PacketBuffer func_150788_a(ItemStack stack) {
        buf.writeBoolean(!stack.func_190926_b());
        if (stack.func_190926_b()) return this;
        // The item goes out by registry name, where the game writes its numeric registry id.
        func_180714_a(stack.func_77973_b().getRegistryName().toString());
        buf.writeByte(stack.getCount());
        buf.writeBoolean(stack.func_77978_p() != null);
        try {
            if (stack.func_77978_p() != null) stack.func_77978_p().write(new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
    public ItemStack func_150791_c() {
        if (!buf.readBoolean()) return ItemStack.field_190927_a;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(func_150789_c(32767))), buf.readByte());
        try {
            if (buf.readBoolean()) stack.func_77982_d(CompoundNBT.read(new ByteBufInputStream(buf)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return stack;
    }
}
