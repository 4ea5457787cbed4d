// Stand-in for FML's ModConfig (stubs/): only the config types a mod registers under.
package net.neoforged.fml.config;

/** Holder of the config types. */
public final class ModConfig {
    /** Where a config lives and who may change it. */
    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }

    private ModConfig() {}
}
