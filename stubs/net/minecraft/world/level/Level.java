// Stand-in for Minecraft's Level (stubs/): a small world of one biome, blocks kept in a map (air
// elsewhere), day and game time, weather and a dimension type.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

/** A world: blocks, biome, time and weather. */
public abstract class Level {
    /** Lowest block height; the heightmap of an empty column stands here. */
    private static final int MIN_Y = -64;

    private final boolean clientSide;
    private final Holder<Biome> biome;
    private final DimensionType dimensionType;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources();
    protected long dayTime;
    protected long gameTime;
    protected boolean raining;
    protected boolean thundering;

    protected Level(boolean clientSide, Holder<Biome> biome, DimensionType dimensionType) {
        this.clientSide = clientSide;
        this.biome = biome;
        this.dimensionType = dimensionType;
    }

    /** Whether this is the client's copy of the world. */
    public boolean isClientSide() {
        return clientSide;
    }

    /** The biome at a position: the world has one. */
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    /** The sea level. */
    public int getSeaLevel() {
        return 63;
    }

    /** The block at a position; air where none was placed. */
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Places a block; air removes one. */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos.immutable(), state);
    }

    /** True where the dimension has sky light and no block stands above the position. */
    public boolean canSeeSky(BlockPos pos) {
        return dimensionType.hasSkyLight() && getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, pos).getY() <= pos.getY() + 1;
    }

    /** The column's position just above its highest block (every placed block blocks motion). */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        int top = MIN_Y;
        for (BlockPos placed : blocks.keySet()) {
            if (placed.getX() == pos.getX() && placed.getZ() == pos.getZ()) top = Math.max(top, placed.getY() + 1);
        }
        return new BlockPos(pos.getX(), top, pos.getZ());
    }

    /** Time of day in ticks; 24000 make a day, 6000 is noon. */
    public long getDayTime() {
        return dayTime;
    }

    /** Ticks since the world began. */
    public long getGameTime() {
        return gameTime;
    }

    /** The first half of each day. */
    public boolean isDay() {
        // Minecraft's isDay uses sky darkness, so rain and dusk can count as night there.
        return Math.floorMod(dayTime, 24000L) < 12000L;
    }

    /** Whether it rains (or snows) in the world. */
    public boolean isRaining() {
        return raining;
    }

    /** Whether a thunderstorm is on. */
    public boolean isThundering() {
        // Minecraft's is false in dimensions without sky light or with a ceiling.
        return raining && thundering;
    }

    /** True where rain, not snow, falls on the position from open sky. */
    public boolean isRainingAt(BlockPos pos) {
        // Nothing above the position, not even at it, so this implies canSeeSky.
        return isRaining() && dimensionType.hasSkyLight()
                && getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, pos).getY() <= pos.getY()
                && biome.value().getPrecipitationAt(pos) == Biome.Precipitation.RAIN;
    }

    /** The dimension's type. */
    public DimensionType dimensionType() {
        return dimensionType;
    }

    /** The datapack registries. */
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** The built-in damage sources. */
    public DamageSources damageSources() {
        return damageSources;
    }
}
