// Stand-in for Minecraft's tag key.
package net.minecraft.tags;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(Registry<T> registry, ResourceLocation location) {

    public static <T> TagKey<T> create(Registry<T> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    private static final Map<TagKey<?>, Set<String>> LOADED = new HashMap<>();

    public boolean contains(ResourceLocation id) {
        return LOADED.computeIfAbsent(this, TagKey::load).contains(String.valueOf(id));
    }

    private Set<String> load() {
        String file = "data/" + location.namespace() + "/tags/block/" + location.path() + ".json";
        Set<String> values = new HashSet<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) {
                        // An entry is an id, or an object for an optional one.
                        values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }
}
