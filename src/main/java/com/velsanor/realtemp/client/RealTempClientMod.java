package com.velsanor.realtemp.client;

import com.velsanor.realtemp.RealTemp;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-only mod entry point. Registers the config screen extension point which opens
 * the in-game configuration UI.
 */
@Mod(value = RealTemp.MOD_ID, dist = Dist.CLIENT)
public class RealTempClientMod {

    /**
     * Client-only constructor, so the config screen classes are never loaded on a dedicated
     * server.
     */
    public RealTempClientMod(ModContainer container) {
        // The cast picks the IConfigScreenFactory target type for the constructor reference.
        container.registerExtensionPoint(
                IConfigScreenFactory.class, (IConfigScreenFactory) ConfigurationScreen::new);
    }
}
