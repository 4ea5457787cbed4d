// Stand-in for Minecraft's Language (stubs/): en_us text from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The loaded translations. */
public final class Language {
    private static final Map<String, String> TEXT = new HashMap<>();

    /** Loads the en_us lang file of a namespace, if it has one. */
    public static void load(String namespace) {
        String file = "assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(entry -> TEXT.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text for the key, or the key itself when none is loaded. */
    public static String getOrDefault(String key) {
        return TEXT.getOrDefault(key, key);
    }

    private Language() {}
}
