/*
 * Overrides getHarvestTarget at HEAD for two plants, and only when the given position is loaded.
 * For sugar cane it walks up while the block above is also sugar cane and returns the highest
 * block. For flax with an upper half above it returns that upper position. Other blocks, flax
 * without an upper half and unloaded positions fall through to the stock method.
 */
package dev.valtefen.mixin;

import com.shunnamon.busybees.entity.WorkerBee;

import dev.valtefen.Crops;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Harvest targets for tall plants: sugar cane is approached at the top of its
 * column, and flax at its upper half.
 */
@Mixin(value = WorkerBee.class, remap = false)
abstract class WorkerBeeMixin {
    @Inject(method = "getHarvestTarget", at = @At("HEAD"), cancellable = true)
    private void valtefen$approachTop(BlockPos pos, CallbackInfoReturnable<BlockPos> info) {
        Level level = ((WorkerBee) (Object) this).level();
        if (!level.isLoaded(pos)) return;
        BlockState state = level.getBlockState(pos);
        if (state.is(Blocks.SUGAR_CANE)) {
            BlockPos top = pos;
            while (level.getBlockState(top.above()).is(Blocks.SUGAR_CANE)) top = top.above();
            info.setReturnValue(top);
        } else if (Crops.isFlax(state) && Crops.isUpperFlax(level.getBlockState(pos.above()))) {
            info.setReturnValue(pos.above());
        }
    }
}
