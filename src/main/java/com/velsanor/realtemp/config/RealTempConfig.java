/*
 * Declares every tunable value of the temperature system as a typed NeoForge config entry and
 * assembles them into one ModConfigSpec. A single static initializer walks a
 * ModConfigSpec.Builder. It pushes a named section, defines entries with their file comment,
 * default and allowed range, then pops back out, so each entry's path in the config file follows
 * that push/pop nesting. The finished spec is stored in SPEC, and the public static final holders
 * are what other code reads at runtime. The class has no instance state and cannot be
 * instantiated.
 */
package com.velsanor.realtemp.config;

import com.velsanor.realtemp.common.RealTempSeason;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * All balance-tunable values. Values are grouped into sections, each with a comment explaining
 * what it actually controls.
 */
public final class RealTempConfig {

    /**
     * Assigned last in the static block, from the same builder that created every holder below, so
     * the holders only yield file values once a config has been loaded against this spec.
     */
    public static final ModConfigSpec SPEC;

    // --- Display (HUD) ---
    public static final ModConfigSpec.BooleanValue HUD_ENABLED;
    /**
     * The HUD toggles are independent booleans with no dependency on HUD_ENABLED expressed in the
     * spec; all of them default to true except showSeasonProgress, which defaults to false.
     */
    public static final ModConfigSpec.BooleanValue HUD_SHOW_ACTUAL_TEMP;
    public static final ModConfigSpec.BooleanValue HUD_SHOW_FEELS_LIKE_TEMP;
    public static final ModConfigSpec.BooleanValue HUD_SHOW_BODY_TEMP;
    public static final ModConfigSpec.BooleanValue HUD_SHOW_SEASON;
    public static final ModConfigSpec.BooleanValue HUD_SHOW_SEASON_PROGRESS;
    public static final ModConfigSpec.BooleanValue HUD_SHOW_STATUS_LABEL;
    public static final ModConfigSpec.BooleanValue HUD_SHOW_EXPOSURE_BAR;
    /**
     * Enum entries accept only constant names of their enum type in the file; HUD_POSITION
     * defaults to TOP_LEFT and TEMPERATURE_UNIT to CELSIUS.
     */
    public static final ModConfigSpec.EnumValue<HudPosition> HUD_POSITION;
    public static final ModConfigSpec.EnumValue<TemperatureUnit> TEMPERATURE_UNIT;

    // --- Climate model ---
    public static final ModConfigSpec.DoubleValue LAPSE_RATE_C_PER_1000_BLOCKS;
    /**
     * Read together with BIOME_TEMP_SCALE: the anchor fixes the Celsius value at biome temperature
     * 0.8, and the scale sets how many degrees each whole unit away from 0.8 adds or removes, so
     * with defaults a biome one unit warmer than Plains maps to 20 + 16 = 36C.
     */
    public static final ModConfigSpec.DoubleValue BIOME_TEMP_ANCHOR_C;
    public static final ModConfigSpec.DoubleValue BIOME_TEMP_SCALE;
    public static final ModConfigSpec.DoubleValue DIURNAL_AMPLITUDE_C;
    public static final ModConfigSpec.DoubleValue DIURNAL_PEAK_LAG_HOURS;
    public static final ModConfigSpec.DoubleValue NIGHT_COOLING_DECAY_CONSTANT;
    /**
     * The arid and humid multipliers describe the two ends of the downfall range, 0.0 and 1.0;
     * with defaults the base 5C half-swing becomes 8C (a 16C peak-to-trough range) at the dry end
     * and 2C (a 4C range) at the wet end.
     */
    public static final ModConfigSpec.DoubleValue DIURNAL_AMPLITUDE_ARID_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue DIURNAL_AMPLITUDE_HUMID_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue DIRECT_SUN_BONUS_C;
    public static final ModConfigSpec.DoubleValue RAIN_PENALTY_C;
    public static final ModConfigSpec.DoubleValue SNOW_PENALTY_C;
    /**
     * CAVE_BASELINE_C and CAVE_BLEND_FACTOR work as a pair; the factor's range is held to exactly
     * 0.0 to 1.0, so the file cannot set a weight beyond full replacement by the baseline.
     */
    public static final ModConfigSpec.DoubleValue CAVE_BASELINE_C;
    public static final ModConfigSpec.DoubleValue CAVE_BLEND_FACTOR;
    public static final ModConfigSpec.DoubleValue WET_COLD_PENALTY_C;

    // --- Seasons ---
    public static final ModConfigSpec.BooleanValue SEASONS_ENABLED;
    /**
     * Integer day count from 1 to 365; a year is four seasons, so the default 28 gives 112 days
     * and the maximum gives 1460.
     */
    public static final ModConfigSpec.IntValue DAYS_PER_SEASON;
    public static final ModConfigSpec.EnumValue<RealTempSeason> SEASON_START;
    /**
     * Integer days from 0 to 30, where 0 means no blending; the described 49% cap is 13.72 days at
     * the default season length, and the 30-day maximum is only reachable without capping once
     * daysPerSeason is 62 or more.
     */
    public static final ModConfigSpec.IntValue SEASON_TRANSITION_DAYS;
    public static final ModConfigSpec.DoubleValue SEASON_ARID_AMPLIFICATION;
    public static final ModConfigSpec.DoubleValue SEASON_TROPICAL_DAMPENING;
    /**
     * Each seasonal offset has its own range of -30 to 30, and nothing here requires summer to be
     * warmer than winter, so swapped values load as given.
     */
    public static final ModConfigSpec.DoubleValue SPRING_TEMP_OFFSET_C;
    public static final ModConfigSpec.DoubleValue SUMMER_TEMP_OFFSET_C;
    public static final ModConfigSpec.DoubleValue AUTUMN_TEMP_OFFSET_C;
    public static final ModConfigSpec.DoubleValue WINTER_TEMP_OFFSET_C;
    /**
     * With the default 5C base amplitude, these multipliers give half-swings of 5C in spring,
     * 4.25C in summer, 5.25C in autumn and 6C in winter, before any biome aridity scaling.
     */
    public static final ModConfigSpec.DoubleValue SPRING_DIURNAL_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue SUMMER_DIURNAL_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue AUTUMN_DIURNAL_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue WINTER_DIURNAL_MULTIPLIER;

