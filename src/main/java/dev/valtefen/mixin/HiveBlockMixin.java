/*
 * Changes three hive block behaviours. getDrops sees a bee count of zero at its first getBeeCount
 * call. onRemove releases the hive's workers through HiveWorkers when a different block replaces
 * the hive on a server. useItem is taken over for every item except the bee jar: crouching uses
 * edit the hive's crop filter and report it through the block's own showFocus.
 */
package dev.valtefen.mixin;

import com.shunnamon.busybees.ModContent;
import com.shunnamon.busybees.hive.HarvestHiveBlock;
import com.shunnamon.busybees.hive.HarvestHiveBlockEntity;

import dev.valtefen.HiveWorkers;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The block-side behaviour change: no worker loot (workers are released when
 * the hive goes), and crouching right-click with an item focuses the hive.
 */
@Mixin(value = HarvestHiveBlock.class, remap = false)
abstract class HiveBlockMixin {
    // Workers are released instead of dropped as loot, so the drops see no workers.
    @Redirect(method = "getDrops",
            at = @At(value = "INVOKE",
                    target = "Lcom/shunnamon/busybees/hive/HarvestHiveBlockEntity;getBeeCount()I",
                    ordinal = 0))
    private int valtefen$noWorkerLoot(HarvestHiveBlockEntity hive) {
        // Only the first getBeeCount call in getDrops (ordinal 0) is replaced; any later call
        // still reads the real count.
        return 0;
    }

    @Inject(method = "onRemove", at = @At("HEAD"))
    private void valtefen$release(BlockState state, Level level, BlockPos pos,
                                   BlockState newState, boolean movedByPiston, CallbackInfo info) {
        // State changes within the same block keep the workers. The release reads the block entity
        // at HEAD, before the stock body runs, and only does so on a server.
        if (!state.is(newState.getBlock()) && level instanceof ServerLevel server
                && level.getBlockEntity(pos) instanceof HiveWorkers hive) {
            hive.valtefen$release(server, pos);
        }
    }

    @Inject(method = "useItem", at = @At("HEAD"), cancellable = true)
    private static void valtefen$focus(ItemStack stack, Level level, BlockPos pos, Player player,
                                        InteractionHand hand, CallbackInfoReturnable<Boolean> info) {
        // Bee jars keep their stock use; otherwise only crouching focuses the hive.
        if (stack.is(ModContent.GLASS_JAR_BEE)) return;
        // Uses without crouching return false at once, without touching the hive.
        if (!player.isSecondaryUseActive()) {
            info.setReturnValue(false);
            return;
        }
        if (level instanceof ServerLevel server
                && level.getBlockEntity(pos) instanceof HarvestHiveBlockEntity hive) {
            // An empty hand clears the filter. An item is added if addToCropFilter accepts it;
            // otherwise the not_crop message appears on the action bar and the filter is
            // unchanged.
            if (stack.isEmpty()) {
                hive.clearCropFilter();
                showFocus(server, player, hive);
            } else if (hive.addToCropFilter(stack.getItem())) {
                showFocus(server, player, hive);
            } else {
                player.displayClientMessage(Component.translatable("message.valtefen.not_crop"), true);
            }
        }
        // Every crouching use with a non-jar item returns true, including on the client, where the
        // hive is not touched.
        info.setReturnValue(true);
    }

    /**
     * The shadow stands for the target's private static showFocus, so calls go to that method and
     * this body never runs.
     */
    @Shadow
    private static void showFocus(ServerLevel level, Player player, HarvestHiveBlockEntity hive) {
        throw new AssertionError();
    }
}
