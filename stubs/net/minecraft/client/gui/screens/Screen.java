// Stand-in for Minecraft's Screen (stubs/): a menu screen.
package net.minecraft.client.gui.screens;

/** A screen the client shows in place of the world. */
public abstract class Screen {
}
