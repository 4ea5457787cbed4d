/*
 * Draws the player's temperature readout at the top of the screen from ClientTempData.STATE,
 * stacking optional lines for actual, felt and body temperature, the season, a status label and an
 * exposure bar. Every toggle, the unit, the anchor and the body thresholds are read from config on
 * each call, so nothing is cached between frames. The block's width is measured from the enabled
 * pieces before anything is drawn, because right and centre anchoring need it to find the left
 * edge.
 */
package com.velsanor.realtemp.client;

import com.velsanor.realtemp.common.ExposureState;
import com.velsanor.realtemp.common.ExposureTier;
import com.velsanor.realtemp.common.RealTempSeason;
import com.velsanor.realtemp.config.HudPosition;
import com.velsanor.realtemp.config.RealTempConfig;
import com.velsanor.realtemp.config.TemperatureUnit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Temperature HUD layer. Reads display settings from {@link RealTempConfig} each frame so
 * config changes take effect immediately.
 */
public final class TemperatureHud {
    private static final int MARGIN_X = 6;
    private static final int MARGIN_Y = 6;
    private static final int LABEL_COLOR = 0xFFD0D0D0;
    /**
     * Together with BAR_HEIGHT this sets the bar size; a visible bar also makes the block at least
     * 70 pixels wide.
     */
    private static final int BAR_WIDTH = 70;
    private static final int BAR_HEIGHT = 4;
    /**
     * Colours are ARGB; the 0x66 alpha leaves the empty bar track translucent.
     */
    private static final int BAR_BACKGROUND = 0x66000000;
    private static final int BAR_COLD = 0xFF3DA5D9;
    private static final int BAR_HEAT = 0xFFE08F3C;

    private TemperatureHud() {}

