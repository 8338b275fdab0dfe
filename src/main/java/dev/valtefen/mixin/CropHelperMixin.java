/*
 * Widens the crop helper's checks for grape plants and flax. isCrop is amended after the stock
 * result so that grape plants not tagged NOT_HARVESTABLE also count. trackedPos maps an upper flax
 * block to the block below it, and status answers for every flax block before the stock code runs.
 * The flax root is thus the one position tracked and judged, and the upper half always reports
 * NONE.
 */
package dev.valtefen.mixin;

import com.shunnamon.busybees.ModContent;
import com.shunnamon.busybees.crop.CropHelper;

import dev.valtefen.Crops;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Teaches the crop helper about grape plants and two-block flax: grape plants
 * count as crops, and flax is tracked and judged by its root.
 */
@Mixin(value = CropHelper.class, remap = false)
abstract class CropHelperMixin {
    @Inject(method = "isCrop", at = @At("RETURN"), cancellable = true)
    private static void valtefen$recognize(BlockState state, CallbackInfoReturnable<Boolean> info) {
        // A stock true is kept as it is; only false results are widened.
        if (info.getReturnValueZ()) return;
        if (Crops.isGrapePlant(state) && !state.is(ModContent.NOT_HARVESTABLE)) {
            info.setReturnValue(true);
        }
    }

    @Inject(method = "trackedPos", at = @At("HEAD"), cancellable = true)
    private static void valtefen$oneRoot(BlockGetter level, BlockPos pos, BlockState state,
                                          CallbackInfoReturnable<BlockPos> info) {
        // The upper half is reported as its root, so both blocks of a flax plant map to one
        // position.
        if (Crops.isUpperFlax(state)) info.setReturnValue(pos.below());
    }

    @Inject(method = "status", at = @At("HEAD"), cancellable = true)
    private static void valtefen$flaxStatus(BlockGetter level, BlockPos pos, BlockState state,
                                             CallbackInfoReturnable<CropHelper.Status> info) {
        if (!Crops.isFlax(state)) return;
        if (Crops.isUpperFlax(state) || state.is(ModContent.NOT_HARVESTABLE)) {
            info.setReturnValue(CropHelper.Status.NONE);
            return;
        }
        BlockState top = level.getBlockState(pos.above());
        // The plant is ready only when the root is a CropBlock at max age and the block above is
        // upper flax also at max age. A ripe root under an unripe top reports GROWING.
        boolean ready = state.getBlock() instanceof CropBlock crop
                && crop.isMaxAge(state)
                && Crops.isUpperFlax(top)
                && crop.isMaxAge(top);
        info.setReturnValue(ready ? CropHelper.Status.READY : CropHelper.Status.GROWING);
    }
}
