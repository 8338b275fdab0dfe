// Stand-in for Busy Bees' content.
package com.shunnamon.busybees;

import com.shunnamon.busybees.hive.*;

import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class ModContent {

    public static final Block HARVEST_HIVE = Blocks.register("busybees:harvest_hive", new HarvestHiveBlock());
    public static final TagKey<Block> HARVESTABLE = tag("harvestable");
    public static final TagKey<Block> NOT_HARVESTABLE = tag("not_harvestable");
    public static Item GLASS_JAR_BEE;

    public interface Registrar {
        void register(String name, Item item);
    }

    public static void registerItems(Registrar registrar) {
        item(registrar, "harvest_hive", properties -> new BlockItem(HARVEST_HIVE, properties), new Item.Properties(), true);
        GLASS_JAR_BEE = item(registrar, "glass_jar_bee", Item::new, new Item.Properties(), true);
    }

    /** The flag puts the item in the creative tab, which the stand-in has not. */
    static Item item(Registrar registrar, String name, Function<Item.Properties, Item> factory,
            Item.Properties properties, boolean inTab) {
        Item item = factory.apply(properties);
        registrar.register(name, item);
        return item;
    }

    private static TagKey<Block> tag(String name) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("busybees", name));
    }
}
