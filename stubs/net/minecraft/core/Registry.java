// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.*;

public final class Registry<T> {

    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) { return byValue.get(value); }
    /**
     * An unknown id gives null in this stub, unlike Minecraft's block and item registries, which
     * return air.
     */
    public T get(ResourceLocation id) { return byId.get(id); }
    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public Stream<T> stream() { return byId.values().stream(); }
}
