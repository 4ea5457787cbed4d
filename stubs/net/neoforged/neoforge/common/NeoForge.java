// Stand-in for NeoForge's NeoForge class (stubs/): the game event bus, a real net.neoforged:bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

/** Holder of the game's event bus. */
public final class NeoForge {
    /** The bus for game events: ticks, logins, respawns. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

    private NeoForge() {}
}
