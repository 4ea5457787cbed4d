// Stand-in for Minecraft's Blocks (stubs/): the blocks the mod looks for and the host builds with.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Block kinds. */
public final class Blocks {
    /** Empty space. */
    public static final Block AIR = new Block("air", Map.of());
    /** A solid block. */
    public static final Block STONE = new Block("stone", Map.of());
    /** Water; an entity in it is in water. */
    public static final Block WATER = new Block("water", Map.of());
    /** A campfire, lit when placed. */
    public static final Block CAMPFIRE = new Block("campfire", Map.of(BlockStateProperties.LIT, true));
    /** A soul campfire, lit when placed. */
    public static final Block SOUL_CAMPFIRE = new Block("soul_campfire", Map.of(BlockStateProperties.LIT, true));

    private Blocks() {}
}
