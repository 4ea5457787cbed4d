package com.velsanor.realtemp.common;

import com.velsanor.realtemp.config.RealTempConfig;

import java.util.function.Function;

import net.minecraft.world.level.Level;

/**
 * Computes the current season and its effect on the climate simulation.
 *
 * TWO MODES
 * ─────────
 * 1. External provider — a {@link Function} registered via
 *    {@link #setExternalProvider} supplies the season; if it returns null or
 *    throws, the own cycle is used.
 *
 * 2. Own cycle — configurable start season, configurable days per season.
 *    Uses Minecraft game time modulo the year length (4 * days * 24000).
 *
 * IMPACT
 * ──────
 * Two values change with the season:
 *   tempOffsetC       — flat offset blended between current and next season
 *                       over the configured transition days.
 *   diurnalMultiplier — amplitude multiplier blended the same way.
 *
 * Biome sensitivity scales the temperature offset. Dry biomes amplify the swing
 * via SEASON_ARID_AMPLIFICATION. Warm wet biomes resist it via
 * SEASON_TROPICAL_DAMPENING.
 */
public final class SeasonCalculator {

    // ── Result ─────────────────────────────────────────────────────────────

    public record SeasonResult(
            RealTempSeason season,        // null if no active season
            double tempOffsetC,           // scaled by biome sensitivity
            double diurnalMultiplier,
            double progress,
            int dayWithinSeason,
            int totalDaysPerSeason
    ) {
        /**
         * Used when seasons are off or the dimension has no sky or has a ceiling: zero offset,
         * unscaled diurnal swing.
         */
        public static final SeasonResult NEUTRAL =
                new SeasonResult(null, 0.0, 1.0, 0.5, 0, 0);

        public boolean hasActiveSeason() { return season != null; }
    }

    /**
     * Set this to a function that returns the current season for a given level,
     * or null to use our own cycle. Cleared to null by default.
     *
     * Example:
     *   SeasonCalculator.setExternalProvider(level -> mySeasonManager.get(level));
     */
    private static volatile Function<Level, RealTempSeason> externalProvider = null;

    public static void setExternalProvider(Function<Level, RealTempSeason> provider) {
        externalProvider = provider;
    }

    // ── Public entry point ────────────────────────────────────────────────

    /**
     * Returns a {@link SeasonResult} for the current tick.
     *
     * @param level           the world level
     * @param downfall        0.0 (no rain) – 1.0 (extreme rain)
     * @param mcTemp          raw MC biome temperature (low = cold, high = hot)
     */
    public static SeasonResult compute(Level level, float downfall, float mcTemp) {
        // Both checks run before the external provider, so a provider is never consulted in
        // dimensions without seasons.
        if (!RealTempConfig.SEASONS_ENABLED.get() || !levelSupportsSeasons(level)) {
            return SeasonResult.NEUTRAL;
        }

        // External season provider
        if (externalProvider != null) {
            // Any exception from the provider is swallowed and the own cycle is used instead.
            try {
                RealTempSeason externSeason = externalProvider.apply(level);
                if (externSeason != null) {
                    double offset = getSeasonTempOffset(externSeason)
                            * biomeSensitivity(downfall, mcTemp);
                    double diurnal = getSeasonDiurnalMultiplier(externSeason);
                    // The provider gives no day count, so report the middle of the season.
                    int daysPerSeason = RealTempConfig.DAYS_PER_SEASON.get();
                    // The external season gets no transition blend with the next season.
                    return new SeasonResult(externSeason, offset, diurnal, 0.5, daysPerSeason / 2, daysPerSeason);
                }
            } catch (Exception ignored) {
                // Defensive: if the external provider throws, fall through to own cycle.
            }
        }

        // Own cycle
        int daysPerSeason = RealTempConfig.DAYS_PER_SEASON.get();
        // One Minecraft day is 24000 ticks.
        long ticksPerSeason = daysPerSeason * 24000L;
        int startOrdinal = RealTempConfig.SEASON_START.get().ordinal(); // 0=Spring … 3=Winter

        // Offset by the start season so game time 0 falls at its beginning.
        long adjustedAge = level.getGameTime() + startOrdinal * ticksPerSeason;
        // Game time is non-negative here, so the remainder stays in range and currentIdx is 0 to
        // 3.
        long seasonPhase = adjustedAge % (ticksPerSeason * 4L);

        int currentIdx = (int) (seasonPhase / ticksPerSeason);
        // Fraction through the current season in [0, 1).
        double rawProgress = (double) (seasonPhase % ticksPerSeason) / ticksPerSeason;

        RealTempSeason[] seasons = RealTempSeason.values();
        RealTempSeason current = seasons[currentIdx];
        RealTempSeason next = seasons[(currentIdx + 1) % 4];

        int transitionDays = RealTempConfig.SEASON_TRANSITION_DAYS.get();
        // Capped below half a season so the blend window never starts before the season midpoint;
        // 0 transition days disables blending.
        double transitionFrac = Math.min(0.49, (double) transitionDays / daysPerSeason);
        double blendToNext = 0.0;

        // Blending only happens in the last transitionFrac of a season; e.g. 28 days with 7
        // transition days blends over the final quarter.
        if (rawProgress > 1.0 - transitionFrac && transitionFrac > 0.0) {
            double t = (rawProgress - (1.0 - transitionFrac)) / transitionFrac;
            blendToNext = smoothStep(t);
        }

        // Display season is whichever side of the midpoint we're on.
        RealTempSeason displaySeason = blendToNext > 0.5 ? next : current;

        // dayWithinSeason: 1-indexed day within the current season.
        int dayWithinSeason = Math.max(1, Math.min(daysPerSeason,
                (int) (rawProgress * daysPerSeason) + 1));

        double sensitivity = biomeSensitivity(downfall, mcTemp);
        // Only the temperature offset is scaled by biome sensitivity; the diurnal multiplier is
        // not.
        double tempOffset = lerp(getSeasonTempOffset(current), getSeasonTempOffset(next), blendToNext) * sensitivity;
        double diurnalMult = lerp(getSeasonDiurnalMultiplier(current), getSeasonDiurnalMultiplier(next), blendToNext);

        return new SeasonResult(displaySeason, tempOffset, diurnalMult, rawProgress, dayWithinSeason, daysPerSeason);
    }

