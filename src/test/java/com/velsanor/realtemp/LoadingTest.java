/*
 * Boots a GameHost and runs one tick. It then checks that the three exposure effects resolve to
 * their own classes, that heatstroke has its full id, and that exactly one HUD layer is
 * registered. It also checks that the client config slot holds RealTempConfig.SPEC and that the
 * tick left a non-empty frame.
 */
package com.velsanor.realtemp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.velsanor.realtemp.config.RealTempConfig;
import com.velsanor.realtemp.effect.HeatExhaustionEffect;
import com.velsanor.realtemp.effect.HeatstrokeEffect;
import com.velsanor.realtemp.effect.HypothermiaEffect;
import com.velsanor.realtemp.effect.RealTempEffects;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import standin.GameHost;

/** Job 1: the game loads the mod and it runs a tick. */
class LoadingTest {
    @Test
    void loadsEffectsLayerAndClientConfig() {
        GameHost host = new GameHost();
        host.tick();

        assertInstanceOf(HypothermiaEffect.class, RealTempEffects.HYPOTHERMIA.value());
        assertInstanceOf(HeatExhaustionEffect.class, RealTempEffects.HEAT_EXHAUSTION.value());
        assertInstanceOf(HeatstrokeEffect.class, RealTempEffects.HEATSTROKE.value());
        // The whole id string is compared, so a change to either the namespace or the path fails
        // here.
        assertEquals("realtemp:heatstroke", RealTempEffects.HEATSTROKE.unwrapKey().orElseThrow().location().toString());
        // Copying the key set into a list makes the check exact: an extra layer fails it as surely
        // as a missing or renamed one.
        assertEquals(List.of(ResourceLocation.fromNamespaceAndPath("realtemp", "felt_temperature")),
                List.copyOf(GameHost.mod().layers().keySet()));
        assertSame(RealTempConfig.SPEC, GameHost.mod().container().getConfigs().get(ModConfig.Type.CLIENT));
        // A non-empty frame shows the layer really drew something after the single tick, not only
        // that it was registered.
        assertFalse(host.frame().isEmpty());
    }
}
