// Stand-in for Minecraft's ResourceLocation (stubs/): a namespaced id such as realtemp:heatstroke.
package net.minecraft.resources;

import java.util.Objects;

/** A namespace and a path, written {@code namespace:path}. */
public final class ResourceLocation {
    private final String namespace;
    private final String path;

    private ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** The id {@code namespace:path}. */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // No character check; Minecraft throws ResourceLocationException for an invalid namespace
        // or path.
        return new ResourceLocation(namespace, path);
    }

    /** The id {@code minecraft:path}. */
    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    /** The namespace, usually a mod id. */
    public String getNamespace() {
        return namespace;
    }

    /** The path within the namespace. */
    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation that && namespace.equals(that.namespace) && path.equals(that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
