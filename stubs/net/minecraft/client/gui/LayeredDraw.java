// Stand-in for Minecraft's LayeredDraw (stubs/): the HUD's layers.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

/** Holder of the HUD layer type. */
public final class LayeredDraw {
    /** One HUD layer, drawn each frame. */
    @FunctionalInterface
    public interface Layer {
        /** Draws the layer. */
        void render(GuiGraphics graphics, DeltaTracker deltaTracker);
    }

    private LayeredDraw() {}
}
