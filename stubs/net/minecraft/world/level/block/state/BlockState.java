// Stand-in for Minecraft's BlockState (stubs/): a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

/** A block and its property values. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    /** The block with these property values. */
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    /** Whether this is air. */
    public boolean isAir() {
        return block == Blocks.AIR;
    }

    /** Whether this is a state of the block. */
    public boolean is(Block other) {
        return block == other;
    }

    /** The property's value; throws for a property the block does not have. */
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException(block + " has no property " + property);
        return property.type().cast(value);
    }

    /** This state with the property set to the value. */
    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        getValue(property);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        // A fresh object each call; Minecraft returns shared states, comparable with ==.
        return new BlockState(block, changed);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
