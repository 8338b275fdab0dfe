// Stand-in for Minecraft's NBT list.
package net.minecraft.nbt;

import java.util.*;

/**
 * Any tag is accepted here, while Minecraft's ListTag refuses a tag whose type differs from its
 * elements.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public int getId() { return TAG_LIST; }
}
