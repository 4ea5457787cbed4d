package com.velsanor.realtemp.client;

import com.velsanor.realtemp.common.ExposureState;

/**
 * Client-only store for temperature display data. Read by the HUD overlay.
 */
public final class ClientTempData {
    /**
     * Shared mutable instance with no synchronisation; the overlay reads it every frame.
     */
    public static final ExposureState STATE = new ExposureState();

    private ClientTempData() {}
}
