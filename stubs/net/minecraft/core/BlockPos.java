// Stand-in for Minecraft's BlockPos (stubs/): whole-block coordinates.
package net.minecraft.core;

/** A block position. */
public class BlockPos {
    protected int x;
    protected int y;
    protected int z;

    /** The position x, y, z. */
    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** East-west coordinate. */
    public int getX() {
        return x;
    }

    /** Height. */
    public int getY() {
        return y;
    }

    /** North-south coordinate. */
    public int getZ() {
        return z;
    }

    /** This position moved by the given steps. */
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /** A copy that does not change, for use as a key. */
    public BlockPos immutable() {
        // Always copies; Minecraft's BlockPos returns itself, and only MutableBlockPos copies.
        return new BlockPos(x, y, z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos that && x == that.x && y == that.y && z == that.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    /** A position that is moved in place, for scans. */
    public static class MutableBlockPos extends BlockPos {
        /** The origin. */
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        /** Moves to the given position plus the given steps. */
        public MutableBlockPos setWithOffset(BlockPos pos, int dx, int dy, int dz) {
            x = pos.x + dx;
            y = pos.y + dy;
            z = pos.z + dz;
            return this;
        }
    }
}
