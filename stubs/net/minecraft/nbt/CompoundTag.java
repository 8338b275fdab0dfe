// Stand-in for Minecraft's NBT compound.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {

    private final Map<String, Object> values = new HashMap<>();

    @Override
    public int getId() { return TAG_COMPOUND; }
    public void putInt(String key, int value) { values.put(key, value); }
    public void put(String key, Tag value) { values.put(key, value); }
    /**
     * A missing key throws here on unboxing, unlike Minecraft, which returns 0.
     */
    public int getInt(String key) { return (Integer) values.get(key); }
    public boolean contains(String key, int type) { return values.get(key) instanceof Tag tag && tag.getId() == type; }

    public CompoundTag getCompound(String key) { return (CompoundTag) values.get(key); }
    public ListTag getList(String key, int type) { return (ListTag) values.get(key); }
}
