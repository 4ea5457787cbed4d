// Stand-in for Minecraft's DeltaTracker (stubs/): frame timing handed to each HUD layer.
package net.minecraft.client;

/** How far the frame is between two ticks. */
public interface DeltaTracker {
    /** A tracker for a frame drawn exactly on a tick. */
    DeltaTracker ONE = runsNormally -> 1.0F;

    /** The fraction of the tick that has passed. */
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
