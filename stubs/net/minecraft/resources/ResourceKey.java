// Stand-in for Minecraft's ResourceKey (stubs/): an id together with the registry it belongs to.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** The key of an entry of type T: the registry's id and the entry's id. */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    /** The key of an entry in the given registry. */
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location(), location);
    }

    /** The key of a registry itself. */
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), location);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}
