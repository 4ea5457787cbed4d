// Stand-in for Minecraft's ArmorMaterial (stubs/): known to the mod by its registry key alone.
package net.minecraft.world.item;

/** An armour material. */
public class ArmorMaterial {
}
