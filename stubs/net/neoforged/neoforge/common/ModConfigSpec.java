// Stand-in for NeoForge's ModConfigSpec (stubs/): values defined under pushed sections, each with
// its path, default, allowed values and translation key.
package net.neoforged.neoforge.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/** A built config: its values in the order they were defined. */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    /** Every value of the config, in definition order. */
    public List<ConfigValue<?>> getValues() {
        // A list here; NeoForge's getValues gives a config keyed by path.
        return values;
    }

    /** Collects values under a stack of section names. */
    public static class Builder {
        private final Deque<String> sections = new ArrayDeque<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String translationKey;

        /** Comments are written to the config file by the game; the stand-in keeps none. */
        public Builder comment(String... lines) {
            return this;
        }

        /** The translation key of the next value, shown by the config screen. */
        public Builder translation(String key) {
            translationKey = key;
            return this;
        }

        /** Opens a section; the values defined until the matching pop sit under it. */
        public Builder push(String section) {
            sections.addLast(section);
            return this;
        }

        /** Closes the last opened section. */
        public Builder pop() {
            if (sections.isEmpty()) throw new IllegalStateException("pop() without push()");
            sections.removeLast();
            return this;
        }

        /** A true/false value. */
        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(path(key), defaultValue, translationKey));
        }

        /** One of an enum's constants. */
        public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E defaultValue) {
            return add(new EnumValue<>(path(key), defaultValue, translationKey));
        }

        /** A number between min and max, inclusive. */
        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(key), defaultValue, translationKey, min, max));
        }

        /** A whole number between min and max, inclusive. */
        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(path(key), defaultValue, translationKey, min, max));
        }

        /** The finished spec; every section must be closed. */
        public ModConfigSpec build() {
            if (!sections.isEmpty()) throw new IllegalStateException("Unclosed sections: " + sections);
            return new ModConfigSpec(values);
        }

        private List<String> path(String key) {
            List<String> path = new ArrayList<>(sections);
            path.add(key);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            translationKey = null;
            return value;
        }
    }

    /** One config value: its path, default, current value and the text it accepts. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String translationKey;
        private final Function<String, T> parser;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String translationKey, Function<String, T> parser) {
            this.path = List.copyOf(path);
            this.defaultValue = defaultValue;
            this.translationKey = translationKey;
            this.parser = parser;
            this.value = defaultValue;
        }

        /** The current value. */
        @Override
        public T get() {
            // Gives the default from the start; NeoForge's get throws until the config file is
            // loaded.
            return value;
        }

        /** Replaces the current value. */
        public void set(T newValue) {
            value = newValue;
        }

        /** Section names, then the key. */
        public List<String> getPath() {
            return path;
        }

        /** The value before any change. */
        public T getDefault() {
            return defaultValue;
        }

        /** The translation key, or null when the value has none. */
        public String getTranslationKey() {
            return translationKey;
        }

        /** Sets the value from text; throws IllegalArgumentException for text the value refuses. */
        public void setFromText(String text) {
            set(parser.apply(text.trim()));
        }
    }

    /** A true/false value. */
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String translationKey) {
            super(path, defaultValue, translationKey, text -> {
                if (!text.equals("true") && !text.equals("false")) {
                    throw new IllegalArgumentException("Not true or false: " + text);
                }
                return Boolean.valueOf(text);
            });
        }
    }

    /** One of an enum's constants. */
    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(List<String> path, E defaultValue, String translationKey) {
            super(path, defaultValue, translationKey, text -> {
                for (E constant : defaultValue.getDeclaringClass().getEnumConstants()) {
                    if (constant.name().equals(text)) return constant;
                }
                throw new IllegalArgumentException("Not one of "
                        + Arrays.toString(defaultValue.getDeclaringClass().getEnumConstants()) + ": " + text);
            });
        }
    }

    /** A number within a range. */
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, String translationKey, double min, double max) {
            super(path, defaultValue, translationKey, inRange(Double::valueOf, min, max));
        }
    }

    /** A whole number within a range. */
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, String translationKey, int min, int max) {
            super(path, defaultValue, translationKey, inRange(Integer::valueOf, min, max));
        }
    }

    private static <N extends Comparable<N>> Function<String, N> inRange(Function<String, N> parse, N min, N max) {
        return text -> {
            N number = parse.apply(text);
            if (number.compareTo(min) < 0 || number.compareTo(max) > 0) {
                throw new IllegalArgumentException(text + " is outside " + min + " to " + max);
            }
            return number;
        };
    }
}
