// Stand-in for Minecraft's Biome (stubs/): climate settings and what falls from the sky.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

/** A biome, known by its climate. */
public class Biome {
    /** Below this temperature precipitation falls as snow. */
    private static final float SNOW_BELOW = 0.15F;

    private final ClimateSettings climate;

    /** A biome with the given climate. */
    public Biome(ClimateSettings climate) {
        this.climate = climate;
    }

    /** The climate, after any modifiers (the stand-in has none). */
    public ClimateSettings getModifiedClimateSettings() {
        return climate;
    }

    /** What falls here when it rains in the world. */
    public Precipitation getPrecipitationAt(BlockPos pos) {
        if (!climate.hasPrecipitation()) return Precipitation.NONE;
        // Ignores pos; Minecraft also lowers temperature with height there.
        return climate.temperature() < SNOW_BELOW ? Precipitation.SNOW : Precipitation.RAIN;
    }

    /** A biome's climate: whether it has rain or snow, its temperature and downfall. */
    public record ClimateSettings(boolean hasPrecipitation, float temperature, float downfall) {}

    /** What falls from the sky. */
    public enum Precipitation {
        NONE,
        RAIN,
        SNOW
    }
}