    // --- Wetness ---
    public static final ModConfigSpec.DoubleValue WETNESS_GAIN_RAIN_PER_TICK;
    /**
     * Rates are per tick at the usual 20 ticks per second. Taking wetness as running from 0 to 1,
     * as the penalty description states, the defaults soak a player in rain in about 667 ticks (33
     * s) and in water in 50 ticks (2.5 s), and dry them fully in 1250 ticks (about 62 s).
     */
    public static final ModConfigSpec.DoubleValue WETNESS_GAIN_WATER_PER_TICK;
    public static final ModConfigSpec.DoubleValue WETNESS_DRY_RATE_PER_TICK;

    // --- Armor ---
    public static final ModConfigSpec.DoubleValue ARMOR_COLD_INSULATION_FACTOR;
    /**
     * Both armor factors range from 0 to 5, where 0 turns that effect off; by default heat
     * worsening (0.6) is weaker than cold relief (1.0).
     */
    public static final ModConfigSpec.DoubleValue ARMOR_HEAT_PENALTY_FACTOR;

    // --- Body temperature / vitals ---
    public static final ModConfigSpec.DoubleValue COLD_ONSET_C;
    /**
     * The onset pair bounds the comfortable feels-like band, 10C to 30C by default. Each range is
     * checked on its own, so the spec accepts a cold onset set above the heat onset.
     */
    public static final ModConfigSpec.DoubleValue HEAT_ONSET_C;
    public static final ModConfigSpec.DoubleValue WET_COLD_RISK_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue WET_HEAT_RELIEF_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue BODY_NORMAL_C;
    /**
     * The tier thresholds are ordered by default (35 > 32 > 28 for cold, 38 < 39 < 40 for heat).
     * Each range is validated separately, so their order relative to one another and to
     * BODY_NORMAL_C is kept only by the values chosen in the file.
     */
    public static final ModConfigSpec.DoubleValue HYPOTHERMIA_MILD_C;
    public static final ModConfigSpec.DoubleValue HYPOTHERMIA_MODERATE_C;
    public static final ModConfigSpec.DoubleValue HYPOTHERMIA_SEVERE_C;
    public static final ModConfigSpec.DoubleValue HYPERTHERMIA_MILD_C;
    public static final ModConfigSpec.DoubleValue HEAT_EXHAUSTION_C;
    public static final ModConfigSpec.DoubleValue HEATSTROKE_C;
    /**
     * With defaults, a player who entered mild hypothermia at 35C would need to climb back to
     * 35.3C before that tier clears, per the buffer described below.
     */
    public static final ModConfigSpec.DoubleValue TIER_HYSTERESIS_C;
    /**
     * At 20 ticks per second, the default cooling rate is 0.009C per second, about 0.54C per
     * minute at severity 1.0. Going from 37C to the 35C mild line therefore takes about 3.7
     * minutes before wetness, immersion or the severity curve change the rate. The heating default
     * works out to 0.42C per minute, about 2.4 minutes from 37C to the 38C mild heat line.
     */
    public static final ModConfigSpec.DoubleValue BODY_COOLING_RATE_C_PER_TICK;
    public static final ModConfigSpec.DoubleValue BODY_HEATING_RATE_C_PER_TICK;
    /**
     * As a time constant, 60 s means each minute back in the safe range shrinks the remaining gap
     * to normal to about 37% of what it was; a body at 34C would be near 35.9C after one minute.
     */
    public static final ModConfigSpec.DoubleValue BODY_RECOVERY_TAU_SECONDS;
    /**
     * Defaults to 4.0 while submerged and, per the description, 2.0 while wading; the lower bound
     * of 1 keeps water from being set to slow the drift.
     */
    public static final ModConfigSpec.DoubleValue WATER_IMMERSION_RATE_MULTIPLIER;
    /**
     * The floor's range of 0 to 37 and the ceiling's range of 37 to 60 meet at 37, so the two
     * bounds cannot cross each other; the 24C default sits 4C below severe hypothermia and the 42C
     * default sits 2C above heatstroke.
     */
    public static final ModConfigSpec.DoubleValue BODY_MIN_C;
    public static final ModConfigSpec.DoubleValue BODY_MAX_C;
    /**
     * Intervals are integer ticks with a minimum of 1; the default 60 ticks is a pulse every 3
     * seconds, so at 1.0 damage per pulse the player loses 20 health points per minute in either
     * severe tier.
     */
    public static final ModConfigSpec.IntValue SEVERE_COLD_DAMAGE_INTERVAL_TICKS;
    public static final ModConfigSpec.DoubleValue SEVERE_COLD_DAMAGE_AMOUNT;
    public static final ModConfigSpec.IntValue SEVERE_HEAT_DAMAGE_INTERVAL_TICKS;
    public static final ModConfigSpec.DoubleValue SEVERE_HEAT_DAMAGE_AMOUNT;
    /**
     * The default 100 ticks is one hunger point every 5 seconds, or 12 per minute.
     */
    public static final ModConfigSpec.IntValue MODERATE_HUNGER_INTERVAL_TICKS;

