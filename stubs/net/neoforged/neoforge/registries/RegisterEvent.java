// Stand-in for NeoForge's RegisterEvent (stubs/): posted on the mod bus once per registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** The time to fill one registry. */
public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;

    /** The event for the registry with this key. */
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }

    /** The registry being filled. */
    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }
}
