// Stand-in for net.minecraft.nbt.CompoundNBT: named tags; a missing compound reads as a new empty one, a missing string as "".
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class CompoundNBT implements INBT {
    public static final INBTType<CompoundNBT> TYPE = new INBTType<>(10);
    private final Map<String, INBT> tags = new TreeMap<>();

    public INBT func_218657_a(String key, INBT value) { return tags.put(key, value); }
    public void func_74778_a(String key, String value) { tags.put(key, new StringNBT(value)); }
    public void func_74774_a(String key, byte value) { tags.put(key, new ByteNBT(value)); }
    public void func_74777_a(String key, short value) { tags.put(key, new NumberNBT(NumberNBT.SHORT, value)); }
    public void func_74768_a(String key, int value) { tags.put(key, new NumberNBT(NumberNBT.INT, value)); }
    public void func_74772_a(String key, long value) { tags.put(key, new NumberNBT(NumberNBT.LONG, value)); }
    public void func_74776_a(String key, float value) { tags.put(key, new NumberNBT(NumberNBT.FLOAT, value)); }
    public void func_74780_a(String key, double value) { tags.put(key, new NumberNBT(NumberNBT.DOUBLE, value)); }
    public INBT func_74781_a(String key) { return tags.get(key); }
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public CompoundNBT func_74775_l(String key) { return tags.get(key) instanceof CompoundNBT ? (CompoundNBT) tags.get(key) : new CompoundNBT(); }
    public String func_74779_i(String key) { return tags.get(key) instanceof StringNBT ? ((StringNBT) tags.get(key)).value : ""; }
    public int getInt(String key) { return tags.get(key) instanceof NumberNBT ? ((NumberNBT) tags.get(key)).value.intValue() : 0; }
    public byte func_74771_c(String key) { return (byte) getInt(key); }
    /**
     * The game reads a boolean through the byte value, so an int tag of 256 counts as false there,
     * while this stub tests the whole int and gives true.
     */
    public boolean func_74767_n(String key) { return getInt(key) != 0; }
    public Set<String> func_150296_c() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    @Override public INBTType<?> func_225647_b_() { return TYPE; }
    /**
     * Keys are written bare even when they hold spaces or quotes, where the game quotes such keys;
     * entries come out sorted by key.
     */
    @Override public String func_150285_a_() { return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue().func_150285_a_()).collect(Collectors.joining(",", "{", "}")); }
    @Override public String toString() { return func_150285_a_(); }
    @Override public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((key, value) -> copy.tags.put(key, value.copy()));
        return copy;
    }
    @Override public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, INBT> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().func_225647_b_().id);
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(0);
    }
    public static CompoundNBT read(DataInput input) throws IOException {
        CompoundNBT compound = new CompoundNBT();
        for (int id = input.readByte(); id != 0; id = input.readByte()) {
            String key = input.readUTF();
            // Only compound, string and the six number ids are read; list and array tags, which
            // the game reads, end in an IOException from NumberNBT.read.
            compound.tags.put(key, id == 10 ? read(input) : id == 8 ? new StringNBT(input.readUTF()) : NumberNBT.read(id, input));
        }
        return compound;
    }
}
