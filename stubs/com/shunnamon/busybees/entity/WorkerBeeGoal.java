// Stand-in for Busy Bees' worker goal.
package com.shunnamon.busybees.entity;

import com.shunnamon.busybees.crop.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

class WorkerBeeGoal {

    private final WorkerBee bee;
    private BlockPos phase;

    WorkerBeeGoal(WorkerBee bee) { this.bee = bee; }

    void tick() {
        BlockPos task = bee.getTask();
        if (task == null) return;
        if (!task.equals(phase)) startNewPhase();
        BlockPos target = bee.getHarvestTarget(task);
        if (!isTouching(target)) {
            moveTowards(target, false);
            return;
        }
        ServerLevel level = (ServerLevel) bee.level();
        BlockState state = level.getBlockState(task);
        List<ItemStack> picked = CropPicking.tryPick(level, task, state, new ServerPlayer(level));
        if (picked == null) {
            picked = Block.getDrops(state, level, task, null, bee, ItemStack.EMPTY);
            level.setBlock(task, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
        bee.addCargo(picked);
        bee.setTask(null);
    }

    private boolean isTouching(BlockPos pos) {
        return bee.getBoundingBox().getCenter().distanceToSqr(Vec3.atCenterOf(pos)) <= 1.0;
    }

    private boolean moveTowards(BlockPos pos, boolean allowBreak) {
        bee.getMoveControl().setWantedPosition(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, 1.0);
        return true;
    }

    private void startNewPhase() {
        phase = bee.getTask();
        bee.getNavigation().stop();
    }
}
