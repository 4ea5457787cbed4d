// Stand-in for Minecraft's Attributes (stubs/): the attributes the mod modifies.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Attribute holders. */
public final class Attributes {
    /** Walking speed, 0.1 for a player. */
    public static final Holder<Attribute> MOVEMENT_SPEED = new Holder.Reference<>(
            ResourceKey.create(ResourceKey.<Attribute>createRegistryKey(ResourceLocation.withDefaultNamespace("attribute")),
                    ResourceLocation.withDefaultNamespace("movement_speed")),
            new Attribute(0.1));

    private Attributes() {}
}
