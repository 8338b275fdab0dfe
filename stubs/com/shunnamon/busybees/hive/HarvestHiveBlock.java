// Stand-in for Busy Bees' Harvest Hive block.
package com.shunnamon.busybees.hive;

import com.shunnamon.busybees.*;
import com.shunnamon.busybees.crop.*;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class HarvestHiveBlock extends Block {

    public HarvestHiveBlock() { super(VoxelShape.BLOCK, true); }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new HarvestHiveBlockEntity(pos); }

    @Override
    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        return useItem(stack, level, pos, player, hand) ? ItemInteractionResult.SUCCESS
                : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    public static boolean useItem(ItemStack stack, Level level, BlockPos pos, Player player, InteractionHand hand) {
        if (!stack.is(ModContent.GLASS_JAR_BEE) || !(level.getBlockEntity(pos) instanceof HarvestHiveBlockEntity hive)) return false;
        hive.addWorker();
        stack.shrink(1);
        return true;
    }

    private static void showFocus(ServerLevel level, Player player, HarvestHiveBlockEntity hive) {
        String focus = hive.getCropFilter().stream().map(item -> CropFilter.shownAs(level, item).getDescription().getString())
                .distinct().collect(Collectors.joining(", "));
        player.displayClientMessage(Component.literal("Focus: " + (focus.isEmpty() ? "any" : focus)), true);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        List<ItemStack> drops = super.getDrops(state, level, pos, blockEntity);
        if (blockEntity instanceof HarvestHiveBlockEntity hive) {
            int workers = hive.getBeeCount();
            for (int i = 0; i < workers; i++) drops.add(new ItemStack(ModContent.GLASS_JAR_BEE));
        }
        return drops;
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
