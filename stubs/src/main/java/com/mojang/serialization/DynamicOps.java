// Stand-in for com.mojang.serialization.DynamicOps: a data format a codec writes to and reads from.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T empty();
    T createInt(int value);
    DataResult<Number> getNumberValue(T input);
    DataResult<T> mergeToPrimitive(T prefix, T value);
}
