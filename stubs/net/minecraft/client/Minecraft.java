// Stand-in for Minecraft's client (stubs/): the player, options, font and window the HUD reads.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;

/** The game client. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The player this client plays, or null before joining a world. */
    public Player player;
    /** The client's options. */
    public final Options options = new Options();
    /** The font text is drawn in. */
    public final Font font = new Font();

    private final Window window = new Window();

    /** The running client. */
    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** The game window. */
    public Window getWindow() {
        return window;
    }
}
