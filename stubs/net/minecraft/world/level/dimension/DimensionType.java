// Stand-in for Minecraft's DimensionType (stubs/): sky light and ceiling of a dimension.
package net.minecraft.world.level.dimension;

/** The properties of a dimension that the mod reads. */
public record DimensionType(boolean hasSkyLight, boolean hasCeiling) {
    /** The overworld: sky light, no ceiling. */
    public static final DimensionType OVERWORLD = new DimensionType(true, false);
    /** The nether: no sky light, a bedrock ceiling. */
    public static final DimensionType NETHER = new DimensionType(false, true);
    /** The end: no sky light, no ceiling. */
    public static final DimensionType END = new DimensionType(false, false);
}
