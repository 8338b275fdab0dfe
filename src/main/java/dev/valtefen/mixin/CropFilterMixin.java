/*
 * For blocks that Crops has a yield for, both crop-filter lookups are answered at HEAD and the
 * stock code is skipped; other blocks fall through unchanged. itemsFor returns the fruit, plus the
 * seed when it is a different item, and produceOf returns just the fruit. The yield is judged from
 * the block's default state.
 */
package dev.valtefen.mixin;

import com.shunnamon.busybees.crop.CropFilter;

import dev.valtefen.Crops;

import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Resolves crops known to {@link Crops} to the fruit and seed workers harvest and plant. */
@Mixin(value = CropFilter.class, remap = false)
abstract class CropFilterMixin {
    @Inject(method = "itemsFor", at = @At("HEAD"), cancellable = true)
    private static void valtefen$items(ServerLevel level, Block block, CallbackInfoReturnable<Set<Item>> info) {
        var crop = Crops.yieldFor(block.defaultBlockState());
        if (crop == null) return;
        // Set.of rejects duplicate elements, so a one-element set is built when the seed and the
        // fruit are the same item.
        info.setReturnValue(crop.seed() == crop.fruit()
                ? Set.of(crop.fruit())
                : Set.of(crop.fruit(), crop.seed()));
    }

    @Inject(method = "produceOf", at = @At("HEAD"), cancellable = true)
    private static void valtefen$produce(ServerLevel level, Block block, CallbackInfoReturnable<Item> info) {
        var crop = Crops.yieldFor(block.defaultBlockState());
        if (crop != null) info.setReturnValue(crop.fruit());
    }
}
