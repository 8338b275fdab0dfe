// Stand-in for the mod loader's start.
package net.neoforged.fml.loading;

import com.shunnamon.busybees.*;

import dev.valtefen.*;
import dev.valtefen.jade.*;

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

    public static void load() {
        // Other mods' content; Minecraft's registers as its classes load.
        Blocks.register("vinery:grapevine_stem", new StemBlock());
        Blocks.register("vinery:red_grape_bush", new GrapeBushBlock(GrapeTypeRegistry.RED));
        Blocks.register("vinery:white_grapevine", new GrapeVineBlock(GrapeTypeRegistry.WHITE));
        Blocks.register("supplementaries:flax", new CropBlock("supplementaries:flax", "supplementaries:flax_seeds", false)
                .with(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER));
        for (String id : List.of("supplementaries:flax", "supplementaries:flax_seeds", "farm_and_charm:tomato",
                "farm_and_charm:tomato_seeds", "brewery:hops")) {
            Items.register(id, new Item(new Item.Properties()));
        }
        for (String part : List.of("", "_body")) {
            Blocks.register("farm_and_charm:tomato_crop" + part, new CropBlock("farm_and_charm:tomato", "farm_and_charm:tomato_seeds", true));
            Blocks.register("brewery:hops_crop" + part, new CropBlock("brewery:hops", "brewery:hops", true));
        }
        ModContent.registerItems((name, item) -> Items.register("busybees:" + name, item));
        // Built by hand here; FML finds and constructs @Mod classes itself.
        new ValteFen();
        // Jade discovers plugins by their @WailaPlugin mark, while this stub makes and registers
        // one directly.
        HivePlugin plugin = new HivePlugin();
        plugin.register(WailaRegistration.INSTANCE);
        plugin.registerClient(WailaRegistration.INSTANCE);
    }

    public static void main(String[] args) throws ClassNotFoundException {
        load();
        // Loads every class a mixin targets.
        MixinEnvironment.getCurrentEnvironment().audit();
        System.out.println("Constructed " + ValteFen.MODID + "; busybees:glass_jar_bee is a " + ModContent.GLASS_JAR_BEE.getClass().getName());
        System.out.println("Busy Bees classes changed by mixins:");
        for (String name : MixinAgent.CHANGED) {
            // Mixin marks each member it merges into a class with the mixin it came from.
            System.out.println("  " + name + " <- " + Arrays.stream(Class.forName(name).getDeclaredMethods())
                    .map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull)
                    .map(MixinMerged::mixin).distinct().toList());
        }
    }
}