    // ── Biome sensitivity ─────────────────────────────────────────────────
    // Derived from downfall and raw MC temperature; never below 0.1.

    private static double biomeSensitivity(float downfall, float mcTemp) {
        // Dampening: high when warm and wet.
        // mcTemp <= 0.30 → no dampening; mcTemp >= 1.0 → full.
        double warmthScore = Math.min(1.0, Math.max(0.0, (mcTemp - 0.30) / 0.70));
        // Tropical dampening grows with both warmth and downfall, so warm dry biomes are not
        // dampened.
        double tropDampen = RealTempConfig.SEASON_TROPICAL_DAMPENING.get()
                * warmthScore * downfall;

        // Amplification: high when dry (low downfall).
        double aridBoost = RealTempConfig.SEASON_ARID_AMPLIFICATION.get()
                * (1.0 - downfall);

        // Floor of 0.1 keeps some seasonal offset even when dampening outweighs amplification.
        return Math.max(0.1, 1.0 + aridBoost - tropDampen);
    }

    // ── Per-season physical properties ────────────────────────────────────

    private static double getSeasonTempOffset(RealTempSeason s) {
        return switch (s) {
            case SPRING -> RealTempConfig.SPRING_TEMP_OFFSET_C.get();
            case SUMMER -> RealTempConfig.SUMMER_TEMP_OFFSET_C.get();
            case AUTUMN -> RealTempConfig.AUTUMN_TEMP_OFFSET_C.get();
            case WINTER -> RealTempConfig.WINTER_TEMP_OFFSET_C.get();
        };
    }

    private static double getSeasonDiurnalMultiplier(RealTempSeason s) {
        return switch (s) {
            case SPRING -> RealTempConfig.SPRING_DIURNAL_MULTIPLIER.get();
            case SUMMER -> RealTempConfig.SUMMER_DIURNAL_MULTIPLIER.get();
            case AUTUMN -> RealTempConfig.AUTUMN_DIURNAL_MULTIPLIER.get();
            case WINTER -> RealTempConfig.WINTER_DIURNAL_MULTIPLIER.get();
        };
    }

    // ── Guard ─────────────────────────────────────────────────────────────

    private static boolean levelSupportsSeasons(Level level) {
        // Dimensions without skylight or with a ceiling get no seasons.
        return level.dimensionType().hasSkyLight()
                && !level.dimensionType().hasCeiling();
    }

    // ── Math helpers ──────────────────────────────────────────────────────

    /** Smooth-step ease: 3t² − 2t³. Rate = 0 at both endpoints. */
    private static double smoothStep(double t) {
        // Clamping keeps the result in [0, 1] even if t falls slightly outside it.
        t = Math.max(0.0, Math.min(1.0, t));
        return t * t * (3.0 - 2.0 * t);
    }

    private static double lerp(double a, double b, double t) {
        return a + (b - a) * t;
    }

    private SeasonCalculator() {}
}
