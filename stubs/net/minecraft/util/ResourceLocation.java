// Stand-in for Minecraft 1.16.5's resource name (stubs/ is not the game; see README).
package net.minecraft.util;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    /** "namespace:path", or a path alone in the "minecraft" namespace. */
    public ResourceLocation(String location) {
        // No character check here; the game throws on invalid names.
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.substring(location.indexOf(':') + 1));
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
