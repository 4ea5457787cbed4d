// Stand-in for Minecraft's Registry (stubs/): looks entries up by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** The entries of one type, found by key. */
public interface Registry<T> {
    /** The entry under the key; throws when there is none. */
    Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);
}
