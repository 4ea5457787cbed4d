// Stand-in for Minecraft's Font (stubs/): 9 pixels a line and a fixed width per character.
package net.minecraft.client.gui;

/** The text font. */
public class Font {
    /** Pixels per character. */
    private static final int CHAR_WIDTH = 6;

    /** Pixels per line of text. */
    public final int lineHeight = 9;

    /** The drawn width of the text. */
    public int width(String text) {
        // Minecraft's Font measures each glyph's own width.
        return text.length() * CHAR_WIDTH;
    }
}
