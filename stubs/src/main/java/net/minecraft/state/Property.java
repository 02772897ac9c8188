// Stand-in for net.minecraft.state.Property: a named block state property and its allowed values.
package net.minecraft.state;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> allowedValues;

    protected Property(String name, List<T> allowedValues) { this.name = name; this.allowedValues = allowedValues; }
    public String getName() { return name; }
    public List<T> getAllowedValues() { return allowedValues; }
    public abstract Optional<T> parseValue(String value);
    @Override public String toString() { return name; }
}
