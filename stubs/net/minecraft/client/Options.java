// Stand-in for Minecraft's client Options (stubs/).
package net.minecraft.client;

/** The client's options. */
public class Options {
    /** True while the HUD is hidden with F1. */
    public boolean hideGui;
}
