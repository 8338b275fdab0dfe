// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class Item {

    public Item(Properties properties) {
    }

    public Component getDescription() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        // Block items get item keys too, unlike the game.
        return Component.translatable("item." + id.namespace() + "." + id.path());
    }

    public static class Properties {
    }
}
