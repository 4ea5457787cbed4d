package com.velsanor.realtemp.common;

/** Discrete exposure severity tier. */
public enum ExposureTier {
    /**
     * The order runs from least to most severe; the effect handler maps MILD, MODERATE and SEVERE
     * to amplifiers 0, 1 and 2.
     */
    NONE,
    MILD,
    MODERATE,
    SEVERE
}
