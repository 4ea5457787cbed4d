// Stand-in for NeoForge's IConfigScreenFactory (stubs/): the extension point behind a mod's config button.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

/** Creates a mod's config screen when it is opened from the mod list. */
@FunctionalInterface
public interface IConfigScreenFactory {
    /** The screen for the mod, opened over the mod list. */
    Screen createScreen(ModContainer container, Screen modListScreen);
}
