// Stand-in for Minecraft's NBT compound.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {

    private final Map<String, Object> values = new HashMap<>();

    @Override
    public int getId() {
        return TAG_COMPOUND;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void put(String key, Tag value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public boolean contains(String key, int type) {
        return values.get(key) instanceof Tag tag && tag.getId() == type;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag getList(String key, int type) {
        return values.get(key) instanceof ListTag list && list.stream().allMatch(tag -> tag.getId() == type)
                ? list : new ListTag();
    }
}
