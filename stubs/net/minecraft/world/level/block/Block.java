// Stand-in for Minecraft's Block (stubs/): a block kind with its default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** A kind of block. */
public class Block {
    private final String name;
    private final BlockState defaultState;

    /** A block with the given properties at their default values. */
    public Block(String name, Map<Property<?>, Comparable<?>> defaults) {
        this.name = name;
        this.defaultState = new BlockState(this, defaults);
    }

    /** The state a newly placed block has. */
    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
