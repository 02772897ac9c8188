// Stand-in for net.minecraft.nbt.NumberNBT and the numeric tags: a number with its type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * All six numeric tags share this one class, told apart by the type field; the game has one class
 * per type.
 */
public class NumberNBT implements INBT {
    public static final INBTType<NumberNBT> BYTE = new INBTType<>(1), SHORT = new INBTType<>(2), INT = new INBTType<>(3);
    public static final INBTType<NumberNBT> LONG = new INBTType<>(4), FLOAT = new INBTType<>(5), DOUBLE = new INBTType<>(6);
    private static final String[] SUFFIXES = {"", "b", "s", "", "L", "f", "d"};
    private final INBTType<NumberNBT> type;
    public final Number value;

    /**
     * The value is kept as given: a BYTE tag made from 300 prints 300b yet writes the byte 44.
     */
    public NumberNBT(INBTType<NumberNBT> type, Number value) { this.type = type; this.value = value; }
    @Override public INBTType<?> func_225647_b_() { return type; }
    @Override public String func_150285_a_() { return value + SUFFIXES[type.id]; }
    @Override public String toString() { return func_150285_a_(); }
    @Override public INBT copy() { return this; }
    @Override public void write(DataOutput output) throws IOException {
        switch (type.id) {
        case 1: output.writeByte(value.byteValue()); break;
        case 2: output.writeShort(value.shortValue()); break;
        case 3: output.writeInt(value.intValue()); break;
        case 4: output.writeLong(value.longValue()); break;
        case 5: output.writeFloat(value.floatValue()); break;
        default: output.writeDouble(value.doubleValue());
        }
    }
    static NumberNBT read(int id, DataInput input) throws IOException {
        switch (id) {
        case 1: return new NumberNBT(BYTE, input.readByte());
        case 2: return new NumberNBT(SHORT, input.readShort());
        case 3: return new NumberNBT(INT, input.readInt());
        case 4: return new NumberNBT(LONG, input.readLong());
        case 5: return new NumberNBT(FLOAT, input.readFloat());
        case 6: return new NumberNBT(DOUBLE, input.readDouble());
        default: throw new IOException("Unknown tag type " + id);
        }
    }
}
