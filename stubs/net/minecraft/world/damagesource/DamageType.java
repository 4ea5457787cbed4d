// Stand-in for Minecraft's DamageType (stubs/): a kind of damage, as a datapack defines it.
package net.minecraft.world.damagesource;

/** A damage type: its death message id and the food exhaustion a hit causes. */
public record DamageType(String msgId, float exhaustion) {}
