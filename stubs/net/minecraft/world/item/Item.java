// Stand-in for Minecraft's Item (stubs/).
package net.minecraft.world.item;

/** A kind of item. */
public class Item {
}
