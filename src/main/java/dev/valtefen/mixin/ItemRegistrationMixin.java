/*
 * Replaces the factory argument (index 2) of ModContent.item calls in registerItems with
 * OccupiedJar's constructor. The slice starts at the "glass_jar_bee" string constant and has no
 * end, so each matching call from that constant onward is changed. The factory originally passed
 * to those calls is ignored.
 */
package dev.valtefen.mixin;

import com.shunnamon.busybees.ModContent;

import dev.valtefen.OccupiedJar;

import java.util.function.Function;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Slice;

/** Registers the bee jar with the {@link OccupiedJar} class. */
@Mixin(value = ModContent.class, remap = false)
abstract class ItemRegistrationMixin {
    @ModifyArg(method = "registerItems",
            at = @At(value = "INVOKE",
                    target = "Lcom/shunnamon/busybees/ModContent;item(Lcom/shunnamon/busybees/ModContent$Registrar;Ljava/lang/String;Ljava/util/function/Function;Lnet/minecraft/world/item/Item$Properties;Z)Lnet/minecraft/world/item/Item;"),
            slice = @Slice(from = @At(value = "CONSTANT", args = "stringValue=glass_jar_bee")),
            index = 2)
    private static Function<Item.Properties, Item> valtefen$occupiedFactory(
            Function<Item.Properties, Item> factory) {
        // The incoming factory is discarded, so OccupiedJar needs a constructor taking
        // Item.Properties.
        return OccupiedJar::new;
    }
}
