// Stand-in for NeoForge's DeferredRegister (stubs/): entries created and bound on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

/** A mod's entries for one registry, created when the registry is filled. */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    /** A register for the registry, with ids in the namespace. */
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /** Declares an entry; its holder resolves once the register is attached and the registry filled. */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(
                ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name)));
        // NeoForge throws on a duplicate name or a call after RegisterEvent; this stub accepts
        // both.
        entries.put(holder, factory);
        return holder;
    }

    /** Attaches to the mod bus, so that the entries are created on RegisterEvent. */
    public void register(IEventBus modBus) {
        if (attached) throw new IllegalStateException("Already attached to an event bus");
        attached = true;
        modBus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registryKey)) entries.forEach(DeferredRegister::bind);
        });
    }

    @SuppressWarnings("unchecked")
    private static <T, I extends T> void bind(DeferredHolder<T, I> holder, Supplier<? extends T> factory) {
        holder.bind((I) factory.get());
    }
}
