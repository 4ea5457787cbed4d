// Stand-in for NeoForge's DeferredHolder (stubs/): a holder bound when its registry is filled.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

/** A holder whose value exists only once RegisterEvent has run for its registry. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    /**
     * Only DeferredRegister sets the value here; NeoForge's holder looks its key up in the
     * registry.
     */
    private final ResourceKey<R> key;
    private T value;

    DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    void bind(T value) {
        this.value = value;
    }

    /** The value; throws before registration. */
    @Override
    public T value() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + key.location());
        return value;
    }

    /** The value; throws before registration. */
    @Override
    public T get() {
        return value();
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }
}
