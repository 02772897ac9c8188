// Stand-in for net.minecraft.nbt.INBT: a tag with a type, a text form and a binary form.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    INBTType<?> func_225647_b_();
    String func_150285_a_();
    INBT copy();
    void write(DataOutput output) throws IOException;
}
