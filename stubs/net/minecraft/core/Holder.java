// Stand-in for Minecraft's Holder (stubs/): a reference to a registry entry.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** A reference to a value that may carry its registry key. */
public interface Holder<T> {
    /** The value held. */
    T value();

    /** The registry key of the value, when it has one. */
    Optional<ResourceKey<T>> unwrapKey();

    /** A holder of a value that is in no registry. */
    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    /** A value without a key. */
    record Direct<T>(T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }
    }

    /** A holder bound to a registry key. */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }
    }
}
