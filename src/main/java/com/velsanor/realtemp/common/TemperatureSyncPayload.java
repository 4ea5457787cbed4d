package com.velsanor.realtemp.common;

import com.velsanor.realtemp.RealTemp;
import com.velsanor.realtemp.client.ClientTempData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Play-to-client payload carrying what the HUD reads of a player's {@link ExposureState}: the three
 * temperatures, both tiers and the season. The server computes the state; the client only shows it.
 */
public record TemperatureSyncPayload(
        float actualTemperatureC,
        float feelsLikeTemperatureC,
        float bodyTemperatureC,
        ExposureTier coldTier,
        ExposureTier heatTier,
        RealTempSeason currentSeason,
        int seasonDayWithinSeason,
        int seasonTotalDays) implements CustomPacketPayload {

    /** The payload's id, {@code realtemp:temperature_sync}. */
    public static final Type<TemperatureSyncPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(RealTemp.MOD_ID, "temperature_sync"));

    /** Writes the fields in declaration order; the season is preceded by a presence flag. */
    public static final StreamCodec<FriendlyByteBuf, TemperatureSyncPayload> STREAM_CODEC =
            StreamCodec.ofMember(TemperatureSyncPayload::write, TemperatureSyncPayload::read);

    /** Snapshot of the state after the server's tick. */
    public static TemperatureSyncPayload of(ExposureState s) {
        // Copies the state's values at this moment; later changes to the state do not reach the
        // payload.
        return new TemperatureSyncPayload(s.actualTemperatureC, s.feelsLikeTemperatureC, s.bodyTemperatureC,
                s.coldTier, s.heatTier, s.currentSeason, s.seasonDayWithinSeason, s.seasonTotalDays);
    }

    /** Registered on the mod bus, so the client knows how to read and handle the payload. */
    public static void register(RegisterPayloadHandlersEvent event) {
        // Both sides must register the same version string, so it should change whenever write and
        // read change their byte layout.
        event.registrar("1").playToClient(TYPE, STREAM_CODEC, TemperatureSyncPayload::handle);
    }

    @Override
    public Type<TemperatureSyncPayload> type() {
        return TYPE;
    }

    /**
     * Nothing is length-prefixed, so read must consume the same fields in exactly this order.
     */
    private void write(FriendlyByteBuf buf) {
        buf.writeFloat(actualTemperatureC);
        buf.writeFloat(feelsLikeTemperatureC);
        buf.writeFloat(bodyTemperatureC);
        // Enums travel as ordinals, so reordering the constants changes what a peer decodes; both
        // tiers must be non-null here.
        buf.writeEnum(coldTier);
        buf.writeEnum(heatTier);
        // No season is sent as a false flag alone (seasons off, or a dimension without them).
        buf.writeBoolean(currentSeason != null);
        if (currentSeason != null) buf.writeEnum(currentSeason);
        // The day counts are written even without a season, because read always consumes them.
        buf.writeInt(seasonDayWithinSeason);
        buf.writeInt(seasonTotalDays);
    }

    private static TemperatureSyncPayload read(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so these reads follow the write order.
        return new TemperatureSyncPayload(buf.readFloat(), buf.readFloat(), buf.readFloat(),
                buf.readEnum(ExposureTier.class), buf.readEnum(ExposureTier.class),
                buf.readBoolean() ? buf.readEnum(RealTempSeason.class) : null,
                buf.readInt(), buf.readInt());
    }

    /** Client side: the HUD reads {@link ClientTempData#STATE} on the next frame. */
    private static void handle(TemperatureSyncPayload payload, IPayloadContext context) {
        // Overwrites only the synced fields of the shared client state; the others, such as
        // wetness, keep their values.
        ExposureState s = ClientTempData.STATE;
        s.actualTemperatureC = payload.actualTemperatureC;
        s.feelsLikeTemperatureC = payload.feelsLikeTemperatureC;
        s.bodyTemperatureC = payload.bodyTemperatureC;
        s.coldTier = payload.coldTier;
        s.heatTier = payload.heatTier;
        s.currentSeason = payload.currentSeason;
        s.seasonDayWithinSeason = payload.seasonDayWithinSeason;
        s.seasonTotalDays = payload.seasonTotalDays;
    }
}
