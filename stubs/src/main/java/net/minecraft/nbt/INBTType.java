// Stand-in for net.minecraft.nbt.INBTType: a tag type and its binary id.
package net.minecraft.nbt;

public class INBTType<T extends INBT> {
    public final int id;

    INBTType(int id) { this.id = id; }
}
