// Stand-in for NeoForge's IPayloadContext (stubs/): the mod's handler reads nothing of it.
package net.neoforged.neoforge.network.handling;

/** Where a payload arrived. */
public interface IPayloadContext {
}
