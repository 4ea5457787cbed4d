// Stand-in for NeoForge's PlayerEvent (stubs/): game-bus events about a player.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

/** An event about a player. */
public abstract class PlayerEvent extends Event {
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    /** The player. */
    public Player getEntity() {
        return player;
    }

    /** The player left the server. */
    public static class PlayerLoggedOutEvent extends PlayerEvent {
        /** The player who left. */
        public PlayerLoggedOutEvent(Player player) {
            super(player);
        }
    }

    /** The player came back after death. */
    public static class PlayerRespawnEvent extends PlayerEvent {
        /** The respawned player. */
        public PlayerRespawnEvent(Player player) {
            super(player);
        }
    }
}
