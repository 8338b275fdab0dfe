// Stand-in for the mod loader's start.
package net.neoforged.fml.loading;

import com.shunnamon.busybees.*;

import dev.valtefen.*;
import dev.valtefen.jade.*;

import java.lang.reflect.*;
import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.satisfy.vinery.core.block.*;
import net.satisfy.vinery.core.registry.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.meta.*;
import snownee.jade.impl.*;

public final class Launcher {

    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        // Other mods' content; Minecraft's own registers as its classes load.
        Blocks.register("vinery:grapevine_stem", new StemBlock());
        Blocks.register("vinery:red_grape_bush", new GrapeBushBlock(GrapeTypeRegistry.RED));
        Blocks.register("vinery:white_grapevine", new GrapeVineBlock(GrapeTypeRegistry.WHITE));
        Block flax = Blocks.register("supplementaries:flax", new CropBlock("supplementaries:flax",
                "supplementaries:flax_seeds", false).with(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER));
        Items.register("supplementaries:flax", new Item(new Item.Properties()));
        Items.register("supplementaries:flax_seeds", new BlockItem(flax, new Item.Properties()));
        for (String tomato : new String[] {"tomato_crop", "tomato_crop_body"}) {
            Blocks.register("farm_and_charm:" + tomato, new CropBlock("farm_and_charm:tomato", "farm_and_charm:tomato_seeds", true));
        }
        Items.register("farm_and_charm:tomato", new Item(new Item.Properties()));
        Items.register("farm_and_charm:tomato_seeds", new Item(new Item.Properties()));
        for (String hops : new String[] {"hops_crop", "hops_crop_body"}) {
            Blocks.register("brewery:" + hops, new CropBlock("brewery:hops", "brewery:hops", true));
        }
        Items.register("brewery:hops", new Item(new Item.Properties()));
        ModContent.registerItems((name, item) -> Items.register("busybees:" + name, item));
        new ValteFen();
        HivePlugin plugin = new HivePlugin();
        plugin.register(WailaRegistration.INSTANCE);
        plugin.registerClient(WailaRegistration.INSTANCE);
    }

    public static void main(String[] args) throws ClassNotFoundException {
        load();
        // Loads every class that a mixin targets, so the report covers them all.
        MixinEnvironment.getCurrentEnvironment().audit();
        System.out.println("Constructed @Mod " + ValteFen.class.getName() + " (" + ValteFen.MODID + ")");
        ResourceLocation jar = ResourceLocation.fromNamespaceAndPath("busybees", "glass_jar_bee");
        System.out.println("Item " + jar + ": " + BuiltInRegistries.ITEM.get(jar).getClass().getName());
        System.out.println("Busy Bees classes changed by mixins:");
        // Mixin marks each member it merges into a class with the mixin it came from.
        Set<String> applied = new TreeSet<>();
        for (String name : MixinAgent.CHANGED) {
            Set<String> mixins = new TreeSet<>();
            for (Method method : Class.forName(name).getDeclaredMethods()) {
                MixinMerged merged = method.getAnnotation(MixinMerged.class);
                if (merged != null) mixins.add(merged.mixin());
            }
            System.out.println("  " + name + " <- " + String.join(", ", mixins));
            applied.addAll(mixins);
        }
        System.out.println(applied.size() + " mixins applied");
    }
}
