// Stand-in for Minecraft's NBT tag.
package net.minecraft.nbt;

public interface Tag {
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;

    int getId();

    default String getAsString() { return toString(); }
}
