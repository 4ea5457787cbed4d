// Stand-in for Minecraft's FriendlyByteBuf (stubs/): the reads and writes payloads use, over a netty
// buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** A byte buffer with the game's helpers for enums and flags. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    /** Reads from and writes to the given bytes. */
    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    /** Writes a float. */
    public void writeFloat(float value) {
        source.writeFloat(value);
    }

    /** Reads a float. */
    public float readFloat() {
        return source.readFloat();
    }

    /** Writes an int. */
    public void writeInt(int value) {
        source.writeInt(value);
    }

    /** Reads an int. */
    public int readInt() {
        return source.readInt();
    }

    /** Writes a flag. */
    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }

    /** Reads a flag. */
    public boolean readBoolean() {
        return source.readBoolean();
    }

    /** Writes an enum constant by its ordinal. */
    public void writeEnum(Enum<?> value) {
        // Writes four bytes; Minecraft's writeEnum writes the ordinal as a VarInt.
        source.writeInt(value.ordinal());
    }

    /** Reads an enum constant written by {@link #writeEnum}. */
    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[source.readInt()];
    }
}
