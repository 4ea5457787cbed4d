package com.velsanor.realtemp;

import com.velsanor.realtemp.common.TemperatureSyncPayload;
import com.velsanor.realtemp.config.RealTempConfig;
import com.velsanor.realtemp.effect.RealTempEffects;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Real Temp mod entry point.
 *
 * <p>Registers the temperature mob effects and the client configuration. Gameplay logic runs in
 * common code; GUI rendering is isolated in {@code com.velsanor.realtemp.client}.
 */
@Mod(RealTemp.MOD_ID)
public class RealTemp {
    /**
     * Namespace shared by the common and client mod classes, the effect ids, the HUD layer id and
     * the heatstroke damage key; changing it renames all of them.
     */
    public static final String MOD_ID = "realtemp";

    /**
     * The effect register must be attached to the mod bus here, during construction, or the effect
     * holders never resolve.
     */
    public RealTemp(IEventBus modEventBus, ModContainer modContainer) {
        // Register all effect definitions.
        RealTempEffects.MOB_EFFECTS.register(modEventBus);
        // Register the payload that hands each player's state to their client's HUD.
        modEventBus.addListener(TemperatureSyncPayload::register);
        // Register client config.
        modContainer.registerConfig(ModConfig.Type.CLIENT, RealTempConfig.SPEC);
    }
}
