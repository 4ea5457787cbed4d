/*
 * Reads the config screen's entry lines and checks two of them. It then turns display.hudEnabled
 * off through the screen and shows that the next frame, which had five draw calls, comes out
 * empty.
 */
package com.velsanor.realtemp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import standin.GameHost;

/** Job 6: the mod's config screen lists the values, and a change reaches the HUD. */
class ConfigScreenTest {
    @Test
    void listsTheValuesAndAChangeReachesTheHud() {
        GameHost host = new GameHost();
        List<String> entries = host.screen().entries();
        assertTrue(entries.contains("display.hudEnabled \"Show Temperature HUD\" = true"));
        assertTrue(entries.contains("physics.campfire.campfireScanRadius \"campfireScanRadius\" = 8"));
        host.tick();
        assertEquals(5, host.frame().size());

        host.screen().set("display.hudEnabled", "false");
        // A tick follows the change so that the next frame is drawn with the new value.
        host.tick();
        assertEquals(List.of(), host.frame());
    }
}
