/*
 * Drives a player into severe cold, then checks two ways of starting afresh. A respawn event
 * removes the effects and, after one tick, brings the client back to 37 °C with no cold tier. A
 * relog alone brings the client's body back to 37 °C.
 */
package com.velsanor.realtemp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velsanor.realtemp.client.ClientTempData;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import standin.GameHost;

/** Job 4: respawning and relogging start the player afresh. */
class RealTempEffectHandlerTest {
    private static GameHost frozen() {
        // The raised cooling rate lets 200 ticks reach the SEVERE cold tier. frozen asserts that,
        // so both tests start from the same state.
        GameHost host = new GameHost("biome=-1.0,0.4", "weather=rain", "bodyTemperature.bodyCoolingRateCPerTick=0.05");
        for (int i = 0; i < 200; i++) host.tick();
        assertEquals(ExposureTier.SEVERE, ClientTempData.STATE.coldTier);
        assertFalse(host.player().getActiveEffects().isEmpty());
        return host;
    }

    @Test
    void respawnRemovesTheEffectsAndClearsTheState() {
        GameHost host = frozen();
        // The effects are gone right after the event is posted, while the client state only
        // changes once the next tick has run.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(host.player()));
        assertTrue(host.player().getActiveEffects().isEmpty());
        host.tick();
        assertEquals(37.0F, ClientTempData.STATE.bodyTemperatureC);
        assertEquals(ExposureTier.NONE, ClientTempData.STATE.coldTier);
    }

    @Test
    void relogStartsAgainAtNormalBodyTemperature() {
        GameHost host = frozen();
        host.relog();
        // No tick is needed here: the relog itself already leaves the client at 37 °C.
        assertEquals(37.0F, ClientTempData.STATE.bodyTemperatureC);
    }
}
