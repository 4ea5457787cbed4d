// Stand-in for NeoForge's Dist (stubs/): the two sides a mod class may be loaded on.
package net.neoforged.api.distmarker;

/** The physical side: the game client, or a dedicated server. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