    public static void render(GuiGraphics graphics, DeltaTracker delta) {
        if (!RealTempConfig.HUD_ENABLED.get()) return;
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn while no player exists or while the player has hidden the GUI.
        if (mc.player == null || mc.options.hideGui) return;

        ExposureState s = ClientTempData.STATE;
        Font font = mc.font;

        // Adds one pixel of spacing between stacked lines.
        int lineH = font.lineHeight + 1;

        List<Line> lines = new ArrayList<>(5);
        if (RealTempConfig.HUD_SHOW_ACTUAL_TEMP.get()) {
            lines.add(new Line("Actual " + formatTemperature(s.actualTemperatureC), colorForAmbient(s.actualTemperatureC)));
        }
        if (RealTempConfig.HUD_SHOW_FEELS_LIKE_TEMP.get()) {
            lines.add(new Line("Feels " + formatTemperature(s.feelsLikeTemperatureC), colorForAmbient(s.feelsLikeTemperatureC)));
        }
        if (RealTempConfig.HUD_SHOW_BODY_TEMP.get()) {
            lines.add(new Line("Body " + formatTemperature(s.bodyTemperatureC), colorForBody(s.bodyTemperatureC)));
        }

        Line seasonLine = null;
        // The season stays null until season data has been set, and the line is skipped until
        // then.
        if (RealTempConfig.HUD_SHOW_SEASON.get() && s.currentSeason != null) {
            seasonLine = buildSeasonLine(s);
        }

        boolean showLabel = RealTempConfig.HUD_SHOW_STATUS_LABEL.get();
        String label = showLabel ? statusLabel(s) : null;

        // Decide which exposure bar to draw (the more dangerous direction).
        float coldFrac = dangerFraction(
                RealTempConfig.BODY_NORMAL_C.get() - s.bodyTemperatureC,
                RealTempConfig.BODY_NORMAL_C.get() - RealTempConfig.HYPOTHERMIA_SEVERE_C.get());
        // Each fraction is the distance from normal body temperature over the span to its danger
        // threshold. With normal 37 and severe hypothermia 32, a body of 34.5 gives coldFrac 2.5 /
        // 5 = 0.5, while heatFrac has a negative distance and clamps to 0.
        float heatFrac = dangerFraction(
                s.bodyTemperatureC - RealTempConfig.BODY_NORMAL_C.get(),
                RealTempConfig.HEATSTROKE_C.get() - RealTempConfig.BODY_NORMAL_C.get());
        // Ties go to cold; at exactly normal temperature both fractions are 0 and the bar is
        // hidden by the check below.
        boolean coldDominant = coldFrac >= heatFrac;
        float dominantFrac = coldDominant ? coldFrac : heatFrac;
        // The 0.01 floor hides the bar near normal; with a 5 degree span, the body must be more
        // than 0.05 degrees off normal.
        boolean barVisible = RealTempConfig.HUD_SHOW_EXPOSURE_BAR.get() && dominantFrac > 0.01F;

        // Returns early when every element is disabled, so no empty block is placed.
        if (lines.isEmpty() && seasonLine == null && label == null && !barVisible) return;

        // Block width = widest rendered element.
        int blockW = 0;
        for (Line line : lines) blockW = Math.max(blockW, font.width(line.text));
        if (seasonLine != null) blockW = Math.max(blockW, font.width(seasonLine.text));
        if (label != null) blockW = Math.max(blockW, font.width(label));
        if (barVisible) blockW = Math.max(blockW, BAR_WIDTH);

        // Uses the GUI-scaled width so it matches the coordinate space of drawString and fill.
        int sw = mc.getWindow().getGuiScaledWidth();
        int x = originX(RealTempConfig.HUD_POSITION.get(), sw, blockW);
        int y = MARGIN_Y;

        // Drawing order must match the measuring above: text lines, season, label, then the bar
        // below the last line.
        for (Line line : lines) {
            graphics.drawString(font, line.text, x, y, line.color, true);
            y += lineH;
        }
        if (seasonLine != null) {
            graphics.drawString(font, seasonLine.text, x, y, seasonLine.color, true);
            y += lineH;
        }
        if (label != null) {
            graphics.drawString(font, label, x, y, LABEL_COLOR, true);
            y += lineH;
        }
        if (barVisible) {
            drawExposureBar(graphics, x, y, dominantFrac, coldDominant);
        }
    }

    /**
     * Clamps the ratio to 0..1; a range of zero or less returns 0 so the division never runs.
     */
    private static float dangerFraction(double distance, double range) {
        if (range <= 0) return 0f;
        return (float) Math.max(0, Math.min(1, distance / range));
    }

    private static Line buildSeasonLine(ExposureState s) {
        RealTempSeason season = s.currentSeason;
        String text;
        // Progress is shown only when both counts are known (0 means unknown), e.g. a "Day 3/30"
        // suffix after the season name.
        if (RealTempConfig.HUD_SHOW_SEASON_PROGRESS.get() && s.seasonDayWithinSeason > 0 && s.seasonTotalDays > 0) {
            text = season.getDisplayName() + " \u00b7 Day " + s.seasonDayWithinSeason + "/" + s.seasonTotalDays;
        } else {
            text = season.getDisplayName();
        }
        return new Line(text, season.getHudColour());
    }

    /**
     * With a screen width of 320 and a block width of 70, TOP_RIGHT gives 320 - 6 - 70 = 244 and
     * TOP_CENTER gives 125; the integer division rounds down.
     */
    private static int originX(HudPosition position, int screenWidth, int blockWidth) {
        return switch (position) {
            case TOP_LEFT -> MARGIN_X;
            case TOP_RIGHT -> screenWidth - MARGIN_X - blockWidth;
            case TOP_CENTER -> (screenWidth - blockWidth) / 2;
        };
    }

