// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import com.google.gson.*;

import java.io.*;
import java.util.*;

public class MutableComponent implements Component {

    /** From assets/<namespace>/lang/en_us.json, the namespace being the key's second part. */
    private static final Map<String, String> LANG = new HashMap<>();

    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray();
        StringBuilder text = new StringBuilder(key == null ? String.valueOf(shown[0])
                : String.format(translation(key), shown));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    private static synchronized String translation(String key) {
        String[] parts = key.split("\\.");
        if (parts.length > 1 && !LANG.containsKey("lang." + parts[1])) {
            LANG.put("lang." + parts[1], "");
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + parts[1] + "/lang/en_us.json")) {
                if (in != null) {
                    for (Map.Entry<String, JsonElement> entry
                            : new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject().entrySet()) {
                        LANG.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // A key with no translation reads as itself, as in the game.
        return LANG.getOrDefault(key, key);
    }
}
