/*
 * Names the two temperature scales, Celsius and Fahrenheit, available as a choice.
 */
package com.velsanor.realtemp.config;

public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT
}
