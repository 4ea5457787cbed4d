// Stand-in for Minecraft's ServerLevel (stubs/): the server's world, whose time and weather the host
// advances and sets.
package net.minecraft.server.level;

import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;

/** The logical server's world. */
public class ServerLevel extends Level {
    /** A world of one biome in a dimension of the given type. */
    public ServerLevel(Holder<Biome> biome, DimensionType dimensionType) {
        super(false, biome, dimensionType);
    }

    /** Sets the time of day. */
    public void setDayTime(long time) {
        dayTime = time;
    }

    /** Sets the ticks since the world began. */
    public void setGameTime(long time) {
        gameTime = time;
    }

    /** Sets the weather. */
    public void setWeather(boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    /** One server tick of time. */
    public void tickTime() {
        // Day time always advances; Minecraft skips it when doDaylightCycle is off.
        gameTime++;
        dayTime++;
    }
}
