// Stand-in for net.minecraft.nbt.StringNBT.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
    public static final INBTType<StringNBT> TYPE = new INBTType<>(8);
    public final String value;

    public StringNBT(String value) { this.value = value; }
    @Override public INBTType<?> func_225647_b_() { return TYPE; }
    /**
     * The game may wrap text that holds double quotes in single quotes instead; this stub always
     * uses double quotes and escapes them.
     */
    @Override public String func_150285_a_() { return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
    @Override public String toString() { return func_150285_a_(); }
    @Override public INBT copy() { return this; }
    @Override public void write(DataOutput output) throws IOException { output.writeUTF(value); }
}
