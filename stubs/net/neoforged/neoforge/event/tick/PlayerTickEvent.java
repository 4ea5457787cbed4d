// Stand-in for NeoForge's PlayerTickEvent (stubs/): posted on the game bus around each player tick.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** A player's tick. */
public abstract class PlayerTickEvent extends PlayerEvent {
    protected PlayerTickEvent(Player player) {
        super(player);
    }

    /** Posted after the player has ticked. */
    public static class Post extends PlayerTickEvent {
        /** The tick of this player. */
        public Post(Player player) {
            super(player);
        }
    }
}