    // --- Wind synthesis ---
    public static final ModConfigSpec.DoubleValue WIND_BASE_MPH;
    /**
     * With defaults, an exposed position in a thunderstorm high enough to hit the altitude cap
     * adds up to 3 + 7 + 25 + 15 = 50 mph; the 10 mph per 1000 blocks bonus reaches its 25 mph cap
     * at 2500 blocks above sea level.
     */
    public static final ModConfigSpec.DoubleValue WIND_OPEN_SKY_BONUS_MPH;
    public static final ModConfigSpec.DoubleValue WIND_ALTITUDE_BONUS_PER_1000_BLOCKS_MPH;
    public static final ModConfigSpec.DoubleValue WIND_ALTITUDE_BONUS_CAP_MPH;
    public static final ModConfigSpec.DoubleValue WIND_STORM_BONUS_MPH;

    // --- Humidity synthesis ---
    public static final ModConfigSpec.DoubleValue HUMIDITY_BASE_PERCENT;
    /**
     * Defaults give 20% humidity at downfall 0.0 and 90% at downfall 1.0, and adding the 15%
     * precipitation bonus reaches 105% for the wettest biome in rain. Each range tops out at 100
     * on its own, so nothing in this spec holds their sum to 100.
     */
    public static final ModConfigSpec.DoubleValue HUMIDITY_DOWNFALL_SCALE;
    public static final ModConfigSpec.DoubleValue HUMIDITY_PRECIPITATION_BONUS;

    // --- NWS formula validity ranges (matches official F thresholds) ---
    public static final ModConfigSpec.DoubleValue WIND_CHILL_MAX_C;   // 10C = 50F, NWS standard.
    /**
     * 80F is exactly 26.67C, rounded here to 26.7. Between the 10C wind chill ceiling and this
     * floor lies a band where, by these descriptions, neither formula applies.
     */
    public static final ModConfigSpec.DoubleValue HEAT_INDEX_MIN_C;   // 26.7C = 80F, NWS standard.

    // --- Water body temperature ---
    public static final ModConfigSpec.DoubleValue WATER_EQUILIBRIUM_C;
    /**
     * Both water factors are 0-to-1 weights, so either can at most fully replace the raw
     * temperature with its target.
     */
    public static final ModConfigSpec.DoubleValue WATER_COLD_BLEND_FACTOR;
    public static final ModConfigSpec.DoubleValue WATER_WARM_DAMPEN_FACTOR;

    // --- Non-linear severity curve ---
    public static final ModConfigSpec.DoubleValue SEVERITY_CURVE_EXPONENT;
    /**
     * The cap's range starts at 1.0, so it cannot clip severity below the 1.0 anchor that the body
     * rates are defined at. With exponent 1.4, a power curve through 1.0 reaches the 4.0 cap at
     * about 2.69 times the anchor distance, roughly 40C below the cold onset.
     */
    public static final ModConfigSpec.DoubleValue SEVERITY_MAX_MULTIPLIER;

    // --- Campfire / heat sources ---
    public static final ModConfigSpec.BooleanValue CAMPFIRE_ENABLED;
    /**
     * An integer radius from 1 to 20 blocks; the description says it is scanned each tick, so
     * raising it increases the blocks checked on every tick.
     */
    public static final ModConfigSpec.IntValue CAMPFIRE_SCAN_RADIUS;
    /**
     * With defaults, one campfire gives 10C at 1 block, 2.5C at 2 blocks and about 1.1C at 3
     * blocks; a soul campfire at the 0.5 ratio gives 5C at 1 block.
     */
    public static final ModConfigSpec.DoubleValue CAMPFIRE_PEAK_HEAT_C;
    public static final ModConfigSpec.DoubleValue CAMPFIRE_MAX_HEAT_C;
    /**
     * With defaults, a roof alone gives 1.35 times the heat and a roof plus all four walls gives
     * 1.35 + 4 * 0.16 = 1.99 times. One campfire 1 block away in a closed room would reach 19.9C
     * and be held to the 18C combined cap.
     */
    public static final ModConfigSpec.DoubleValue CAMPFIRE_ENCLOSURE_BASE_FACTOR;
    public static final ModConfigSpec.DoubleValue CAMPFIRE_ENCLOSURE_PER_WALL_BONUS;
    public static final ModConfigSpec.IntValue CAMPFIRE_WALL_CHECK_RADIUS;
    public static final ModConfigSpec.DoubleValue SOUL_CAMPFIRE_HEAT_RATIO;

