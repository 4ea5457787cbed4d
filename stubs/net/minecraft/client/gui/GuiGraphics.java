// Stand-in for Minecraft's GuiGraphics (stubs/): records each draw call instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws on the HUD; here each call is recorded for the host to print. */
public class GuiGraphics {
    private final List<String> calls = new ArrayList<>();

    /** Draws text with its top-left corner at x, y. */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // dropShadow is ignored; Minecraft draws a shadow for it.
        calls.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
        return x + font.width(text);
    }

    /** Fills the rectangle from x1, y1 to x2, y2. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    /** The calls made so far, in order. */
    public List<String> getCalls() {
        return calls;
    }
}
