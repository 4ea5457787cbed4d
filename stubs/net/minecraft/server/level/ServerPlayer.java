// Stand-in for Minecraft's ServerPlayer (stubs/): the server's copy of a connected player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/** A player on the logical server. */
public class ServerPlayer extends Player {
    /** A player in the level. */
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
