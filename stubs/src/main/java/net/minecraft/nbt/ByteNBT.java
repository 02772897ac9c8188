// Stand-in for net.minecraft.nbt.ByteNBT.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    public static final INBTType<NumberNBT> field_229668_a_ = BYTE;

    /**
     * Public here; the game's byte tag constructor is private, reached through valueOf.
     */
    public ByteNBT(byte value) { super(BYTE, value); }
}
