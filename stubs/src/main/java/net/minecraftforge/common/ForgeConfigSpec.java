// Stand-in for net.minecraftforge.common.ForgeConfigSpec: values with defaults, checks and comments, read from a night-config config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    public int correct(CommentedConfig data) {
        int corrected = 0;
        for (ConfigValue<?> value : values) {
            if (!value.check.test(data.get(value.path))) {
                // Resets to the default, whereas Forge clamps an out-of-range number of the right
                // type to the nearest bound.
                data.set(value.path, value.defaultValue);
                corrected++;
            }
            data.setComment(value.path, value.comment);
        }
        // Binds the corrected data so values read from it; Forge binds through setConfig instead.
        config = data;
        return corrected;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = {};

        public Builder comment(String... comment) { this.comment = comment; return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            // Forge also appends the range to the value's comment; this stub does not.
            return add(new IntValue(this, key, defaultValue, o -> o instanceof Integer && (Integer) o >= min && (Integer) o <= max));
        }
        public BooleanValue define(String key, boolean defaultValue) { return add(new BooleanValue(this, key, defaultValue, o -> o instanceof Boolean)); }
        public <T> ConfigValue<List<? extends T>> defineList(String key, List<? extends T> defaultValue, Predicate<Object> elementCheck) {
            return add(new ConfigValue<List<? extends T>>(this, key, defaultValue, o -> o instanceof List && ((List<?>) o).stream().allMatch(elementCheck)));
        }
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, new ForgeConfigSpec(values));
        }
        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = new String[0];
            return value;
        }
    }

    public static class ConfigValue<T> {
        public final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> check;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(Builder builder, String key, T defaultValue, Predicate<Object> check) {
            path = new ArrayList<>(builder.path);
            path.add(key);
            this.defaultValue = defaultValue;
            this.check = check;
            comment = " " + String.join("\n ", builder.comment);
        }
        @SuppressWarnings("unchecked")
        public T get() { return spec == null || spec.config == null ? defaultValue : (T) spec.config.get(path); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String key, Integer defaultValue, Predicate<Object> check) { super(builder, key, defaultValue, check); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String key, Boolean defaultValue, Predicate<Object> check) { super(builder, key, defaultValue, check); }
    }
}
