// Stand-in for Busy Bees' crop filter.
package com.shunnamon.busybees.crop;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class CropFilter {

    public static Set<Item> itemsFor(ServerLevel level, Block block) {
        return block instanceof CropBlock crop ? Set.of(crop.fruit(), crop.seed()) : Set.of();
    }

    public static Item produceOf(ServerLevel level, Block block) {
        return block instanceof CropBlock crop ? crop.fruit() : Items.AIR;
    }

    public static boolean isCropItem(ServerLevel level, Item item) {
        return BuiltInRegistries.BLOCK.stream().anyMatch(block -> itemsFor(level, block).contains(item));
    }

    public static Item shownAs(ServerLevel level, Item item) {
        return BuiltInRegistries.BLOCK.stream().filter(block -> itemsFor(level, block).contains(item)).findFirst()
                .map(block -> produceOf(level, block)).orElse(item);
    }
}
