// Stand-in for Minecraft's DamageSource (stubs/): one hit of a damage type.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

/** The cause of a hit. */
public class DamageSource {
    private final Holder<DamageType> type;

    /** A hit of the given type, with no entity behind it. */
    public DamageSource(Holder<DamageType> type) {
        this.type = type;
    }

    /** The registered type. */
    public Holder<DamageType> typeHolder() {
        return type;
    }

    /** The type's id, such as {@code minecraft:freeze}. */
    @Override
    public String toString() {
        // Minecraft's gives "DamageSource (msgId)" instead.
        return type.unwrapKey().map(key -> key.location().toString()).orElse("?");
    }
}
