// Stand-in for Minecraft's AttributeModifier (stubs/).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/** A change to an attribute's value. */
public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
    /** How the amount is applied. */
    public enum Operation {
        /** The final value is multiplied by 1 + amount. */
        ADD_MULTIPLIED_TOTAL
    }
}
