// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) implements Comparable<ResourceLocation> {

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation tryParse(String id) {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+")) return null;
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public ResourceLocation withPath(String newPath) { return new ResourceLocation(namespace, newPath); }
    @Override
    public String toString() { return namespace + ":" + path; }
    /**
     * Orders by the full text, unlike the game, which compares paths first, then namespaces.
     */
    @Override
    public int compareTo(ResourceLocation other) { return toString().compareTo(other.toString()); }
}
