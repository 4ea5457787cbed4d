/*
 * Lists the three screen anchors a HUD element can be placed at.
 */
package com.velsanor.realtemp.config;

public enum HudPosition {
    TOP_LEFT,
    TOP_RIGHT,
    TOP_CENTER
}
