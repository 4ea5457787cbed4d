// Stand-in for Minecraft's Attribute (stubs/): an entity attribute with its base value.
package net.minecraft.world.entity.ai.attributes;

/** An attribute and the value an entity has without modifiers. */
public record Attribute(double defaultValue) {}