    /** Formats a Celsius value, converting to °F when the configured unit is FAHRENHEIT. */
    private static String formatTemperature(float c) {
        // Both units round to whole degrees; 37 °C becomes 98.6 °F and is shown as 99 °F.
        if (RealTempConfig.TEMPERATURE_UNIT.get() == TemperatureUnit.FAHRENHEIT) {
            float f = c * 9f / 5f + 32f;
            return Math.round(f) + "\u00b0F";
        }
        return Math.round(c) + "\u00b0C";
    }

    private static void drawExposureBar(GuiGraphics graphics, int x, int y, float fraction, boolean cold) {
        // At least one pixel is filled, so a visible bar never looks empty; a fraction of 0.5
        // fills 35 of the 70 pixels.
        int filled = Math.max(1, Math.round(BAR_WIDTH * Math.min(1, fraction)));
        graphics.fill(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, BAR_BACKGROUND);
        graphics.fill(x, y, x + filled, y + BAR_HEIGHT, cold ? BAR_COLD : BAR_HEAT);
    }

    /**
     * Cold tiers are checked first, so cold wins if both tiers are set. With no tier, a body
     * within 0.7 degrees of normal counts as comfortable: 36.3 to 37.7 for a normal of 37.
     */
    private static String statusLabel(ExposureState s) {
        if (s.coldTier != ExposureTier.NONE) {
            return switch (s.coldTier) {
                case MILD -> "Feeling cold";
                case MODERATE -> "Hypothermia risk";
                case SEVERE -> "Severe hypothermia!";
                case NONE -> "";
            };
        }
        if (s.heatTier != ExposureTier.NONE) {
            return switch (s.heatTier) {
                case MILD -> "Feeling hot";
                case MODERATE -> "Heat exhaustion";
                case SEVERE -> "Heatstroke!";
                case NONE -> "";
            };
        }
        float body = s.bodyTemperatureC;
        float normal = RealTempConfig.BODY_NORMAL_C.get().floatValue();
        if (body < normal - 0.7f) return "Cool";
        if (body > normal + 0.7f) return "Warm";
        return "Comfortable";
    }

    private static int colorForAmbient(float c) {
        // These are fixed ambient bands, each with an exclusive upper bound; 20 °C falls in the
        // white 15 to 24 band. The OR sets full alpha so the text is opaque.
        if (c < -15) return 0x8A2BE2 | 0xFF000000;
        if (c < -5) return 0x3399FF | 0xFF000000;
        if (c < 5) return 0x66CCFF | 0xFF000000;
        if (c < 15) return 0x7FFFD4 | 0xFF000000;
        if (c < 24) return 0xFFFFFF | 0xFF000000;
        if (c < 30) return 0xFFD966 | 0xFF000000;
        if (c < 35) return 0xFFA500 | 0xFF000000;
        if (c < 40) return 0xFF4500 | 0xFF000000;
        return 0xFF0000 | 0xFF000000;
    }

    private static int colorForBody(float c) {
        // Cold checks use <= and heat checks use <, so a value exactly on a threshold takes the
        // more severe colour on either side.
        if (c <= RealTempConfig.HYPOTHERMIA_SEVERE_C.get()) return 0x8A2BE2 | 0xFF000000;
        if (c <= RealTempConfig.HYPOTHERMIA_MODERATE_C.get()) return 0x3399FF | 0xFF000000;
        if (c <= RealTempConfig.HYPOTHERMIA_MILD_C.get()) return 0x7FFFD4 | 0xFF000000;
        if (c < RealTempConfig.HYPERTHERMIA_MILD_C.get()) return 0xFFFFFF | 0xFF000000;
        if (c < RealTempConfig.HEAT_EXHAUSTION_C.get()) return 0xFFD966 | 0xFF000000;
        if (c < RealTempConfig.HEATSTROKE_C.get()) return 0xFFA500 | 0xFF000000;
        return 0xFF0000 | 0xFF000000;
    }

    /**
     * Pairs a rendered string with its ARGB colour so measuring and drawing use the same data.
     */
    private record Line(String text, int color) {}
}
