// Stand-in for NeoForge's PacketDistributor (stubs/): sends payloads as the connection does, through
// their codec into bytes and back, to the receiving client's handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Sends payloads to clients. */
public final class PacketDistributor {
    private PacketDistributor() {}

    /** Sends the payloads to the player's client; only the host's own client is connected. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(player, payload);
        for (CustomPacketPayload each : payloads) send(player, each);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.ClientBound<T> registration =
                PayloadRegistrar.clientBound((CustomPacketPayload.Type<T>) payload.type());
        ByteBuf bytes = Unpooled.buffer();
        registration.codec().encode(new FriendlyByteBuf(bytes), (T) payload);
        T copy = registration.codec().decode(new FriendlyByteBuf(bytes));
        if (bytes.isReadable()) throw new IllegalStateException("Payload " + payload.type().id() + " left bytes unread");
        // Runs the handler at once, inside the send; NeoForge handles it later on the client.
        if (Minecraft.getInstance().player == player) registration.handler().handle(copy, new IPayloadContext() {});
    }
}
