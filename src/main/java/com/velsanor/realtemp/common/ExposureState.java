package com.velsanor.realtemp.common;

/**
 * Per-player temperature state carried between ticks: wetness, exposure tiers, the last computed
 * temperatures and season information.
 */
public class ExposureState {
    /** Accumulated wetness. */
    public float wetness;

    /** Current cold exposure tier. */
    public ExposureTier coldTier = ExposureTier.NONE;

    /** Current heat exposure tier. */
    public ExposureTier heatTier = ExposureTier.NONE;

    /** Last computed actual temperature in Celsius. */
    public float actualTemperatureC;

    /** Last computed felt temperature in Celsius. */
    public float feelsLikeTemperatureC;

    /** Last computed body temperature in Celsius. */
    public float bodyTemperatureC;

    /** Whether this state has been initialized. */
    public boolean initialized;

    /** Last sampled season for this player. */
    public RealTempSeason currentSeason;

    /** Day within the current season (0 = unknown). */
    public int seasonDayWithinSeason;

    /** Day count for the current season (0 = unknown). */
    public int seasonTotalDays;

    /**
     * Only the wetness, tiers and initialised flag are cleared; the temperatures and season stay
     * until the next tick overwrites them.
     */
    public void reset() {
        wetness = 0;
        coldTier = ExposureTier.NONE;
        heatTier = ExposureTier.NONE;
        initialized = false;
    }
}
