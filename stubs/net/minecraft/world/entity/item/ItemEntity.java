// Stand-in for Minecraft's item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ItemEntity extends Entity {

    private final ItemStack stack;

    public ItemEntity(Level level, Vec3 position, ItemStack stack) {
        super(level, 0.25, 0.25);
        setPos(position.x, position.y, position.z);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }
}
