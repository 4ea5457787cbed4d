// Stand-in for Minecraft's Property (stubs/): a named property of a block state.
package net.minecraft.world.level.block.state.properties;

/** A block-state property with its value type. */
public record Property<T extends Comparable<T>>(String name, Class<T> type) {
    @Override
    public String toString() {
        return name;
    }
}
