/*
 * Encodes a payload into an unpooled buffer and decodes it back. It does this once with no season
 * and once with autumn, since the season is the only field written behind a flag.
 */
package com.velsanor.realtemp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

/** The payload reads back what it wrote, with and without a season. */
class TemperatureSyncPayloadTest {
    @Test
    void roundTripsThroughItsCodec() {
        for (RealTempSeason season : new RealTempSeason[] {null, RealTempSeason.AUTUMN}) {
            TemperatureSyncPayload sent = new TemperatureSyncPayload(-3.5F, -9.25F, 34.1F,
                    ExposureTier.MILD, ExposureTier.NONE, season, 7, 28);
            ByteBuf bytes = Unpooled.buffer();
            TemperatureSyncPayload.STREAM_CODEC.encode(new FriendlyByteBuf(bytes), sent);
            // Record equality compares all eight components, so any field read out of order fails
            // here.
            assertEquals(sent, TemperatureSyncPayload.STREAM_CODEC.decode(new FriendlyByteBuf(bytes)));
            // Nothing left to read shows that read consumed exactly what write produced, with or
            // without the season.
            assertFalse(bytes.isReadable());
        }
    }
}
