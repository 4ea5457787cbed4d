// Stand-in for Minecraft's DamageSources (stubs/): the game's built-in damage kinds the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Ready-made damage sources of the game's own types. */
public class DamageSources {
    private final DamageSource freeze = new DamageSource(new Holder.Reference<>(
            ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("freeze")),
            new DamageType("freeze")));

    /** Freezing, {@code minecraft:freeze}. */
    public DamageSource freeze() {
        return freeze;
    }
}
