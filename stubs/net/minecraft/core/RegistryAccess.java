// Stand-in for Minecraft's RegistryAccess (stubs/): the level's datapack registries, here the damage
// types, read from data/<namespace>/damage_type/<path>.json on the classpath.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

/** The registries that datapacks fill. */
public class RegistryAccess {
    /**
     * Reads the file on every lookup; Minecraft keeps one holder per key.
     */
    private static final Registry<DamageType> DAMAGE_TYPES = key -> new Holder.Reference<>(key, readDamageType(key));

    /** The registry under the key; throws for one the stand-in does not load. */
    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        if (!key.equals(Registries.DAMAGE_TYPE)) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) DAMAGE_TYPES;
    }

    private static DamageType readDamageType(ResourceKey<DamageType> key) {
        String file = "data/" + key.location().getNamespace() + "/damage_type/" + key.location().getPath() + ".json";
        try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new DamageType(json.get("message_id").getAsString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
