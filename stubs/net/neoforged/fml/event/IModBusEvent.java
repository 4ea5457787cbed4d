// Stand-in for FML's IModBusEvent (stubs/): the marker of events posted on a mod's own bus.
package net.neoforged.fml.event;

/** Marks an event that is posted on the mod bus, not on the game bus. */
public interface IModBusEvent {
}
