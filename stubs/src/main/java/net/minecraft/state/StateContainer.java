// Stand-in for net.minecraft.state.StateContainer: every combination of an owner's property values.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class StateContainer<O, S> {
    private final List<Property<?>> properties;
    private final ImmutableList<S> states;

    private StateContainer(List<Property<?>> properties, ImmutableList<S> states) { this.properties = properties; this.states = states; }
    public ImmutableList<S> func_177619_a() { return states; }
    public Collection<Property<?>> func_177623_d() { return properties; }
    public Property<?> getProperty(String name) { return properties.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null); }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }
        /**
         * Properties are kept in the order added with no checks, where the game sorts them by name
         * and rejects a duplicate name or a property with fewer than two values.
         */
        public Builder<O, S> func_206894_a(Property<?>... added) { properties.addAll(Arrays.asList(added)); return this; }
        public StateContainer<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combinations = Collections.singletonList(new LinkedHashMap<>());
            for (Property<?> property : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> combination : combinations) for (Comparable<?> value : property.getAllowedValues()) {
                    Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
                    values.put(property, value);
                    next.add(values);
                }
                combinations = next;
            }
            ImmutableList.Builder<S> states = ImmutableList.builder();
            combinations.forEach(values -> states.add(factory.apply(owner, values)));
            return new StateContainer<>(properties, states.build());
        }
    }
}
