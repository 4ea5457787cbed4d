package com.velsanor.realtemp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velsanor.realtemp.common.TemperatureCalculator;

import java.util.List;

import org.junit.jupiter.api.Test;
import standin.GameHost;

/** Job 5: the HUD draws the server's values for the player. */
class TemperatureHudTest {
    @Test
    void drawsTheServersReadingBodyAndSeason() {
        GameHost host = new GameHost("biome=-0.5,0.4", "weather=rain", "day=30", "display.showSeasonProgress=true");
        host.tick();

        TemperatureCalculator.ClimateReading reading =
                TemperatureCalculator.calculateReading(host.level(), host.player());
        // The first server tick sets the body to normal, 37 °C.
        assertEquals(List.of("Actual " + Math.round(reading.actualC()) + "°C",
                "Feels " + Math.round(reading.feelsLikeC()) + "°C", "Body 37°C", "Summer · Day 3/28", "Comfortable"),
                texts(host));
    }

    /** The texts of the last frame, in draw order. */
    private static List<String> texts(GameHost host) {
        return host.frame().stream().filter(call -> call.startsWith("text")).map(call -> call.split("\"")[1]).toList();
    }
}
