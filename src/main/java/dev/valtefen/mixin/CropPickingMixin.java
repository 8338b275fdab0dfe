/*
 * Changes how tryPick picks grape plants, HARVESTABLE blocks, PICK_ONLY blocks and flax. A
 * redirect wraps the stock empty-hand use, and a HEAD inject takes over flax entirely. Because
 * that inject sets a return value on every flax path, neither the stock body, nor the redirect,
 * nor the RETURN inject runs for flax. The RETURN inject turns a null result into an empty list
 * for grape plants and PICK_ONLY blocks.
 */
package dev.valtefen.mixin;

import com.shunnamon.busybees.BusyBees;
import com.shunnamon.busybees.Compat;
import com.shunnamon.busybees.ModContent;
import com.shunnamon.busybees.crop.CropPicking;

import dev.valtefen.Crops;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Pick path for grape plants, harvestable blocks and two-block flax.
 */
@Mixin(value = CropPicking.class, remap = false)
abstract class CropPickingMixin {
    /**
     * Since && binds tighter than ||, the stock use runs when the block is neither a grape plant
     * nor HARVESTABLE, or when the empty-hand useItemOn returns PASS_TO_DEFAULT_BLOCK_INTERACTION.
     * Because of short-circuiting, useItemOn is only called for grape plants and HARVESTABLE
     * blocks.
     */
    @Redirect(method = "tryPick",
            at = @At(value = "INVOKE", target = "Lcom/shunnamon/busybees/Compat;useWithoutItem(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/phys/BlockHitResult;)V"))
    private static void valtefen$pick(BlockState state, Level level, Player player, BlockHitResult hit) {
        // Grape plants and harvestable blocks are first used with an empty hand;
        // the stock use runs only for other blocks or when that use passes.
        if (!Crops.isGrapePlant(state) && !state.is(ModContent.HARVESTABLE)
                || state.useItemOn(ItemStack.EMPTY, level, player, InteractionHand.MAIN_HAND, hit)
                == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
            Compat.useWithoutItem(state, level, player, hit);
        }
    }

    @Inject(method = "tryPick", at = @At("RETURN"), cancellable = true)
    private static void valtefen$keepSupport(ServerLevel level, BlockPos pos, BlockState state,
                                              ServerPlayer player,
                                              CallbackInfoReturnable<List<ItemStack>> info) {
        // Other blocks keep a null result; only grape plants and PICK_ONLY blocks get an empty
        // list instead.
        if (info.getReturnValue() == null
                && (Crops.isGrapePlant(state) || state.is(Crops.PICK_ONLY))) {
            info.setReturnValue(List.of());
        }
    }

    @Inject(method = "tryPick", at = @At("HEAD"), cancellable = true)
    private static void valtefen$pickFlax(ServerLevel level, BlockPos pos, BlockState state,
                                           ServerPlayer player,
                                           CallbackInfoReturnable<List<ItemStack>> info) {
        // Each branch below sets a return value, so the stock pick never runs for any flax state.
        if (!Crops.isFlax(state)) return;
        BlockPos topPos = pos.above();
        BlockState top = level.getBlockState(topPos);
        // Only a ripe root with a ripe upper half is picked, and only where the
        // player may break the top; anything else yields nothing.
        if (Crops.isUpperFlax(state) || !Crops.isUpperFlax(top)
                || !(state.getBlock() instanceof CropBlock root)
                || !root.isMaxAge(state) || !root.isMaxAge(top)
                || !BusyBees.platform().mayBreak(level, topPos, top, player)
                || level.getBlockState(pos) != state || level.getBlockState(topPos) != top) {
            info.setReturnValue(List.of());
            return;
        }
        // Drops are computed from the ripe root with no block entity and an empty tool, before the
        // world changes. One is then taken from the first stack holding the seed, so 2 fruit and 2
        // seeds become 2 fruit and 1 seed, while the root itself is reset to age 0 rather than
        // removed.
        List<ItemStack> drops = Block.getDrops(state, level, pos, null, player, ItemStack.EMPTY);
        drops.stream().filter(stack -> stack.is(Crops.yieldFor(state).seed()))
                .findFirst().ifPresent(stack -> stack.shrink(1));
        // If the root cannot be reset, nothing is returned and the top is left standing.
        if (!level.setBlock(pos, root.getStateForAge(0), Block.UPDATE_ALL)) {
            info.setReturnValue(List.of());
            return;
        }
        // The top is cleared only if it is still the same state after the root update, which may
        // already have changed it.
        if (level.getBlockState(topPos) == top) {
            level.setBlock(topPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
        Compat.breakEffects(level, topPos, top);
        info.setReturnValue(drops);
    }
}
