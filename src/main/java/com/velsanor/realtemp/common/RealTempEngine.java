/*
 * Runs the per-tick thermal simulation for one player. tick gets a climate reading and copies its
 * temperatures and season data onto the shared ExposureState. It then updates wetness, adjusts the
 * apparent temperature for armour and wetness when out of water, steps body temperature, and
 * reclassifies the cold and heat tiers. Each step reads what the step before it wrote: wetness
 * feeds the apparent temperature, and body temperature feeds the tiers. ExposureState carries body
 * temperature, wetness, the initialized flag and the previous tiers from one tick to the next, and
 * every tuning value is read from RealTempConfig on each call.
 */
package com.velsanor.realtemp.common;

import com.velsanor.realtemp.config.RealTempConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/**
 * Core tick engine for REAL TEMP.
 *
 * Each tick it stores the climate reading, updates wetness, derives the
 * effective apparent temperature (armour insulation and wetness penalty out of
 * water), steps body temperature towards cold, heat or normal, and classifies
 * the cold and heat exposure tiers with hysteresis.
 */
public final class RealTempEngine {

    /**
     * Length of one game tick in seconds (20 ticks per second), used only by the exponential
     * recovery step.
     */
    private static final double TICK_SECONDS = 0.05;
    /**
     * Degrees beyond the cold onset at which the severity ratio reaches 1.0 before the curve
     * exponent is applied.
     */
    private static final double COLD_SEVERITY_REFERENCE_C = 15.0;
    private static final double HEAT_SEVERITY_REFERENCE_C = 10.0;

    private RealTempEngine() {}

    // ── Main tick ──────────────────────────────────────────────────────────

    public static void tick(Level level, Player player, ExposureState state) {
        TemperatureCalculator.ClimateReading reading =
                TemperatureCalculator.calculateReading(level, player);

        // Store reading on state for HUD display.
        state.actualTemperatureC = (float) reading.actualC();
        state.feelsLikeTemperatureC = (float) reading.feelsLikeC();

        // Season data
        SeasonCalculator.SeasonResult sr = reading.seasonResult();
        state.currentSeason = sr.season();
        state.seasonDayWithinSeason = sr.dayWithinSeason();
        state.seasonTotalDays = sr.totalDaysPerSeason();

        // Wetness — updated before it feeds into the apparent temperature.
        updateWetness(level, player, state);

        // Scale body rates based on submersion.
        boolean submerged = player.isUnderWater();
        // In water but not fully submerged counts as wading.
        boolean wading = !submerged && player.isInWater();

        // ── Apparent temperature (submersion-blended) ─────────────────────
        double effectiveFeelsLikeC = reading.feelsLikeC();

        if (!submerged) {
            // Clothing insulation only applies out of water.
            double anchorC = RealTempConfig.BIOME_TEMP_ANCHOR_C.get();
            effectiveFeelsLikeC += TemperatureCalculator.calculateArmorInsulationBonus(
                    player, effectiveFeelsLikeC, anchorC);

            // Wetness cold-penalty — only when out of water.
            effectiveFeelsLikeC -= RealTempConfig.WET_COLD_PENALTY_C.get() * state.wetness;
        }

        double immersionMultiplier = 1.0;
        if (submerged) {
            immersionMultiplier = RealTempConfig.WATER_IMMERSION_RATE_MULTIPLIER.get();
        } else if (wading) {
            // Wading gets half of the extra submersion rate, so a multiplier of 3.0 becomes 1 +
            // (2.0 × 0.5) = 2.0.
            immersionMultiplier = 1.0 + ((RealTempConfig.WATER_IMMERSION_RATE_MULTIPLIER.get() - 1.0) * 0.5);
        }

        // ── Body temperature update ────────────────────────────────────────
        if (!state.initialized) {
            // On the first tick the body snaps to normal without stepping, so the first reading
            // cannot move it.
            state.bodyTemperatureC = RealTempConfig.BODY_NORMAL_C.get().floatValue();
            state.initialized = true;
        } else {
            state.bodyTemperatureC =
                    (float) stepBodyTemperature(state.bodyTemperatureC, effectiveFeelsLikeC, state.wetness, immersionMultiplier, submerged);
        }

        // ── Exposure tiers ─────────────────────────────────────────────────
        state.coldTier = classifyCold(state.bodyTemperatureC, state.coldTier);
        state.heatTier = classifyHeat(state.bodyTemperatureC, state.heatTier);
    }

