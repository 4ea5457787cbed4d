package com.velsanor.realtemp.common;

/**
 * The four seasons used in the climate simulation.
 *
 * Each season has a display name and an ARGB colour used by the temperature HUD.
 */
public enum RealTempSeason {
    /**
     * Declaration order matters: the season cycle indexes values() by ordinal and advances to
     * ordinal + 1 mod 4.
     */
    SPRING("Spring", 0xFF90EE90),
    SUMMER("Summer", 0xFFFFD700),
    AUTUMN("Autumn", 0xFFCD853F),
    WINTER("Winter", 0xFF87CEEB);

    private final String displayName;
    private final int hudColour;

    RealTempSeason(String displayName, int hudColour) {
        this.displayName = displayName;
        this.hudColour = hudColour;
    }

    public String getDisplayName() { return displayName; }
    public int getHudColour() { return hudColour; }
}
