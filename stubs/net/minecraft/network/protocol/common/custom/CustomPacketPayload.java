// Stand-in for Minecraft's CustomPacketPayload (stubs/): a mod's own packet.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

/** A payload a mod sends between server and client. */
public interface CustomPacketPayload {
    /** The payload's registered type. */
    Type<? extends CustomPacketPayload> type();

    /** A payload type, known by its id. */
    record Type<T extends CustomPacketPayload>(ResourceLocation id) {}
}
