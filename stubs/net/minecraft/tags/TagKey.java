// Stand-in for Minecraft's tag key.
package net.minecraft.tags;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(Registry<T> registry, ResourceLocation location) {

    private static final Map<TagKey<?>, Set<String>> LOADED = new HashMap<>();

    public static <T> TagKey<T> create(Registry<T> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    public boolean contains(ResourceLocation id) {
        return LOADED.computeIfAbsent(this, tag -> {
            Set<String> values = new HashSet<>();
            try {
                // Reads block tag files whatever the registry, and keeps "#" entries as plain
                // text; the game expands nested tags.
                for (URL url : Collections.list(ClassLoader.getSystemResources(
                        "data/" + location.namespace() + "/tags/block/" + location.path() + ".json"))) {
                    JsonObject file = new Gson().fromJson(new InputStreamReader(url.openStream()), JsonObject.class);
                    for (JsonElement value : file.getAsJsonArray("values")) {
                        // An entry is an id, or an object for an optional one.
                        values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return values;
        }).contains(id.toString());
    }
}
