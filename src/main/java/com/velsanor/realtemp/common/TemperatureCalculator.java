package com.velsanor.realtemp.common;

import com.velsanor.realtemp.config.RealTempConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Pure climate model for RealTemp.
 *
 * <p>Both {@link #calculateReading} and every helper it calls are side-effect free and do not
 * cache state, so it is safe to invoke on either the logical server or the logical client.
 */
public final class TemperatureCalculator {

    /**
     * MC's per-biome temperature scalar treated as the temperate reference; a biome at this value
     * reports the configured anchor temperature.
     */
    private static final double TEMPERATE_MC_TEMP = 0.8;

    /**
     * Immutable snapshot returned by {@link #calculateReading(Level, Player)} for HUD consumption.
     *
     * @param actualC        the actual ambient temperature (°C) the player is experiencing
     * @param feelsLikeC     the perceived temperature after wind chill / heat index
     * @param seasonResult   the season contribution
     */
    public record ClimateReading(double actualC, double feelsLikeC, SeasonCalculator.SeasonResult seasonResult) {}

    /**
     * Calculate the complete reading for HUD display.
     * Returns actual temperature, feels-like temperature, and seasonal data.
     */
    public static ClimateReading calculateReading(Level level, Player player) {
        BlockPos pos = player.blockPosition();
        Holder<Biome> biomeHolder = level.getBiome(pos);
        Biome biome = biomeHolder.value();

        int seaLevel = level.getSeaLevel();
        Biome.ClimateSettings climate = biome.getModifiedClimateSettings();
        float mcTemp = climate.temperature();
        float downfall = climate.downfall();

        // 1. biome baseline
        double anchorC = RealTempConfig.BIOME_TEMP_ANCHOR_C.get();
        double scale = RealTempConfig.BIOME_TEMP_SCALE.get();
        // Linear map around the temperate reference: with anchor 15, scale 20 and mcTemp 0.3,
        // baseC = 15 + (−0.5 × 20) = 5 °C.
        double baseC = anchorC + (mcTemp - TEMPERATE_MC_TEMP) * scale;

        // 2. altitude lapse (only above sea level)
        double blocksAboveSea = Math.max(0, pos.getY() - seaLevel);
        // Only the height above sea level counts, so positions below it get no warming; 200 blocks
        // up at 6 °C per 1000 gives −1.2 °C.
        double altitudeC = -(blocksAboveSea / 1000.0) * RealTempConfig.LAPSE_RATE_C_PER_1000_BLOCKS.get();

        // 3. season
        SeasonCalculator.SeasonResult season = SeasonCalculator.compute(level, downfall, mcTemp);

        // 4. air pipeline: cellar shortcut or full outdoor pipeline.
        AirReading air = calculateAirActualC(level, pos, biome, baseC, altitudeC, downfall, season);

        // 5. campfire heat bonus: added after the air pipeline and before the
        // feels-like chain (wind chill / heat index).
        double campfireC = RealTempConfig.CAMPFIRE_ENABLED.get() ? calculateCampfireHeatBonusC(level, pos) : 0;
        // The campfire bonus joins before the feels-like step, so a fire can lift the air out of
        // the wind-chill range or into the heat-index range.
        double airActualC = air.actualC() + campfireC;

        // 6. air feels-like: wind-chill/heat-index correction only for real outdoor air.
        double airFeelsLikeC = air.hasSky()
                ? applyWindChillOrHeatIndex(level, airActualC, downfall, blocksAboveSea, air.precipitating())
                : airActualC;

        // 7. water target: surface baseline pulled toward a configured equilibrium.
        double waterActualC = calculateWaterTargetC(baseC, altitudeC);
        // Submerged reference: NO wind-chill / heat-index path. Swimming is
        // not exposure to air.
        double waterFeelsLikeC = waterActualC;

        // 8. blend by submersion.
        double actualC;
        double feelsLikeC;
        boolean submerged = player.isUnderWater();
        boolean wading = !submerged && player.isInWater();
        if (submerged) {
            actualC = waterActualC;
            feelsLikeC = waterFeelsLikeC;
        } else if (wading) {
            // Wading is a plain half-and-half mix of air and water, for both the actual and the
            // perceived value.
            actualC = (airActualC + waterActualC) / 2.0;
            feelsLikeC = (airFeelsLikeC + waterFeelsLikeC) / 2.0;
        } else {
            actualC = airActualC;
            feelsLikeC = airFeelsLikeC;
        }
        return new ClimateReading(actualC, feelsLikeC, season);
    }

    private record AirReading(double actualC, boolean precipitating, boolean hasSky) {}

    private static AirReading calculateAirActualC(Level level, BlockPos pos, Biome biome,
                                                double baseC, double altitudeC, float downfall,
                                                SeasonCalculator.SeasonResult season) {
        double seasonalBaseC = baseC + season.tempOffsetC();

        boolean hasSky = level.canSeeSky(pos);
        if (!hasSky) {
            double blend = RealTempConfig.CAVE_BLEND_FACTOR.get();
            double caveBaseline = RealTempConfig.CAVE_BASELINE_C.get();
            // Blend 0 keeps the outside seasonal value, blend 1 returns the fixed cave baseline;
            // diurnal, sun and weather terms are skipped entirely when sky is not visible.
            double sheltered = (seasonalBaseC + altitudeC) * (1.0 - blend) + caveBaseline * blend;
            // Deliberately pass hasSky=false: feels-like uses the sheltered value
            // without wind chill or heat index.
            return new AirReading(sheltered, false, false);
        }

        // Solar elevation factor, peaked at midday (t = 0.25).
        long dayTime = level.getDayTime() % 24000L;
        // Java's % keeps the sign of the dividend, so a negative day time leaves a negative
        // remainder; shifting by one day keeps t in [0, 1).
        if (dayTime < 0) dayTime += 24000L;
        double t = dayTime / 24000.0;
        // Clamped at zero so the sun term vanishes from t = 0.5 to t = 1; at t = 0.25 the cosine
        // is 1 and the full bonus applies, at t = 0.125 it is about 0.71.
        double solarElevationFactor = Math.max(0.0, Math.cos((t - 0.25) * 2.0 * Math.PI));

        boolean isDay = level.isDay();
        // Precipitation only counts when it actually falls on the player's position.
        boolean rainingHere = isRainingOnPlayer(level, pos);
        // Rain takes precedence, so snow is only tested when no rain falls here and the two
        // penalties never stack.
        boolean snowingHere = !rainingHere && isSnowingOnPlayer(level, pos, biome);
        boolean precipitating = rainingHere || snowingHere;

        // ONE diurnal term. Biome scaling and seasonal multiplier are already folded into
        // the effective amplitude.
        double diurnalC = calculateDiurnalOffsetC(t, downfall, season.diurnalMultiplier());

        // The sun bonus scales with solar elevation and is dropped whenever precipitation reaches
        // this position.
        double sunBonusC = (isDay && !precipitating)
                ? RealTempConfig.DIRECT_SUN_BONUS_C.get() * solarElevationFactor
                : 0.0;

        double weatherC = 0.0;
        if (rainingHere) {
            weatherC = -RealTempConfig.RAIN_PENALTY_C.get();
        } else if (snowingHere) {
            weatherC = -RealTempConfig.SNOW_PENALTY_C.get();
        }

        double actualC = seasonalBaseC + altitudeC + diurnalC + sunBonusC + weatherC;
        return new AirReading(actualC, precipitating, true);
    }

    /**
     * Returns the warming bonus (°C) a player receives from nearby lit campfires.
     *
     * Each lit campfire within the scan radius contributes the configured peak heat
     * (soul campfires scaled by their heat ratio), attenuated by inverse-square distance.
     * The total is multiplied by the enclosure factor and clamped to
     * {@link RealTempConfig#CAMPFIRE_MAX_HEAT_C}.
     *
     * @return heat bonus in °C, or 0 when no lit campfire is within scan radius
     */
    private static double calculateCampfireHeatBonusC(Level level, BlockPos playerPos) {
        int maxRadius = RealTempConfig.CAMPFIRE_SCAN_RADIUS.get();
        double peakHeatC = RealTempConfig.CAMPFIRE_PEAK_HEAT_C.get();
        double soulRatio = RealTempConfig.SOUL_CAMPFIRE_HEAT_RATIO.get();
        int maxRadiusSq = maxRadius * maxRadius;
        // The vertical scan is capped at 4 blocks even when the horizontal radius is larger, which
        // bounds the number of block reads per call.
        int vertRange = Math.min(4, maxRadius);

        double totalHeatC = 0.0;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        // Scan a sphere around the player, vertically limited to vertRange.
        for (int dx = -maxRadius; dx <= maxRadius; dx++) {
            for (int dz = -maxRadius; dz <= maxRadius; dz++) {
                // Skips columns outside the horizontal circle before reading any blocks in them.
                if (dx * dx + dz * dz > maxRadiusSq) continue;
                for (int dy = -vertRange; dy <= vertRange; dy++) {
                    int distSq = dx * dx + dz * dz + dy * dy;
                    if (distSq > maxRadiusSq) continue;

                    mutable.setWithOffset(playerPos, dx, dy, dz);
                    BlockState state = level.getBlockState(mutable);
                    // Air blocks cannot be campfires, so this skips the state checks for the
                    // common case.
                    if (state.isAir()) continue;

                    double campfireMultiplier;
                    if (state.is(Blocks.CAMPFIRE) && state.getValue(BlockStateProperties.LIT)) {
                        campfireMultiplier = 1.0;
                    } else if (state.is(Blocks.SOUL_CAMPFIRE) && state.getValue(BlockStateProperties.LIT)) {
                        campfireMultiplier = soulRatio;
                    } else {
                        continue;
                    }

                    // Inverse-square falloff, clamped near zero to avoid div-by-zero.
                    double softenedDistSq = Math.max(1.0, distSq);
                    totalHeatC += peakHeatC * campfireMultiplier / softenedDistSq;
                }
            }
        }

        // Skips the enclosure scan when no lit campfire was found.
        if (totalHeatC <= 0.0) return 0.0;

        double enclosure = calculateEnclosureFactor(level, playerPos);
        // The enclosure factor is applied before the cap, so a room can raise heat only up to the
        // configured maximum.
        return Math.min(RealTempConfig.CAMPFIRE_MAX_HEAT_C.get(), totalHeatC * enclosure);
    }

    /**
     * Returns a multiplier applied to campfire heat based on how many of the four
     * cardinal sides are blocked within {@link RealTempConfig#CAMPFIRE_WALL_CHECK_RADIUS} blocks.
     * Under open sky the factor is 1.0; under a ceiling it is the base factor plus a bonus per wall.
     */
    private static double calculateEnclosureFactor(Level level, BlockPos pos) {
        boolean hasCeiling = !level.canSeeSky(pos);
        // Open sky means no enclosure effect at all, regardless of nearby walls.
        if (!hasCeiling) return 1.0;

        int wallCheckRadius = RealTempConfig.CAMPFIRE_WALL_CHECK_RADIUS.get();
        int wallCount = 0;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            int stepX = dir.getStepX();
            int stepZ = dir.getStepZ();
            for (int d = 1; d <= wallCheckRadius; d++) {
                mutable.setWithOffset(pos, stepX * d, 0, stepZ * d);
                // Counts at most one wall per direction: the first non-air block within the radius
                // at the player's height ends that direction's search.
                if (!level.getBlockState(mutable).isAir()) {
                    wallCount++;
                    break;
                }
            }
        }

        double baseEnclosure = RealTempConfig.CAMPFIRE_ENCLOSURE_BASE_FACTOR.get();
        double perWallBonus = RealTempConfig.CAMPFIRE_ENCLOSURE_PER_WALL_BONUS.get();
        // With base 1.0, bonus 0.25 and three walls, the factor is 1.75; between 0 and 4 walls are
        // possible.
        return baseEnclosure + wallCount * perWallBonus;
    }

    /**
     * Daily temperature wave:
     *
     * <ul>
     *   <li><b>Day (t &lt; 0.5):</b> sine starting at −amplitude at sunrise (t = 0),
     *       stretched by the configured peak lag so the maximum falls after noon.</li>
     *   <li><b>Night (t ≥ 0.5):</b> starting from the sunset value, the
     *       temperature decays <em>exponentially</em> toward −amplitude using
     *       {@link RealTempConfig#NIGHT_COOLING_DECAY_CONSTANT}, so there is no
     *       jump at sunset.</li>
     * </ul>
     */
    private static double calculateDiurnalOffsetC(double t, float downfall, double seasonDiurnalMultiplier) {
        double amplitude = effectiveDiurnalAmplitudeC(downfall, seasonDiurnalMultiplier);
        double lagFraction = RealTempConfig.DIURNAL_PEAK_LAG_HOURS.get() / 24.0;
        // With a 3-hour lag, lagFraction = 0.125 and daySpan = 0.75, so the day sine peaks at t =
        // 0.375 instead of 0.25.
        double daySpan = 0.5 + 2.0 * lagFraction;   // half-period of the day sine, stretched by the lag

        if (t < 0.5) {
            // DAY: sine wave peaking at t = daySpan / 2.
            double dayFraction = Math.sin(Math.PI * t / daySpan);
            return -amplitude + 2.0 * amplitude * dayFraction;
        } else {
            // NIGHT: exponential decay from the sunset value toward −amplitude.
            // Compute the temperature at the sunset boundary (t = 0.5).
            double sunsetFraction = Math.sin((Math.PI / 2.0) / daySpan);
            double sunsetC = -amplitude + 2.0 * amplitude * sunsetFraction;

            // nightProgress goes 0→1 across the night half of the cycle.
            double nightProgress = (t - 0.5) / 0.5;
            double decayConstant = RealTempConfig.NIGHT_COOLING_DECAY_CONSTANT.get();
            // Exponential decay from sunsetC toward −amplitude.
            return -amplitude + (sunsetC + amplitude) * Math.exp(-decayConstant * nightProgress);
        }
    }

    private static double effectiveDiurnalAmplitudeC(float downfall, double seasonDiurnalMultiplier) {
        double arid = RealTempConfig.DIURNAL_AMPLITUDE_ARID_MULTIPLIER.get();
        double humid = RealTempConfig.DIURNAL_AMPLITUDE_HUMID_MULTIPLIER.get();
        // Linear in downfall: 0 gives the arid multiplier, 1 gives the humid one, 0.5 gives their
        // midpoint.
        double biomeMultiplier = arid + (humid - arid) * downfall;
        return RealTempConfig.DIURNAL_AMPLITUDE_C.get() * biomeMultiplier * seasonDiurnalMultiplier;
    }

    /**
     * Applies wind chill (cold) or heat index (hot) to the actual air temperature so an exposed
     * player reports a perceived value that can diverge materially from the raw air reading.
     */
    private static double applyWindChillOrHeatIndex(Level level, double ambientC,
                                                    float downfall, double blocksAboveSea, boolean precipitating) {
        double windMph = synthesizeWindMph(level, blocksAboveSea, precipitating);
        // The 3 mph threshold matches the lower wind limit of the wind-chill formula; below it the
        // cold path is skipped and the value may fall through to the heat-index test or pass
        // through unchanged.
        if (ambientC <= RealTempConfig.WIND_CHILL_MAX_C.get() && windMph > 3.0) {
            return windChillC(ambientC, windMph);
        }
        // Reached only when wind chill did not apply; configuration decides whether the cold and
        // hot ranges overlap.
        if (ambientC >= RealTempConfig.HEAT_INDEX_MIN_C.get()) {
            double humidityPercent = synthesizeHumidityPercent(downfall, precipitating);
            return heatIndexC(ambientC, humidityPercent);
        }
        return ambientC;
    }

    /**
     * Water temperature target: surface baseline plus altitude lapse. Below the equilibrium it is
     * blended toward the equilibrium; above it, the excess over the equilibrium is damped.
     */
    private static double calculateWaterTargetC(double baseC, double altitudeC) {
        double waterBaseC = baseC + altitudeC;
        double equilibriumC = RealTempConfig.WATER_EQUILIBRIUM_C.get();
        if (waterBaseC < equilibriumC) {
            double blend = RealTempConfig.WATER_COLD_BLEND_FACTOR.get();
            // With equilibrium 20, blend 0.5 and water base 0, the result is 10 °C.
            return waterBaseC * (1.0 - blend) + equilibriumC * blend;
        }
        double dampen = RealTempConfig.WATER_WARM_DAMPEN_FACTOR.get();
        // With equilibrium 20, dampen 0.5 and water base 30, the result is 25 °C.
        return equilibriumC + (waterBaseC - equilibriumC) * (1.0 - dampen);
    }

    /**
     * Wind-chill formula (valid for T ≤ 10 °C, V &gt; 3 mph).
     * Inputs: air °C, wind mph. Output: wind-chill °C.
     */
    private static double windChillC(double ambientC, double windMph) {
        // The formula is in Fahrenheit and mph, so the input is converted and the result converted
        // back.
        double tF = ambientC * 9.0 / 5.0 + 32.0;
        double windPow = Math.pow(windMph, 0.16);
        double wctF = 35.74 + 0.6215 * tF - 35.75 * windPow + 0.4275 * tF * windPow;
        return (wctF - 32.0) * 5.0 / 9.0;
    }

    /**
     * NWS heat-index regression (Rothfusz). Inputs: air °C, relative humidity percent.
     * Applies the standard low-humidity and high-humidity adjustment terms.
     * Output: heat-index °C.
     */
    private static double heatIndexC(double ambientC, double humidityPercent) {
        double tF = ambientC * 9.0 / 5.0 + 32.0;
        double rh = humidityPercent;
        // Rothfusz regression.
        double hiF = -42.379
                + 2.04901523 * tF
                + 10.14333127 * rh
                - 0.22475541 * tF * rh
                - 6.83783e-3 * tF * tF
                - 5.481717e-2 * rh * rh
                + 1.22874e-3 * tF * tF * rh
                + 8.5282e-4 * tF * rh * rh
                - 1.99e-6 * tF * tF * rh * rh;
        // Low-humidity adjustment (NWS rule: applies RH < 13 % and 80 °F ≤ T ≤ 112 °F).
        if (rh < 13.0 && tF >= 80.0 && tF <= 112.0) {
            // The adjustment is largest at 95 °F, where the square-root factor is 1, and the
            // branch bounds keep the square-root argument non-negative.
            double adj = ((13.0 - rh) / 4.0) * Math.sqrt((17.0 - Math.abs(tF - 95.0)) / 17.0);
            hiF -= adj;
        }
        // High-humidity adjustment (NWS rule: RH > 85 %, 80 °F ≤ T ≤ 87 °F).
        else if (rh > 85.0 && tF >= 80.0 && tF <= 87.0) {
            // At 80 °F and 95 % humidity this adds (1.0) × (1.4) = 1.4 °F.
            double adj = ((rh - 85.0) / 10.0) * ((87.0 - tF) / 5.0);
            hiF += adj;
        }
        return (hiF - 32.0) * 5.0 / 9.0;
    }

    /**
     * Synthesize how much wind the player is exposed to: a configured base, a flat open-sky
     * bonus, a capped altitude bonus, and a storm component during precipitation
     * (full when thundering, half otherwise).
     */
    private static double synthesizeWindMph(Level level, double blocksAboveSea, boolean precipitating) {
        double wind = RealTempConfig.WIND_BASE_MPH.get()
                + RealTempConfig.WIND_OPEN_SKY_BONUS_MPH.get();
        double altitudeBonus = Math.min(RealTempConfig.WIND_ALTITUDE_BONUS_CAP_MPH.get(),
                (blocksAboveSea / 1000.0) * RealTempConfig.WIND_ALTITUDE_BONUS_PER_1000_BLOCKS_MPH.get());
        wind += altitudeBonus;
        if (precipitating) {
            // Thunder only adds wind while precipitation reaches the player; a non-thundering
            // storm gives half the storm bonus.
            wind += level.isThundering()
                    ? RealTempConfig.WIND_STORM_BONUS_MPH.get()
                    : RealTempConfig.WIND_STORM_BONUS_MPH.get() * 0.5;
        }
        return wind;
    }

    /**
     * Synthesize relative humidity percentage based on biome downfall and current precipitation.
     * Formula: base_humidity + (downfall_factor * downfall_value) + (precipitation_bonus if raining/snowing),
     * capped at 100.
     */
    private static double synthesizeHumidityPercent(float downfall, boolean precipitating) {
        double humidity = RealTempConfig.HUMIDITY_BASE_PERCENT.get()
                + downfall * RealTempConfig.HUMIDITY_DOWNFALL_SCALE.get();
        if (precipitating) {
            humidity += RealTempConfig.HUMIDITY_PRECIPITATION_BONUS.get();
        }
        // Only the upper bound is clamped; a low base and zero downfall are not raised.
        return Math.min(100.0, humidity);
    }

    /** True when rain is actually falling on the player's position. */
    public static boolean isRainingOnPlayer(Level level, BlockPos pos) {
        return level.isRainingAt(pos);
    }

    /**
     * True when snow is falling on the player's position: the level is raining, the position can see
     * the sky, nothing in MOTION_BLOCKING is above it, and the biome precipitation there is snow.
     */
    public static boolean isSnowingOnPlayer(Level level, BlockPos pos, Biome biome) {
        if (!level.isRaining()) return false;
        // Level weather is global: if the position cannot see sky, no snow reaches it
        // (caves, buildings without a hole).
        if (!level.canSeeSky(pos)) return false;
        // A MOTION_BLOCKING surface above the position stops snow even when sky visibility passes.
        if (level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, pos).getY() > pos.getY()) {
            return false;
        }
        return biome.getPrecipitationAt(pos) == Biome.Precipitation.SNOW;
    }

    // ---------- Armor insulation ----------

    /** Material path → insulation weight. Matching uses the key path only, ignoring the namespace. */
    private static final Map<String, Float> MATERIAL_INSULATION = buildMaterialTable();

    /**
     * Returns an armor insulation value in °C, capped at 8: the summed insulation of the worn
     * armor, scaled by the cold insulation factor when the reference temperature is below the
     * anchor, otherwise by the heat penalty factor.
     */
    public static double calculateArmorInsulationBonus(Player player, double referenceC, double anchorC) {
        double totalInsulation = 0.0;
        for (ItemStack stack : player.getArmorSlots()) {
            totalInsulation += insulationFor(stack);
        }
        // No armor, or only unrecognized non-armor items, yields exactly zero regardless of the
        // factor.
        if (totalInsulation <= 0.0) return 0.0;

        double factor = referenceC < anchorC
                ? RealTempConfig.ARMOR_COLD_INSULATION_FACTOR.get()
                : RealTempConfig.ARMOR_HEAT_PENALTY_FACTOR.get();
        // Capped at 8 °C; four leather pieces sum to 6.4 before the factor.
        return Math.min(8.0, totalInsulation * factor);
    }

    private static double insulationFor(ItemStack stack) {
        // Empty slots and non-armor items add nothing.
        if (stack.isEmpty() || !(stack.getItem() instanceof ArmorItem armorItem)) return 0.0;
        // 1) Prefer an explicit material match where one exists in the table.
        Holder<ArmorMaterial> material = armorItem.getMaterial();
        // Only the path of the material key is looked up, so a material from any namespace with a
        // listed path gets that table value.
        Float byMaterial = material.unwrapKey()
                .map(key -> key.location().getPath())
                .map(MATERIAL_INSULATION::get)
                .orElse(null);
        if (byMaterial != null) return byMaterial;
        // 2) Fall back to vanilla defense when the piece has no recognized material.
        return armorItem.getDefense() * 0.3;
    }

    private static Map<String, Float> buildMaterialTable() {
        // Built once when the class loads and only read afterwards.
        Map<String, Float> map = new HashMap<>();
        map.put("leather", 1.6f);
        map.put("chainmail", 0.5f);
        map.put("iron", 0.7f);
        map.put("gold", 0.6f);
        map.put("diamond", 0.9f);
        map.put("netherite", 1.0f);
        map.put("turtle", 1.0f);
        return map;
    }

    private TemperatureCalculator() {}
}
