// Stand-in for Minecraft's Direction (stubs/): the four horizontal directions with their steps.
package net.minecraft.core;

/** A horizontal direction; north is towards negative z. */
public enum Direction {
    /**
     * Minecraft's Direction also has DOWN and UP.
     */
    NORTH(0, -1),
    SOUTH(0, 1),
    WEST(-1, 0),
    EAST(1, 0);

    private final int stepX;
    private final int stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    /** The x step of one block in this direction. */
    public int getStepX() {
        return stepX;
    }

    /** The z step of one block in this direction. */
    public int getStepZ() {
        return stepZ;
    }
}
