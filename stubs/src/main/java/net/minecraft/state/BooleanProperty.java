// Stand-in for net.minecraft.state.BooleanProperty.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Optional;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name, Arrays.asList(false, true)); }
    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
    @Override public Optional<Boolean> parseValue(String value) { return "true".equals(value) || "false".equals(value) ? Optional.of(Boolean.valueOf(value)) : Optional.empty(); }
}
