// Stand-in for FML's ModContainer (stubs/): a loaded mod's configs and extension points.
package net.neoforged.fml;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** One loaded mod, as the loader hands it to the mod's constructors. */
public class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    /** A container for the mod with this id. */
    public ModContainer(String modId) {
        this.modId = modId;
    }

    /** Registers a config of the given type; one per type, as the loader allows. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        if (configs.putIfAbsent(type, spec) != null) {
            throw new IllegalStateException("A " + type + " config is already registered for " + modId);
        }
    }

    /** The configs registered so far, by type. */
    public Map<ModConfig.Type, ModConfigSpec> getConfigs() {
        return configs;
    }

    /** Registers an extension point, such as the config screen factory. */
    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensions.put(point, extension);
    }

    /** The extension registered for a point, if any. */
    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(point.cast(extensions.get(point)));
    }
}
