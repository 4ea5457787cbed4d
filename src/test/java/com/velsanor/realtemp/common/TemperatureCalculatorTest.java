/*
 * Reads TemperatureCalculator.calculateReading from a host built with fixed midnight and
 * seasons-off args plus each test's own. It checks the actual and feels-like temperatures one
 * piece at a time: altitude, shelter, rain and snow, campfires, wind chill, heat index and water.
 * Most checks subtract two readings, so the shared base climate cancels out.
 */
package com.velsanor.realtemp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import standin.GameHost;

/** The climate pieces, read at midnight (no sun) with seasons off unless a test says otherwise. */
class TemperatureCalculatorTest {
    private static TemperatureCalculator.ClimateReading read(String... args) {
        // Time 18000 takes the sun's share out and seasons off removes the season offset; each
        // test's args follow these.
        String[] all = Stream.concat(Stream.of("time=18000", "seasons.seasonsEnabled=false"), Arrays.stream(args))
                .toArray(String[]::new);
        GameHost host = new GameHost(all);
        return TemperatureCalculator.calculateReading(host.level(), host.player());
    }

    @Test
    void altitudeLapseCountsOnlyAboveSeaLevel() {
        // 1000 blocks above 63 lower the air by 6.5 °C, which is 0.0065 per block. y 40 is below
        // 63 and reads the same as 63.
        assertEquals(-6.5, read("y=1063").actualC() - read("y=63").actualC(), 1e-9);
        assertEquals(read("y=63").actualC(), read("y=40").actualC(), 1e-9);
    }

    @Test
    void shelterBlendsTowardsTheCaveBaselineWithoutWindOrWeather() {
        TemperatureCalculator.ClimateReading roofed = read("roof");
        // (20 - 0.0065) × 0.3 + 13 × 0.7, with the biome's 20 °C and one block above sea level.
        assertEquals(15.09805, roofed.actualC(), 1e-6);
        // Under a roof, feels-like equals actual and rain changes nothing, since wind and weather
        // are kept out.
        assertEquals(roofed.actualC(), roofed.feelsLikeC(), 1e-9);
        assertEquals(roofed.actualC(), read("roof", "weather=rain").actualC(), 1e-9);
    }

    @Test
    void rainAndSnowCoolOnlyWhereTheyFall() {
        // Rain takes 4 °C off. In the colder biome the fall is snow and takes 6 off. In the dry
        // setting nothing falls, so nothing changes.
        assertEquals(-4.0, read("weather=rain").actualC() - read().actualC(), 1e-9);
        assertEquals(-6.0, read("biome=0.1,0.4", "weather=rain").actualC() - read("biome=0.1,0.4").actualC(), 1e-9);
        assertEquals(read("dry").actualC(), read("dry", "weather=rain").actualC(), 1e-9);
    }

    @Test
    void campfireHeatFallsOffByDistanceSquaredAndIsCappedInsideRooms() {
        double open = read().actualC();
        // At 2 blocks a campfire adds 10 / 2² = 2.5 °C and a soul campfire half that. Under a roof
        // the heat is multiplied by 1.35.
        assertEquals(2.5, read("campfire=0,-2,0").actualC() - open, 1e-9);
        assertEquals(1.25, read("soulcampfire=0,-2,0").actualC() - open, 1e-9);
        assertEquals(2.5 * 1.35, read("roof", "campfire=0,-2,0").actualC() - read("roof").actualC(), 1e-9);
        // Four walls: 10 × (1.35 + 4 × 0.16) = 19.9, capped at 18.
        assertEquals(18.0, read("roof", "walls=3", "campfire=0,-1,0").actualC() - read("roof", "walls=3").actualC(), 1e-9);
        // With campfires disabled, the reading matches the open-air one.
        assertEquals(open, read("campfire=0,-2,0", "physics.campfire.campfireEnabled=false").actualC(), 1e-9);
    }

    @Test
    void windChillAndHeatIndexApplyOnlyInTheirRanges() {
        // Biome temperatures giving exactly -10 °C and 35 °C, with no day/night swing at sea level.
        TemperatureCalculator.ClimateReading cold = read("biome=-1.075,0.4", "y=63", "climate.dayNightAmplitudeC=0");
        // The air is exactly −10 °C, and wind chill brings feels-like to about −17 °C.
        assertEquals(-10.0, cold.actualC(), 1e-5);
        assertEquals(-16.99, cold.feelsLikeC(), 0.01);
        TemperatureCalculator.ClimateReading calm = read("biome=-1.075,0.4", "y=63", "climate.dayNightAmplitudeC=0",
                "physics.wind.windOpenSkyBonusMph=0");
        // With the open-sky wind bonus at 0 there is no wind, so no chill.
        assertEquals(calm.actualC(), calm.feelsLikeC(), 1e-9);
        TemperatureCalculator.ClimateReading mild = read();
        // At the default biome's mild temperature neither wind chill nor heat index applies.
        assertEquals(mild.actualC(), mild.feelsLikeC(), 1e-9);
        // Downfall 3/7 gives 50 % humidity; 95 °F at 50 % is a heat index of 105.2 °F.
        TemperatureCalculator.ClimateReading hot = read("biome=1.7375,0.42857143", "y=63", "climate.dayNightAmplitudeC=0");
        assertEquals(35.0, hot.actualC(), 1e-5);
        // 105.2 °F is (105.2 − 32) × 5/9 ≈ 40.67 °C.
        assertEquals(40.675, hot.feelsLikeC(), 0.01);
        // Below 13 % humidity the low-humidity adjustment takes 0.75 °F off at 95 °F.
        assertEquals(31.916, read("biome=1.7375,0", "y=63", "climate.dayNightAmplitudeC=0",
                "physics.humidity.humidityBasePercent=10").feelsLikeC(), 0.01);
    }

    @Test
    void waterIsPulledToEquilibriumAndWadingMixesAirAndWater() {
        TemperatureCalculator.ClimateReading warm = read("water=submerged");
        // Air warmer than the water's 4 °C keeps 70 % of its distance from 4.
        assertEquals(4 + (20 - 0.0065 - 4) * 0.7, warm.actualC(), 1e-6);
        assertEquals(warm.actualC(), warm.feelsLikeC(), 1e-9);
        // Below 4 °C the water weighs more: air at −0.8 °C gives 0.4 × −0.8 + 0.6 × 4 = 2.08 °C.
        assertEquals(-0.8 * 0.4 + 4 * 0.6, read("water=submerged", "biome=-0.5,0.4", "y=63").actualC(), 1e-5);
        TemperatureCalculator.ClimateReading air = read();
        TemperatureCalculator.ClimateReading wading = read("water=wading");
        // Wading is the plain average of the open-air and submerged readings, for actual and
        // feels-like alike.
        assertEquals((air.actualC() + warm.actualC()) / 2, wading.actualC(), 1e-9);
        assertEquals((air.feelsLikeC() + warm.feelsLikeC()) / 2, wading.feelsLikeC(), 1e-9);
    }
}
