// Stand-in for Minecraft's BlockStateProperties (stubs/): the properties the mod reads.
package net.minecraft.world.level.block.state.properties;

/** Shared block-state properties. */
public final class BlockStateProperties {
    /** Whether a fire-bearing block burns. */
    public static final Property<Boolean> LIT = new Property<>("lit", Boolean.class);

    private BlockStateProperties() {}
}
