/*
 * Adds the temperature HUD as a client GUI layer drawn above all other layers, named in the mod's
 * namespace and handing each frame's drawing to TemperatureHud.render.
 */
package com.velsanor.realtemp.client;

import com.velsanor.realtemp.RealTemp;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * Registers client-only HUD layers.
 */
@EventBusSubscriber(modid = RealTemp.MOD_ID, value = Dist.CLIENT)
public final class RealTempGuiRegistration {

    private RealTempGuiRegistration() {}

    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Called once during GUI layer registration; after that the game calls the render method
        // for each frame it draws.
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(RealTemp.MOD_ID, "felt_temperature"),
                TemperatureHud::render);
    }
}
