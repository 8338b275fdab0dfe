// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

public class MutableComponent implements Component {

    /** Lang files by namespace, a key's second part. */
    private static final Map<String, Map<?, ?>> LANG = new HashMap<>();

    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public List<Component> getSiblings() { return siblings; }

    @Override
    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray();
        StringBuilder text = new StringBuilder(key == null ? (String) shown[0] : String.format(translation(key), shown));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    private static String translation(String key) {
        // Translations come only from each namespace's en_us.json on the class path, cached per
        // namespace, unlike the game, which uses the language it has loaded.
        Map<?, ?> lang = LANG.computeIfAbsent(key.split("\\.")[1], namespace -> {
            InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in), Map.class);
        });
        // A key with no translation reads as itself, as in the game.
        return String.valueOf(lang.containsKey(key) ? lang.get(key) : key);
    }
}
