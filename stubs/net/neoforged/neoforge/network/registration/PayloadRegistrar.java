// Stand-in for NeoForge's PayloadRegistrar (stubs/): keeps each payload type's codec and client handler.
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Registers payload types. */
public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, ClientBound<?>> TO_CLIENT = new ConcurrentHashMap<>();

    /** A payload type the server sends and the client handles. */
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (TO_CLIENT.putIfAbsent(type, new ClientBound<>(codec, handler)) != null) {
            throw new IllegalStateException("Payload already registered: " + type.id());
        }
        return this;
    }

    /** The codec and client handler of a type; throws for a type nobody registered. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> ClientBound<T> clientBound(CustomPacketPayload.Type<T> type) {
        ClientBound<T> registration = (ClientBound<T>) TO_CLIENT.get(type);
        if (registration == null) throw new IllegalStateException("Unknown payload: " + type.id());
        return registration;
    }

    /** A registered play-to-client payload type. */
    public record ClientBound<T>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
