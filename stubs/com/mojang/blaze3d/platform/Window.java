// Stand-in for the game window (stubs/): a fixed GUI-scaled size.
package com.mojang.blaze3d.platform;

/** The game window. */
public class Window {
    /** Width in GUI pixels: 854 window pixels at GUI scale 2. */
    public int getGuiScaledWidth() {
        // Always 427 here; the game's window derives it from its size and GUI scale.
        return 427;
    }
}
