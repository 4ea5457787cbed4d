// Stand-in for Minecraft's Heightmap (stubs/): the heightmap types the mod asks for.
package net.minecraft.world.level.levelgen;

/** Holder of the heightmap types. */
public final class Heightmap {
    /** Which blocks a heightmap counts. */
    public enum Types {
        MOTION_BLOCKING
    }

    private Heightmap() {}
}
