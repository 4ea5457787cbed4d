/*
 * Checks the engine's rules by running RealTempEngine.tick once on hand-made ExposureState
 * objects, or by running whole host ticks. It covers wetness growth and drying, armour insulation,
 * body drift and its 24 to 42 °C limits, and tier hysteresis. The two helpers differ on
 * initialized: state sets it so the given body temperature is used. tick leaves it false, so the
 * first tick snaps the body to 37 °C.
 */
package com.velsanor.realtemp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velsanor.realtemp.client.ClientTempData;

import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import standin.GameHost;

/** Job 2 and the rules of the engine's tick: wetness, armour, body drift and tiers. */
class RealTempEngineTest {
    /** A dawn at 14.4 °C with seasons off: between the cold and heat onsets. */
    private static final String[] MILD = {"time=0", "seasons.seasonsEnabled=false"};

    @Test
    void coldWetWorldDrivesBodyTemperatureDown() {
        GameHost host = new GameHost("biome=-0.5,0.4", "weather=rain");
        host.tick();
        float start = ClientTempData.STATE.bodyTemperatureC;
        // Three readings 600 ticks apart show that the fall keeps going rather than stopping after
        // one step.
        for (int i = 0; i < 600; i++) host.tick();
        float later = ClientTempData.STATE.bodyTemperatureC;
        for (int i = 0; i < 600; i++) host.tick();
        assertEquals(37.0F, start);
        assertTrue(later < start && ClientTempData.STATE.bodyTemperatureC < later);
    }

    @Test
    void wetnessGrowsInRainSnowAndWaterAndDriesOtherwise() {
        assertEquals(0.0015F, tick(0, "weather=rain").wetness, 1e-7);
        // In the colder biome the weather falls as snow, which wets at the same 0.0015 per tick as
        // rain.
        assertEquals(0.0015F, tick(0, "weather=rain", "biome=0.1,0.4").wetness, 1e-7);
        assertEquals(0.02F, tick(0, "water=wading").wetness, 1e-7);
        // 0.99 is pushed past 1 while submerged and held at 1.
        assertEquals(1.0F, tick(0.99F, "water=submerged").wetness);
        // Under a roof the rain adds nothing, so 0.5 only dries, by 0.0008, to 0.4992.
        assertEquals(0.4992F, tick(0.5F, "weather=rain", "roof").wetness, 1e-7);
        // In the dry setting rain does not fall, so the 0.0008 drying takes 0.0005 to 0 and stops
        // there instead of going negative.
        assertEquals(0.0F, tick(0.0005F, "dry", "weather=rain").wetness);
    }

    @Test
    void armourInsulatesAgainstColdWorsensHeatAndIsCapped() {
        GameHost leather = new GameHost("armor=leather");
        // Four leather pieces insulate 1.6 each.
        assertEquals(6.4, TemperatureCalculator.calculateArmorInsulationBonus(leather.player(), 0, 20), 1e-6);
        // With the second argument at 20 instead of 0, the same armour keeps 0.6 of its bonus: 6.4
        // × 0.6 = 3.84.
        assertEquals(6.4 * 0.6, TemperatureCalculator.calculateArmorInsulationBonus(leather.player(), 20, 20), 1e-6);
        GameHost doubled = new GameHost("armor=leather", "armor.coldInsulationFactor=2");
        // Doubling the factor would give 12.8, which the cap holds at 8.
        assertEquals(8.0, TemperatureCalculator.calculateArmorInsulationBonus(doubled.player(), 0, 20));
        // An unknown material falls back to 0.3 per point of defense.
        GameHost copper = new GameHost("armor=copper,5");
        // Five defense points at 0.3 give 1.5 per piece, and four pieces give 6.
        assertEquals(6.0, TemperatureCalculator.calculateArmorInsulationBonus(copper.player(), 0, 20), 1e-6);
        assertEquals(0.0, TemperatureCalculator.calculateArmorInsulationBonus(new GameHost().player(), 0, 20));
    }

    @Test
    void bodyRecoversTowardsNormalDriftsAndIsClamped() {
        // At 14.4 °C the air sits between the onsets, so the body only recovers, by about 0.000833
        // °C per tick, one degree every 1200 ticks.
        assertEquals(36 + 0.000833, body(36, MILD), 1e-5);
        assertEquals(38 - 0.000833, body(38, MILD), 1e-5);
        assertTrue(body(36, "biome=-0.5,0.4") < 36);
        assertTrue(body(38, "biome=2.0,0.0") > 38);
        // One step of 0.05 from 24.01 would reach 23.96; the body is held at 24, and in the next
        // line at 42 from above.
        assertEquals(24.0F, body(24.01F, "biome=-2.0,0.4", "bodyTemperature.bodyCoolingRateCPerTick=0.05"));
        assertEquals(42.0F, body(41.99F, "biome=2.0,0.0", "bodyTemperature.bodyHeatingRateCPerTick=0.05"));
        // The first tick snaps to normal.
        assertEquals(37.0F, tick(0, "biome=-2.0,0.4").bodyTemperatureC);
    }

    @Test
    void tiersWorsenAtOnceAndEaseOnlyPastTheHysteresis() {
        // A MILD cold tier holds at 35.2 but clears at 35.4, so leaving a tier needs a margin past
        // its onset. From NONE the tier jumps straight to MODERATE at 31.9.
        assertEquals(ExposureTier.MILD, tiers(35.2F, ExposureTier.MILD, ExposureTier.NONE).coldTier);
        assertEquals(ExposureTier.NONE, tiers(35.4F, ExposureTier.MILD, ExposureTier.NONE).coldTier);
        assertEquals(ExposureTier.MODERATE, tiers(31.9F, ExposureTier.NONE, ExposureTier.NONE).coldTier);
        // A MILD heat tier holds at 37.8 and clears at 37.6. From MILD the next check goes
        // straight to SEVERE at 40.1, skipping MODERATE.
        assertEquals(ExposureTier.MILD, tiers(37.8F, ExposureTier.NONE, ExposureTier.MILD).heatTier);
        assertEquals(ExposureTier.NONE, tiers(37.6F, ExposureTier.NONE, ExposureTier.MILD).heatTier);
        assertEquals(ExposureTier.SEVERE, tiers(40.1F, ExposureTier.NONE, ExposureTier.MILD).heatTier);
    }

    private static ExposureState tiers(float body, ExposureTier cold, ExposureTier heat) {
        return state(body, cold, heat, MILD);
    }

    private static float body(float body, String... args) {
        return state(body, ExposureTier.NONE, ExposureTier.NONE, args).bodyTemperatureC;
    }

    /** One engine tick on an initialised state. */
    private static ExposureState state(float body, ExposureTier cold, ExposureTier heat, String... args) {
        GameHost host = new GameHost(args);
        ExposureState state = new ExposureState();
        // Setting initialized skips the first-tick snap to 37 °C, so the tick works from the given
        // body value.
        state.initialized = true;
        state.bodyTemperatureC = body;
        state.coldTier = cold;
        state.heatTier = heat;
        RealTempEngine.tick(host.level(), host.player(), state);
        return state;
    }

    /** One engine tick on a fresh state with the given wetness. */
    private static ExposureState tick(float wetness, String... args) {
        // The MILD args come first and the test's own args after them.
        GameHost host = new GameHost(Stream.concat(Arrays.stream(MILD), Arrays.stream(args)).toArray(String[]::new));
        ExposureState state = new ExposureState();
        state.wetness = wetness;
        RealTempEngine.tick(host.level(), host.player(), state);
        return state;
    }
}
