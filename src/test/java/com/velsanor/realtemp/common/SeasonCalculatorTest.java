/*
 * Checks SeasonCalculator.compute and the HUD's season line. It covers the mod's own year of four
 * 28-day seasons, the blend of offsets over the transition days, and the NEUTRAL result when
 * seasons are off or the dimension has no sky. It also checks an external provider that overrides
 * the mod's own season unless it returns null or throws.
 */
package com.velsanor.realtemp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.GameHost;

/** Job 7 and the season rules. Downfall 1 and temperature 0 give a biome sensitivity of exactly 1. */
class SeasonCalculatorTest {
    /**
     * The provider is static, so it is cleared after every test to keep it from leaking into the
     * next one.
     */
    @AfterEach
    void clearProvider() {
        SeasonCalculator.setExternalProvider(null);
    }

    @Test
    void hudShowsTheOwnCycleAndAnExternalProvidersSeason() {
        // Starting in autumn, day 60 is 116 days into the 112-day year: spring, day 5.
        GameHost host = new GameHost("day=60", "seasons.seasonStart=AUTUMN", "display.showSeasonProgress=true");
        host.tick();
        assertEquals("Spring · Day 5/28", seasonLine(host));

        SeasonCalculator.setExternalProvider(level -> RealTempSeason.WINTER);
        // With the provider set, the line shows winter at day 14 of 28, the same day the result
        // checked further down carries.
        host.tick();
        assertEquals("Winter · Day 14/28", seasonLine(host));
    }

    @Test
    void offsetsBlendIntoTheNextSeasonOverTheTransitionDays() {
        SeasonCalculator.SeasonResult early = season("day=10");
        // Day 10 is the eleventh day of spring, well before the transition, so the offset is
        // spring's plain 1 °C and the swing multiplier is 1.
        assertEquals(List.of(RealTempSeason.SPRING, 1.0, 1.0, 11), List.of(early.season(), early.tempOffsetC(),
                early.diurnalMultiplier(), early.dayWithinSeason()));
        // Day 26.5 of 28 is half-way through the 3 transition days (smooth step 0.5), day 27 two thirds.
        SeasonCalculator.SeasonResult half = season("day=26", "time=12000");
        assertEquals(RealTempSeason.SPRING, half.season());
        // 1 + (8 − 1) × 0.5 = 4.5, with summer's offset of 8 taken from the late case. The
        // multiplier 0.925 is likewise half-way from 1 to 0.85.
        assertEquals(4.5, half.tempOffsetC(), 1e-9);
        assertEquals(0.925, half.diurnalMultiplier(), 1e-9);
        SeasonCalculator.SeasonResult late = season("day=27", "time=0");
        // Two thirds through gives a smooth step of (2/3)² × (3 − 4/3) = 20/27 ≈ 0.7407. The
        // result already names summer, though the day is still spring's 28th.
        assertEquals(RealTempSeason.SUMMER, late.season());
        assertEquals(28, late.dayWithinSeason());
        assertEquals(1 + 7 * 0.7407407, late.tempOffsetC(), 1e-6);
        // With no transition days there is no blend, so day 26.5 keeps spring's offset of 1.
        assertEquals(1.0, season("day=26", "time=12000", "seasons.seasonTransitionDays=0").tempOffsetC());
    }

    @Test
    void seasonsAreNeutralWhenDisabledOrWithoutSky() {
        SeasonCalculator.setExternalProvider(level -> RealTempSeason.WINTER);
        // Even with a provider set, turning seasons off or being in a sky-less dimension returns
        // the shared NEUTRAL instance, checked by identity.
        assertSame(SeasonCalculator.SeasonResult.NEUTRAL, season("seasons.seasonsEnabled=false"));
        assertSame(SeasonCalculator.SeasonResult.NEUTRAL, season("dimension=nether"));
        assertSame(SeasonCalculator.SeasonResult.NEUTRAL, season("dimension=end"));
    }

    @Test
    void externalProviderWinsUnlessItThrowsOrAnswersNull() {
        SeasonCalculator.SeasonResult own = season("day=30");
        SeasonCalculator.setExternalProvider(level -> RealTempSeason.WINTER);
        // The provider's winter brings winter's own offset of −8 °C and multiplier 1.2, at day 14
        // of 28.
        assertEquals(new SeasonCalculator.SeasonResult(RealTempSeason.WINTER, -8.0, 1.2, 0.5, 14, 28), season("day=30"));
        SeasonCalculator.setExternalProvider(level -> null);
        // A null answer, and below it a thrown exception, both fall back to the result computed
        // before any provider was set.
        assertEquals(own, season("day=30"));
        SeasonCalculator.setExternalProvider(level -> {
            throw new IllegalStateException("provider failed");
        });
        assertEquals(own, season("day=30"));
    }

    private static SeasonCalculator.SeasonResult season(String... args) {
        return SeasonCalculator.compute(new GameHost(args).level(), 1.0F, 0.0F);
    }

    private static String seasonLine(GameHost host) {
        return host.frame().stream().filter(call -> call.contains(" · Day ")).findFirst().orElseThrow().split("\"")[1];
    }
}
