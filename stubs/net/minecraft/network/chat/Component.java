// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

public interface Component {

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
    static MutableComponent literal(String text) { return new MutableComponent(null, new Object[] {text}); }
    static MutableComponent empty() { return literal(""); }

    String getString();
}
