// Stand-in for NeoForge's ConfigurationScreen (stubs/): lists a mod's config values and changes them
// by path, refusing values outside their range or enum.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

/** The generic config screen for a mod's registered configs. */
public class ConfigurationScreen extends Screen {
    private final ModContainer container;

    /** The screen for the mod, opened over the given screen. */
    public ConfigurationScreen(ModContainer container, Screen parent) {
        // The parent is dropped; NeoForge's screen returns to it when closed.
        this.container = container;
    }

    /** One line per value: dotted path, label and current value. */
    public List<String> entries() {
        List<String> lines = new ArrayList<>();
        for (ModConfigSpec.ConfigValue<?> value : values()) {
            lines.add(String.join(".", value.getPath()) + " \"" + label(value) + "\" = " + value.get());
        }
        return lines;
    }

    /** Sets the value at the dotted path from text; throws for an unknown path or a refused value. */
    public void set(String path, String text) {
        for (ModConfigSpec.ConfigValue<?> value : values()) {
            if (String.join(".", value.getPath()).equals(path)) {
                value.setFromText(text);
                return;
            }
        }
        throw new IllegalArgumentException("No config value " + path);
    }

    private List<ModConfigSpec.ConfigValue<?>> values() {
        List<ModConfigSpec.ConfigValue<?>> values = new ArrayList<>();
        container.getConfigs().values().forEach(spec -> values.addAll(spec.getValues()));
        return values;
    }

    private static String label(ModConfigSpec.ConfigValue<?> value) {
        // Values without a translation key are labelled with their key.
        String key = value.getTranslationKey();
        return key == null ? value.getPath().get(value.getPath().size() - 1) : Language.getOrDefault(key);
    }
}
