// Stand-in for NeoForge's IPayloadHandler (stubs/): what runs when a payload arrives.
package net.neoforged.neoforge.network.handling;

/** Handles an arrived payload. */
@FunctionalInterface
public interface IPayloadHandler<T> {
    /** Handles the payload on the receiving side. */
    void handle(T payload, IPayloadContext context);
}