    // ── Body temperature step ─────────────────────────────────────────────

    private static double stepBodyTemperature(double bodyTempC,
                                               double feelsLikeC,
                                               float wetness,
                                               double immersionMultiplier,
                                               boolean submerged) {
        double normalC   = RealTempConfig.BODY_NORMAL_C.get();
        double coldOnset = RealTempConfig.COLD_ONSET_C.get();
        double heatOnset = RealTempConfig.HEAT_ONSET_C.get();

        double next;
        // Three bands are used: colder than cold onset, hotter than heat onset, or in between. A
        // feels-like value exactly at either onset falls into recovery.
        if (feelsLikeC < coldOnset) {
            double severity      = curvedSeverity(coldOnset - feelsLikeC, COLD_SEVERITY_REFERENCE_C);
            // When submerged, wetness bonus is already captured by immersion — don't double-apply.
            double wetMultiplier = submerged ? 1.0 : 1.0 + wetness * RealTempConfig.WET_COLD_RISK_MULTIPLIER.get();
            // Example: onset 10 °C and feels-like −5 °C give a gap of 15, a ratio of 1 and a
            // severity of 1 for any exponent. Wetness 0.5 with a risk multiplier of 1.0 gives
            // ×1.5, so dry air at 1.0 immersion cools the body by 1.5 × the cooling rate.
            double rate          = severity * wetMultiplier * immersionMultiplier
                                   * RealTempConfig.BODY_COOLING_RATE_C_PER_TICK.get();
            next = bodyTempC - rate;
        } else if (feelsLikeC > heatOnset) {
            double severity       = curvedSeverity(feelsLikeC - heatOnset, HEAT_SEVERITY_REFERENCE_C);
            // When submerged, wetness relief is not applied; only the immersion multiplier scales the rate.
            double heatRelief     = submerged
                    ? 1.0
                    : Math.max(0.2, 1.0 - wetness * RealTempConfig.WET_HEAT_RELIEF_MULTIPLIER.get());
            double rate           = severity * heatRelief * immersionMultiplier
                                    * RealTempConfig.BODY_HEATING_RATE_C_PER_TICK.get();
            next = bodyTempC + rate;
        } else {
            // Exponential approach to normal that never overshoots. With tau 60 s, alpha = 1 −
            // exp(−0.05/60) ≈ 0.00083, so about 0.083% of the gap closes each tick.
            double alpha = 1.0 - Math.exp(-TICK_SECONDS / RealTempConfig.BODY_RECOVERY_TAU_SECONDS.get());
            next = bodyTempC + (normalC - bodyTempC) * alpha;
        }

        double minC = RealTempConfig.BODY_MIN_C.get();
        double maxC = RealTempConfig.BODY_MAX_C.get();
        // The result is clamped to the configured body range whichever band produced it.
        return Math.max(minC, Math.min(maxC, next));
    }

    // ── Wetness ────────────────────────────────────────────────────────────

    private static void updateWetness(Level level, Player player, ExposureState state) {
        BlockPos pos = player.blockPosition();
        boolean inWater = player.isInWater();
        // Being in water only adds wetness and skips the rain and drying check, so the player
        // never dries while in water.
        if (inWater) {
            state.wetness = Math.min(1.0f,
                    state.wetness + RealTempConfig.WETNESS_GAIN_WATER_PER_TICK.get().floatValue());
            return;
        }
        Holder<Biome> biomeHolder = level.getBiome(pos);
        // Snow falling on the player wets the player at the same rate as rain.
        boolean rainingHere = TemperatureCalculator.isRainingOnPlayer(level, pos)
                || TemperatureCalculator.isSnowingOnPlayer(level, pos, biomeHolder.value());
        if (rainingHere) {
            state.wetness = Math.min(1.0f,
                    state.wetness + RealTempConfig.WETNESS_GAIN_RAIN_PER_TICK.get().floatValue());
        } else {
            state.wetness = Math.max(0.0f,
                    state.wetness - RealTempConfig.WETNESS_DRY_RATE_PER_TICK.get().floatValue());
        }
    }

