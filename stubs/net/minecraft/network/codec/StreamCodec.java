// Stand-in for Minecraft's StreamCodec (stubs/): turns a value into bytes and back.
package net.minecraft.network.codec;

/** Writes values of type V to buffers of type B and reads them back. */
public interface StreamCodec<B, V> {
    /** Reads a value. */
    V decode(B buffer);

    /** Writes a value. */
    void encode(B buffer, V value);

    /** A codec from a value's own write method and a reading function. */
    static <B, V> StreamCodec<B, V> ofMember(MemberEncoder<B, V> encoder, Decoder<B, V> decoder) {
        return new StreamCodec<>() {
            @Override
            public V decode(B buffer) {
                return decoder.decode(buffer);
            }

            @Override
            public void encode(B buffer, V value) {
                encoder.encode(value, buffer);
            }
        };
    }

    /** Writes a value to a buffer, called on the value. */
    @FunctionalInterface
    interface MemberEncoder<B, V> {
        /** Writes the value. */
        void encode(V value, B buffer);
    }

    /** Reads a value from a buffer. */
    @FunctionalInterface
    interface Decoder<B, V> {
        /** Reads the value. */
        V decode(B buffer);
    }
}
