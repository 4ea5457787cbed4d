// Stand-in for Minecraft's DamageType (stubs/): a kind of damage, as a datapack defines it.
package net.minecraft.world.damagesource;

/** A damage type, known here by its death message id. */
public record DamageType(String msgId) {}