    static {
        // Every holder comes from this one builder. Each push must be matched by a pop in order,
        // so that later entries land in the intended section of the file.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // Entries defined before the matching pop get file paths under display, such as
        // display.hudEnabled.
        b.comment("Heads-up display settings").push("display");
        // The translation key labels the entry on a config screen, while the define key is the
        // name written in the file. Renaming the define key makes existing files' old entry count
        // as absent, and the entry falls back to its default.
        HUD_ENABLED = b
                .comment("Show the felt-temperature readout on the HUD.")
                .translation("realtemp.config.hudEnabled")
                .define("hudEnabled", true);
        HUD_SHOW_ACTUAL_TEMP = b
                .comment("Show the objective 'Actual' temperature line (no wind/humidity/personal-gear adjustment).")
                .translation("realtemp.config.showActualTemp")
                .define("showActualTemp", true);
        HUD_SHOW_FEELS_LIKE_TEMP = b
                .comment("Show the 'Feels Like' line (Actual run through the real Wind Chill / Heat Index formula).")
                .translation("realtemp.config.showFeelsLikeTemp")
                .define("showFeelsLikeTemp", true);
        HUD_SHOW_BODY_TEMP = b
                .comment("Show the 'Body' line - your real core temperature (37C normal), which actually drives cold/heat exposure.")
                .translation("realtemp.config.showBodyTemp")
                .define("showBodyTemp", true);
        HUD_SHOW_SEASON = b
                .comment("Show the current season (Spring/Summer/Autumn/Winter) on the HUD.")
                .translation("realtemp.config.showSeason")
                .define("showSeason", true);
        HUD_SHOW_SEASON_PROGRESS = b
                .comment("Show the day number within the current season alongside the season name (e.g. 'Winter · Day 15/28').")
                .translation("realtemp.config.showSeasonProgress")
                .define("showSeasonProgress", false);
        HUD_SHOW_STATUS_LABEL = b
                .comment("Show a status word (e.g. 'Cold', 'Hypothermia risk') under the temperature lines.")
                .translation("realtemp.config.showStatusLabel")
                .define("showStatusLabel", true);
        HUD_SHOW_EXPOSURE_BAR = b
                .comment("Show a small exposure meter bar while cold/heat stress is building up.")
                .translation("realtemp.config.showExposureBar")
                .define("showExposureBar", true);
        HUD_POSITION = b
                .comment("Where to draw the felt-temperature readout on screen.")
                .translation("realtemp.config.hudPosition")
                .defineEnum("hudPosition", HudPosition.TOP_LEFT);
        TEMPERATURE_UNIT = b
                .comment("Display unit for the HUD. Internal calculations always stay in Celsius.")
                .translation("realtemp.config.temperatureUnit")
                .defineEnum("temperatureUnit", TemperatureUnit.CELSIUS);
        b.pop();

        b.comment("Climate model: turns biome temperature + altitude + weather + time of day + sunlight",
                "into the 'Actual'/'Feels Like' felt temperatures, in degrees Celsius.").push("climate");
        // defineInRange stores the default together with the bounds, and the spec does not accept
        // a file value outside those bounds as written.
        LAPSE_RATE_C_PER_1000_BLOCKS = b
                .comment("Environmental lapse rate: degrees C colder per 1000 blocks above sea level.")
                .defineInRange("lapseRatePer1000Blocks", 6.5, 0.0, 50.0);
        BIOME_TEMP_ANCHOR_C = b
                .comment("Real-world temperature (C) assigned to a 'temperate' biome (Minecraft temperature 0.8, e.g. Plains).",
                        "This also doubles as the 'comfortable' reference point used by the armor insulation model.")
                .defineInRange("biomeTemperatureAnchorC", 20.0, -50.0, 50.0);
        BIOME_TEMP_SCALE = b
                .comment("Degrees C represented by each whole unit of Minecraft biome temperature above/below the anchor.")
                .defineInRange("biomeTemperatureScale", 16.0, 1.0, 60.0);
        DIURNAL_AMPLITUDE_C = b
                .comment("Base day/night swing in degrees C (half the full peak-to-trough range), before the per-biome",
                        "aridity scaling below is applied. Only applied with sky access.")
                .defineInRange("dayNightAmplitudeC", 5.0, 0.0, 30.0);
        DIURNAL_PEAK_LAG_HOURS = b
                .comment("How many hours after solar noon the daily temperature peak actually lands (real air keeps",
                        "warming after the sun passes overhead due to thermal lag - this is also why the coldest point",
                        "of the day is dawn, not midnight: it just keeps cooling all night with nothing to stop it).")
                .defineInRange("diurnalPeakLagHours", 2.0, 0.0, 6.0);
        NIGHT_COOLING_DECAY_CONSTANT = b
                .comment("How sharply temperature falls overnight from its sunset value towards the next dawn's low.",
                        "Higher = faster initial cooling after sunset, flattening out as it approaches the overnight low.")
                .defineInRange("nightCoolingDecayConstant", 4.0, 0.5, 12.0);
        DIURNAL_AMPLITUDE_ARID_MULTIPLIER = b
                .comment("Multiplier on dayNightAmplitudeC for the driest biomes (downfall 0.0, e.g. Desert/Badlands).",
                        "Real deserts can swing 15-20C+ between day and night thanks to dry, cloudless air.")
                .defineInRange("diurnalAmplitudeAridMultiplier", 1.6, 0.1, 5.0);
        DIURNAL_AMPLITUDE_HUMID_MULTIPLIER = b
                .comment("Multiplier on dayNightAmplitudeC for the most humid biomes (downfall 1.0, e.g. Jungle).",
                        "Real tropical rainforests often see well under 10C of daily swing thanks to humidity trapping heat overnight.")
                .defineInRange("diurnalAmplitudeHumidMultiplier", 0.4, 0.1, 5.0);
        DIRECT_SUN_BONUS_C = b
                .comment("Extra warmth (C) from standing in direct sunlight: clear sky, daytime, not raining/snowing.",
                        "Tracks literal sun position (peaks at solar noon), unlike the day/night swing above which lags.")
                .defineInRange("directSunBonusC", 4.0, 0.0, 30.0);
        RAIN_PENALTY_C = b
                .comment("Cooling (C) applied while rain is actually falling on the player.")
                .defineInRange("rainPenaltyC", 4.0, 0.0, 30.0);
        SNOW_PENALTY_C = b
                .comment("Cooling (C) applied while snow is falling on the player.")
                .defineInRange("snowPenaltyC", 6.0, 0.0, 30.0);
        CAVE_BASELINE_C = b
                .comment("Stable underground/sheltered temperature (C) that positions without sky access drift towards.")
                .defineInRange("caveBaselineC", 13.0, -30.0, 40.0);
        CAVE_BLEND_FACTOR = b
                .comment("How strongly shelter (no sky access) pulls the felt temperature towards caveBaselineC.",
                        "0 = no effect, 1 = fully replaced by the baseline.")
                .defineInRange("caveBlendFactor", 0.7, 0.0, 1.0);
        WET_COLD_PENALTY_C = b
                .comment("Maximum extra cooling (C) from being fully soaked (wetness = 1.0), on top of rain/water penalties.",
                        "Shifts the temperature your body reacts to, not the displayed 'Actual'/'Feels Like' lines.")
                .defineInRange("wetColdPenaltyC", 5.0, 0.0, 30.0);
        b.pop();

        // Season settings go under seasons, with two nested sections opened further down.
        b.comment("Season calendar. The year is divided into Spring / Summer / Autumn / Winter, each lasting",
                "daysPerSeason in-game days. Seasons shift the biome baseline temperature and the size of the",
                "day/night swing, with biome-sensitive scaling: arid biomes (Desert, Badlands) see a larger",
                "seasonal swing than humid ones (Jungle), mirroring the real world. The transition between",
                "seasons is smoothed over a configurable number of days so temperatures don't snap abruptly.",
                "To integrate with Serene Seasons, call SeasonCalculator.setExternalProvider() during mod setup.",
                "Seasons only apply in dimensions with sky light and no bedrock ceiling (Overworld and most",
                "modded overworld-like dimensions); the Nether and End are always season-neutral.")
           .push("seasons");
        SEASONS_ENABLED = b
                .comment("Enable the season system. When false, all seasonal offsets are zero.")
                .translation("realtemp.config.seasonsEnabled")
                .define("seasonsEnabled", true);
        DAYS_PER_SEASON = b
                .comment("Number of in-game days each season lasts (default 28 gives a 112-day year).")
                .defineInRange("daysPerSeason", 28, 1, 365);
        SEASON_START = b
                .comment("Which season begins at world tick 0.")
                .defineEnum("seasonStart", RealTempSeason.SPRING);
        // A transition of 0 days means seasons switch with no blending.
        SEASON_TRANSITION_DAYS = b
                .comment("Days of smooth blending between consecutive seasons.",
                        "Capped automatically to 49% of daysPerSeason so two transitions never overlap.")
                .defineInRange("seasonTransitionDays", 3, 0, 30);
        SEASON_ARID_AMPLIFICATION = b
                .comment("Extra seasonal-temperature swing fraction for the driest biomes (downfall 0.0, e.g. Desert/Badlands).",
                        "0.5 = 50% extra, so a base winter offset of -8C becomes -12C in a desert.")
                .defineInRange("seasonAridAmplification", 0.5, 0.0, 3.0);
        SEASON_TROPICAL_DAMPENING = b
                .comment("Fraction by which humid biomes dampen the seasonal swing (scaled by downfall and biome warmth).",
                        "0.7 means a fully warm-and-wet biome (Jungle) gets ~42% of the base seasonal offset.")
                .defineInRange("seasonTropicalDampening", 0.7, 0.0, 1.0);

        // Both nested sections reuse the keys spring, summer, autumn and winter; they do not clash
        // because each sits under its own pushed path, such as seasons.temperatureOffsets.spring.
        b.comment("Temperature offsets (C) added to the biome baseline for each season.")
         .push("temperatureOffsets");
        SPRING_TEMP_OFFSET_C = b.comment("Biome baseline offset (C) during Spring.")
                .defineInRange("spring", 1.0, -30.0, 30.0);
        SUMMER_TEMP_OFFSET_C = b.comment("Biome baseline offset (C) during Summer.")
                .defineInRange("summer", 8.0, -30.0, 30.0);
        AUTUMN_TEMP_OFFSET_C = b.comment("Biome baseline offset (C) during Autumn.")
                .defineInRange("autumn", -1.0, -30.0, 30.0);
        WINTER_TEMP_OFFSET_C = b.comment("Biome baseline offset (C) during Winter.")
                .defineInRange("winter", -8.0, -30.0, 30.0);
        b.pop();

        b.comment("Multipliers on the day/night amplitude for each season.",
                  "Winter nights stay cold longer (>1.0); tropical-summer nights stay warm (< 1.0).")
         .push("diurnalMultipliers");
        SPRING_DIURNAL_MULTIPLIER = b.comment("Day/night amplitude multiplier during Spring.")
                .defineInRange("spring", 1.0, 0.1, 5.0);
        SUMMER_DIURNAL_MULTIPLIER = b.comment("Day/night amplitude multiplier during Summer (nights stay warm, reducing the swing).")
                .defineInRange("summer", 0.85, 0.1, 5.0);
        AUTUMN_DIURNAL_MULTIPLIER = b.comment("Day/night amplitude multiplier during Autumn.")
                .defineInRange("autumn", 1.05, 0.1, 5.0);
        WINTER_DIURNAL_MULTIPLIER = b.comment("Day/night amplitude multiplier during Winter (cold nights, larger swing).")
                .defineInRange("winter", 1.2, 0.1, 5.0);
        b.pop();

        // Closes seasons itself; this is correct only because the two inner pops above already
        // closed the nested sections.
        b.pop(); // seasons

        b.comment("How quickly the player becomes 'wet' from rain/water, and dries off again.").push("wetness");
        WETNESS_GAIN_RAIN_PER_TICK = b
                .comment("Wetness gained per tick while standing in falling rain.")
                .defineInRange("rainWetnessGainPerTick", 0.0015, 0.0, 1.0);
        WETNESS_GAIN_WATER_PER_TICK = b
                .comment("Wetness gained per tick while in/under water.")
                .defineInRange("waterWetnessGainPerTick", 0.02, 0.0, 1.0);
        WETNESS_DRY_RATE_PER_TICK = b
                .comment("Wetness lost per tick while not exposed to rain or water.")
                .defineInRange("dryRatePerTick", 0.0008, 0.0, 1.0);
        b.pop();

        // The armor section's description stresses that these factors act on the temperature the
        // body reacts to, not on the displayed lines.
        b.comment("Armor insulation. The cold factor lets insulating armor reduce cold severity;",
                "the heat factor makes the same insulation trap body heat and worsen hot conditions.",
                "Both shift the temperature your body reacts to, not the displayed 'Actual'/'Feels Like' lines.")
         .push("armor");
        ARMOR_COLD_INSULATION_FACTOR = b
                .comment("Global multiplier for how much armor insulation offsets cold.")
                .defineInRange("coldInsulationFactor", 1.0, 0.0, 5.0);
        ARMOR_HEAT_PENALTY_FACTOR = b
                .comment("Global multiplier for how much armor insulation worsens heat.")
                .defineInRange("heatPenaltyFactor", 0.6, 0.0, 5.0);
        b.pop();

        // Every threshold and rate in this section is in degrees Celsius or Celsius per tick,
        // regardless of TEMPERATURE_UNIT, which by its own description affects only display.
        b.comment("Real human body temperature: normal is 37C. Mild hypothermia begins at/below 35C (the real",
                "clinical threshold), moderate at 32C, severe at 28C. Heat mirrors this on the way up: mild heat",
                "stress at 38C, heat exhaustion at 39C, heatstroke at/above 40C (also the real clinical threshold).",
                "Body temperature only drifts away from 37C while 'Feels Like' (adjusted for armor/wetness) is",
                "outside the comfortable onset range below, and recovers back towards 37C once it isn't.")
         .push("bodyTemperature");
        COLD_ONSET_C = b
                .comment("Feels-like temperature (C) below which body temperature starts drifting down.")
                .defineInRange("coldOnsetC", 10.0, -50.0, 50.0);
        HEAT_ONSET_C = b
                .comment("Feels-like temperature (C) above which body temperature starts drifting up.")
                .defineInRange("heatOnsetC", 30.0, -50.0, 80.0);
        WET_COLD_RISK_MULTIPLIER = b
                .comment("Extra multiplier (at full wetness) on the cooling rate below.",
                        "Models how being soaked makes hypothermia set in faster even when the air itself isn't extreme.",
                        "Only applies while not fully submerged - water conduction (the immersion multiplier below)",
                        "already covers being underwater, so this and that are never both applied at once.")
                .defineInRange("wetColdRiskMultiplier", 1.0, 0.0, 5.0);
        WET_HEAT_RELIEF_MULTIPLIER = b
                .comment("Reduction (at full wetness) on the heating rate below, representing real evaporative cooling",
                        "(sweat, wet clothes). Only applies while not fully submerged, same reasoning as above.")
                .defineInRange("wetHeatReliefMultiplier", 0.5, 0.0, 1.0);
        BODY_NORMAL_C = b
                .comment("Normal human core body temperature (C).")
                .defineInRange("normalC", 37.0, 30.0, 40.0);
        HYPOTHERMIA_MILD_C = b
                .comment("Body temperature (C) at/below which mild hypothermia begins.")
                .defineInRange("hypothermiaMildC", 35.0, 20.0, 37.0);
        HYPOTHERMIA_MODERATE_C = b
                .comment("Body temperature (C) at/below which moderate hypothermia begins.")
                .defineInRange("hypothermiaModerateC", 32.0, 15.0, 37.0);
        HYPOTHERMIA_SEVERE_C = b
                .comment("Body temperature (C) at/below which severe hypothermia begins.")
                .defineInRange("hypothermiaSevereC", 28.0, 10.0, 37.0);
        HYPERTHERMIA_MILD_C = b
                .comment("Body temperature (C) at/above which mild heat stress begins.")
                .defineInRange("hyperthermiaMildC", 38.0, 37.0, 45.0);
        HEAT_EXHAUSTION_C = b
                .comment("Body temperature (C) at/above which heat exhaustion begins.")
                .defineInRange("heatExhaustionC", 39.0, 37.0, 45.0);
        HEATSTROKE_C = b
                .comment("Body temperature (C) at/above which heatstroke begins. 40C matches the real clinical threshold.")
                .defineInRange("heatstrokeC", 40.0, 37.0, 45.0);
        TIER_HYSTERESIS_C = b
                .comment("Buffer (C) body temperature must recover past a tier boundary by before that tier is removed, to avoid flicker.")
                .defineInRange("tierHysteresisC", 0.3, 0.0, 5.0);
        BODY_COOLING_RATE_C_PER_TICK = b
                .comment("Base body-cooling rate (C/tick) at severity 1.0 (feels-like ~15C below the cold onset).")
                .defineInRange("bodyCoolingRateCPerTick", 0.00045, 0.0, 0.05);
        BODY_HEATING_RATE_C_PER_TICK = b
                .comment("Base body-heating rate (C/tick) at severity 1.0 (feels-like ~10C above the heat onset).")
                .defineInRange("bodyHeatingRateCPerTick", 0.00035, 0.0, 0.05);
        BODY_RECOVERY_TAU_SECONDS = b
                .comment("Time constant (seconds, Newton's-Law-style) for body temperature to recover to normal once feels-like is back in the safe range.")
                .defineInRange("bodyRecoveryTauSeconds", 60.0, 1.0, 1800.0);
        WATER_IMMERSION_RATE_MULTIPLIER = b
                .comment("Multiplier on the cooling/heating rate while fully submerged (half this while just wading).",
                        "Water transfers heat roughly 20-25x faster than air; this is a tamer in-game approximation of that.")
                .defineInRange("waterImmersionRateMultiplier", 4.0, 1.0, 25.0);
        BODY_MIN_C = b
                .comment("Absolute floor on body temperature (C), as a safety bound on top of the severe-hypothermia tier.")
                .defineInRange("bodyMinC", 24.0, 0.0, 37.0);
        BODY_MAX_C = b
                .comment("Absolute ceiling on body temperature (C), as a safety bound on top of the heatstroke tier.")
                .defineInRange("bodyMaxC", 42.0, 37.0, 60.0);
        SEVERE_COLD_DAMAGE_INTERVAL_TICKS = b
                .comment("Ticks between damage pulses while in severe hypothermia.")
                .defineInRange("severeColdDamageIntervalTicks", 60, 1, 1200);
        SEVERE_COLD_DAMAGE_AMOUNT = b
                .comment("Damage dealt per pulse while in severe hypothermia.")
                .defineInRange("severeColdDamageAmount", 1.0, 0.0, 20.0);
        SEVERE_HEAT_DAMAGE_INTERVAL_TICKS = b
                .comment("Ticks between damage pulses while suffering heatstroke.")
                .defineInRange("severeHeatDamageIntervalTicks", 60, 1, 1200);
        SEVERE_HEAT_DAMAGE_AMOUNT = b
                .comment("Damage dealt per pulse while suffering heatstroke.")
                .defineInRange("severeHeatDamageAmount", 1.0, 0.0, 20.0);
        MODERATE_HUNGER_INTERVAL_TICKS = b
                .comment("Ticks between hunger-point losses while in the moderate cold/heat tier (and while in heatstroke).")
                .defineInRange("moderateHungerIntervalTicks", 100, 1, 2400);
        b.pop();

        // Everything from here to the final pop sits under physics, including the water,
        // severityCurve and campfire sections, so their file paths begin with physics.
        b.comment("Real-physics layer: the NWS Wind Chill and Heat Index formulas. Minecraft has no native wind",
                "or humidity, so those two inputs are synthesized from world state - see the comments on each",
                "value below and the README for what's a real formula vs. an approximation.").push("physics");

        // wind is the first of several sections nested inside physics; each is popped before the
        // next is pushed.
        b.comment("Synthesized wind speed (mph) - Minecraft has no wind, so this approximates it from exposure.")
         .push("wind");
        WIND_BASE_MPH = b.comment("Calm-air baseline wind speed (mph), applied everywhere.")
                .defineInRange("windBaseMph", 3.0, 0.0, 50.0);
        WIND_OPEN_SKY_BONUS_MPH = b.comment("Extra wind (mph) when standing with open sky access.")
                .defineInRange("windOpenSkyBonusMph", 7.0, 0.0, 50.0);
        WIND_ALTITUDE_BONUS_PER_1000_BLOCKS_MPH = b
                .comment("Extra wind (mph) per 1000 blocks above sea level (wind speed really does increase with height).")
                .defineInRange("windAltitudeBonusPer1000BlocksMph", 10.0, 0.0, 100.0);
        WIND_ALTITUDE_BONUS_CAP_MPH = b.comment("Cap on the altitude wind bonus above (mph).")
                .defineInRange("windAltitudeBonusCapMph", 25.0, 0.0, 200.0);
        WIND_STORM_BONUS_MPH = b
                .comment("Extra wind (mph) during a thunderstorm; half this during plain rain/snow.")
                .defineInRange("windStormBonusMph", 15.0, 0.0, 100.0);
        b.pop();

        b.comment("Synthesized relative humidity (%) - derived from the biome's vanilla 'downfall' value.")
         .push("humidity");
        HUMIDITY_BASE_PERCENT = b.comment("Humidity floor (%) even in the driest biome.")
                .defineInRange("humidityBasePercent", 20.0, 0.0, 100.0);
        HUMIDITY_DOWNFALL_SCALE = b
                .comment("How much of the biome's 0-1 downfall value gets added as humidity percent.")
                .defineInRange("humidityDownfallScale", 70.0, 0.0, 100.0);
        HUMIDITY_PRECIPITATION_BONUS = b
                .comment("Extra humidity (%) added while it's actively raining/snowing.")
                .defineInRange("humidityPrecipitationBonus", 15.0, 0.0, 100.0);
        b.pop();

        // The defaults mirror the NWS thresholds; the ranges would let wind chill's ceiling be set
        // above the heat index floor, which is checked nowhere in this spec.
        b.comment("Validity ranges for the real NWS formulas - matches the official thresholds",
                "(50F / 80F) by default; you generally shouldn't need to change these.").push("formulaRanges");
        WIND_CHILL_MAX_C = b
                .comment("Wind Chill only applies at or below this felt temperature (NWS standard: 50F = 10C).")
                .defineInRange("windChillMaxC", 10.0, -50.0, 30.0);
        HEAT_INDEX_MIN_C = b
                .comment("Heat Index only applies at or above this felt temperature (NWS standard: 80F = 26.7C).")
                .defineInRange("heatIndexMinC", 26.7, 0.0, 60.0);
        b.pop();

        b.comment("Water body temperature: real bodies of water have huge thermal mass and rarely sit far from",
                "~4C (water's maximum-density point) even when the air is much colder, and don't track daily swings.")
         .push("water");
        WATER_EQUILIBRIUM_C = b
                .comment("The real-world temperature (C) water tends toward in cold conditions (4C = water's max-density point).")
                .defineInRange("waterEquilibriumC", 4.0, -10.0, 30.0);
        WATER_COLD_BLEND_FACTOR = b
                .comment("How strongly cold water is pulled toward waterEquilibriumC instead of the raw biome temperature.")
                .defineInRange("waterColdBlendFactor", 0.6, 0.0, 1.0);
        WATER_WARM_DAMPEN_FACTOR = b
                .comment("How strongly warm water is dampened toward the comfortable anchor instead of the full biome temperature.")
                .defineInRange("waterWarmDampenFactor", 0.3, 0.0, 1.0);
        b.pop();

        b.comment("Shape of the cold/heat severity curve (how fast body temperature drifts as conditions worsen).",
                "Uses a power curve so the drift rate accelerates at extremes (matching real frostbite/heat-illness",
                "charts) rather than rising in a straight line. Severity is still 1.0 at the same anchor points as",
                "before (15C below the cold onset, 10C above the heat onset), so the rates above mean the same thing.")
         .push("severityCurve");
        SEVERITY_CURVE_EXPONENT = b
                .comment("Exponent of the severity power curve. 1.0 = a straight line; >1 accelerates at extremes.")
                .defineInRange("severityCurveExponent", 1.4, 0.5, 4.0);
        SEVERITY_MAX_MULTIPLIER = b
                .comment("Hard cap on severity, to keep truly extreme conditions from drifting body temperature absurdly fast.")
                .defineInRange("severityMaxMultiplier", 4.0, 1.0, 20.0);
        b.pop();

        // The inverse-square falloff, enclosure factors and overall cap below combine in the order
        // the description gives: falloff per fire, then the enclosure multiplier, then the cap on
        // the total.
        b.comment("Campfire (and soul campfire) heat sources. Heat falls off with the square of distance (real IR",
                "radiation physics). In an enclosed space (ceiling + surrounding walls) the trapped air multiplies",
                "the heat significantly, matching how a room with a fire feels far warmer than the same fire outdoors.",
                "Campfire heat is added to the Actual temperature before Wind Chill is applied, so outdoor fires",
                "are naturally less effective - wind disperses the heat - while indoor ones are not penalised.")
         .push("campfire");
        // Like the HUD toggles and seasonsEnabled, this switch carries a translation key for a
        // config screen label.
        CAMPFIRE_ENABLED = b
                .comment("Enable campfire heat sources.")
                .translation("realtemp.config.campfireEnabled")
                .define("campfireEnabled", true);
        CAMPFIRE_SCAN_RADIUS = b
                .comment("Block radius to scan for lit campfires each tick.")
                .defineInRange("campfireScanRadius", 8, 1, 20);
        CAMPFIRE_PEAK_HEAT_C = b
                .comment("Heat (C) contributed by a single campfire at exactly 1 block away, before enclosure multiplication.",
                        "Falls off by inverse-square with distance: at 2 blocks this halves to peak/4, at 3 blocks to peak/9, etc.")
                .defineInRange("campfirePeakHeatC", 10.0, 0.0, 50.0);
        CAMPFIRE_MAX_HEAT_C = b
                .comment("Maximum total heat contribution (C) from all nearby fires combined, after enclosure multiplication.",
                        "Prevents absurd stacking from very many campfires in one place.")
                .defineInRange("campfireMaxHeatC", 18.0, 0.0, 60.0);
        CAMPFIRE_ENCLOSURE_BASE_FACTOR = b
                .comment("Multiplier on campfire heat when the player has a ceiling above them (any block blocking sky access).",
                        "A roof alone already traps some warm air; >1.0 increases heat, 1.0 = no enclosure bonus.")
                .defineInRange("campfireEnclosureBaseFactor", 1.35, 1.0, 5.0);
        CAMPFIRE_ENCLOSURE_PER_WALL_BONUS = b
                .comment("Additional multiplier added per cardinal wall found within campfireWallCheckRadius.",
                        "0 walls = base factor only; 4 walls = base + 4 * this (fully enclosed room). Max 4 walls counted.")
                .defineInRange("campfireEnclosurePerWallBonus", 0.16, 0.0, 1.0);
        CAMPFIRE_WALL_CHECK_RADIUS = b
                .comment("How many blocks to look in each cardinal direction to find an enclosing wall.")
                .defineInRange("campfireWallCheckRadius", 5, 1, 16);
        SOUL_CAMPFIRE_HEAT_RATIO = b
                .comment("Heat ratio for soul campfires relative to normal campfires.",
                        "Soul fire in Minecraft lore is eerie/cold-blue; 0.5 = half the heat of a normal campfire.")
                .defineInRange("soulCampfireHeatRatio", 0.5, 0.0, 2.0);
        b.pop();

        // Closes physics and returns the builder to the top level, so build runs with no section
        // left open.
        b.pop(); // physics

        // Builds the spec only after every entry is defined; Java also requires each static final
        // holder to be assigned exactly once by the end of this block, so dropping a define call
        // fails to compile.
        SPEC = b.build();
    }

    /**
     * Private and empty because everything in the class is static.
     */
    private RealTempConfig() {
    }
}
