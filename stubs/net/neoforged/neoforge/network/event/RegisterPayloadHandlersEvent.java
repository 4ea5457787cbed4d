// Stand-in for NeoForge's RegisterPayloadHandlersEvent (stubs/): posted on the mod bus at load.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** The time to register payload types with their codecs and handlers. */
public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    /** A registrar for payloads of the given protocol version. */
    public PayloadRegistrar registrar(String version) {
        // Ignores version, which NeoForge negotiates.
        return new PayloadRegistrar();
    }
}
