/*
 * Checks what TemperatureHud draws from ClientTempData.STATE. Some tests use whole host ticks, so
 * the server's values reach the client state. Others fill the state by hand and call render once
 * on a fresh host. Draw calls are strings, and a text call carries its text between the first pair
 * of double quotes. The helpers cut that text out so lines can be compared by content and order.
 */
package com.velsanor.realtemp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velsanor.realtemp.common.ExposureState;
import com.velsanor.realtemp.common.ExposureTier;
import com.velsanor.realtemp.common.TemperatureCalculator;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.Test;
import standin.GameHost;

/** Job 5: the HUD draws the server's values for the player; then its labels, bar and hiding. */
class TemperatureHudTest {
    @Test
    void drawsTheServersReadingBodyAndSeason() {
        // Day 30 is two days past the 28-day spring, so the season line reads Summer, day 3 of 28.
        GameHost host = new GameHost("biome=-0.5,0.4", "weather=rain", "day=30", "display.showSeasonProgress=true");
        host.tick();

        // The expected temperatures come from the same calculator the server uses, so this checks
        // the HUD's rounding and labels, not the climate numbers.
        TemperatureCalculator.ClimateReading reading =
                TemperatureCalculator.calculateReading(host.level(), host.player());
        // The first server tick sets the body to normal, 37 °C.
        assertEquals(List.of("Actual " + Math.round(reading.actualC()) + "°C",
                "Feels " + Math.round(reading.feelsLikeC()) + "°C", "Body 37°C", "Summer · Day 3/28", "Comfortable"),
                texts(host));
    }

    @Test
    void fahrenheitAndPositionComeFromTheConfig() {
        GameHost host = new GameHost("display.temperatureUnit=FAHRENHEIT", "display.hudPosition=TOP_RIGHT");
        host.tick();
        List<String> texts = texts(host);
        // 37 °C × 9/5 + 32 = 98.6 °F, rounded to 99.
        assertEquals("Body 99°F", texts.get(2));
        int widest = texts.stream().mapToInt(Minecraft.getInstance().font::width).max().orElseThrow();
        // The first draw call carries the position: x is 427 minus the 6-pixel margin minus the
        // widest line, and y is 6.
        assertTrue(host.frame().get(0).contains(" at " + (427 - 6 - widest) + ",6 "));
    }

    @Test
    void statusLabelsFollowTheTiersColdFirstThenTheComfortBand() {
        // Index 3 is the status line, after the three temperature lines, since the helper clears
        // the season. A MILD cold tier wins over a SEVERE heat tier because cold is checked first.
        assertEquals("Feeling cold", draw(35, ExposureTier.MILD, ExposureTier.SEVERE).get(3));
        assertEquals("Hypothermia risk", draw(32, ExposureTier.MODERATE, ExposureTier.NONE).get(3));
        assertEquals("Severe hypothermia!", draw(28, ExposureTier.SEVERE, ExposureTier.NONE).get(3));
        assertEquals("Feeling hot", draw(38, ExposureTier.NONE, ExposureTier.MILD).get(3));
        assertEquals("Heat exhaustion", draw(39, ExposureTier.NONE, ExposureTier.MODERATE).get(3));
        assertEquals("Heatstroke!", draw(40, ExposureTier.NONE, ExposureTier.SEVERE).get(3));
        // With both tiers NONE, the label comes from the body alone: 36.2 reads Cool, 37.8 Warm
        // and 37.5 Comfortable.
        assertEquals("Cool", draw(36.2F, ExposureTier.NONE, ExposureTier.NONE).get(3));
        assertEquals("Warm", draw(37.8F, ExposureTier.NONE, ExposureTier.NONE).get(3));
        assertEquals("Comfortable", draw(37.5F, ExposureTier.NONE, ExposureTier.NONE).get(3));
    }

    @Test
    void exposureBarShowsTheMoreDangerousSideAboveOnePercent() {
        // Cold: 2.5 of the 9 degrees down to severe hypothermia; heat: 1.5 of the 3 up to heatstroke.
        assertEquals("fill 6,46 to 25,50 #FF3DA5D9", draw(34.5F, ExposureTier.MILD, ExposureTier.NONE).get(5));
        // The colour follows the side the body is on, not the tier. A MILD cold tier at 38.5 °C
        // still draws the heat colour, reaching x 41, against x 25 for the cold case above.
        assertEquals("fill 6,46 to 41,50 #FFE08F3C", draw(38.5F, ExposureTier.MILD, ExposureTier.NONE).get(5));
        // 37.05 °C is 0.05 of the 3 degrees, about 1.7 %, which still draws a one-pixel sliver.
        // 37.02 °C is about 0.7 %, under the 1 % floor, so only the four text calls remain.
        assertEquals("fill 6,46 to 7,50 #FFE08F3C", draw(37.05F, ExposureTier.NONE, ExposureTier.NONE).get(5));
        assertEquals(4, draw(37.02F, ExposureTier.NONE, ExposureTier.NONE).size());
        assertEquals(4, draw(30, ExposureTier.NONE, ExposureTier.NONE, "display.showExposureBar=false").size());
    }

    @Test
    void nothingIsDrawnWhenDisabledHiddenWithoutPlayerOrEmpty() {
        assertEquals(List.of(), draw(30, ExposureTier.MODERATE, ExposureTier.NONE, "display.hudEnabled=false"));
        // The hidegui option empties the frame just as the disabled setting does.
        assertEquals(List.of(), draw(30, ExposureTier.MODERATE, ExposureTier.NONE, "hidegui"));
        // With all four lines switched off nothing is left to draw, and at 37 °C the bar is under
        // its floor too.
        assertEquals(List.of(), draw(37, ExposureTier.NONE, ExposureTier.NONE, "display.showActualTemp=false",
                "display.showFeelsLikeTemp=false", "display.showBodyTemp=false", "display.showStatusLabel=false"));
        new GameHost();
        // A host is still built first, so render runs against loaded config; only then is the
        // player removed to reach the no-player case.
        Minecraft.getInstance().player = null;
        GuiGraphics graphics = new GuiGraphics();
        TemperatureHud.render(graphics, DeltaTracker.ONE);
        assertEquals(List.of(), graphics.getCalls());
    }

    /** Draws one frame of the given client state, without a season, in a fresh host. */
    private static List<String> draw(float body, ExposureTier cold, ExposureTier heat, String... args) {
        // A new host for each call keeps options from an earlier draw out. Only the fields the
        // labels and the bar read are written into the shared static state.
        new GameHost(args);
        ExposureState s = ClientTempData.STATE;
        s.bodyTemperatureC = body;
        s.coldTier = cold;
        s.heatTier = heat;
        s.currentSeason = null;
        GuiGraphics graphics = new GuiGraphics();
        TemperatureHud.render(graphics, DeltaTracker.ONE);
        // Text calls are reduced to their quoted text while other calls, such as fills, are kept
        // whole, so one list can be checked for both.
        return graphics.getCalls().stream().map(call -> call.startsWith("text") ? call.split("\"")[1] : call).toList();
    }

    /** The texts of the last frame, in draw order. */
    private static List<String> texts(GameHost host) {
        // Only text calls are kept, so indexes count lines of text.
        return host.frame().stream().filter(call -> call.startsWith("text")).map(call -> call.split("\"")[1]).toList();
    }
}