    // ── Math helpers ───────────────────────────────────────────────────────

    private static double curvedSeverity(double degreesBeyondOnset, double referenceC) {
        // A gap of zero or less gives no severity, which also protects the power call from
        // negative bases.
        if (degreesBeyondOnset <= 0.0) return 0.0;
        double exponent = RealTempConfig.SEVERITY_CURVE_EXPONENT.get();
        double max      = RealTempConfig.SEVERITY_MAX_MULTIPLIER.get();
        // Example: exponent 1.5 and a gap of 30 °C against the 15 °C reference give 2^1.5 ≈ 2.83,
        // then the configured maximum caps it.
        return Math.min(max, Math.pow(degreesBeyondOnset / referenceC, exponent));
    }

    // ── Tier classification ───────────────────────────────────────────────

    private static ExposureTier classifyCold(float bodyTempC, ExposureTier previous) {
        double mild     = RealTempConfig.HYPOTHERMIA_MILD_C.get();
        double moderate = RealTempConfig.HYPOTHERMIA_MODERATE_C.get();
        double severe   = RealTempConfig.HYPOTHERMIA_SEVERE_C.get();
        double hyst     = RealTempConfig.TIER_HYSTERESIS_C.get();

        ExposureTier target;
        // The severe threshold is tested first, so the coldest tier whose threshold the body is at
        // or below wins.
        if (bodyTempC <= severe)        target = ExposureTier.SEVERE;
        else if (bodyTempC <= moderate) target = ExposureTier.MODERATE;
        else if (bodyTempC <= mild)     target = ExposureTier.MILD;
        else                            target = ExposureTier.NONE;

        // Hysteresis applies only when the target has a smaller ordinal than the previous tier.
        // Moves toward larger ordinals take effect at once.
        if (target.ordinal() < previous.ordinal()) {
            double previousUpperBound = switch (previous) {
                case SEVERE   -> severe;
                case MODERATE -> moderate;
                case MILD     -> mild;
                case NONE     -> Double.POSITIVE_INFINITY;
            };
            // Example: mild 35 °C, hysteresis 0.5, previous MILD, body 35.3 °C. The target is
            // NONE, but 35.3 < 35.5, so MILD holds until the body reaches 35.5 °C.
            if (bodyTempC < previousUpperBound + hyst) return previous;
        }
        return target;
    }

    private static ExposureTier classifyHeat(float bodyTempC, ExposureTier previous) {
        double mild     = RealTempConfig.HYPERTHERMIA_MILD_C.get();
        double moderate = RealTempConfig.HEAT_EXHAUSTION_C.get();
        double severe   = RealTempConfig.HEATSTROKE_C.get();
        double hyst     = RealTempConfig.TIER_HYSTERESIS_C.get();

        ExposureTier target;
        // This mirrors the cold classifier with thresholds tested from hottest down, and a reading
        // at or above a threshold selects its tier.
        if (bodyTempC >= severe)        target = ExposureTier.SEVERE;
        else if (bodyTempC >= moderate) target = ExposureTier.MODERATE;
        else if (bodyTempC >= mild)     target = ExposureTier.MILD;
        else                            target = ExposureTier.NONE;

        if (target.ordinal() < previous.ordinal()) {
            double previousLowerBound = switch (previous) {
                case SEVERE   -> severe;
                case MODERATE -> moderate;
                case MILD     -> mild;
                case NONE     -> Double.NEGATIVE_INFINITY;
            };
            // Example: heatstroke 40 °C, hysteresis 0.5, previous SEVERE, body 39.7 °C. SEVERE is
            // kept until the body drops to 39.5 °C or below.
            if (bodyTempC > previousLowerBound - hyst) return previous;
        }
        return target;
    }
}
