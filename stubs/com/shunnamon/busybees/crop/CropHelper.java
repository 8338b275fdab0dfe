// Stand-in for Busy Bees' crop helper.
package com.shunnamon.busybees.crop;

import com.shunnamon.busybees.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class CropHelper {

    public enum Status { READY, GROWING, NONE }

    public static boolean isCrop(BlockState state) {
        return (state.getBlock() instanceof CropBlock || state.is(ModContent.HARVESTABLE))
                && !state.is(ModContent.NOT_HARVESTABLE);
    }

    public static BlockPos trackedPos(BlockGetter level, BlockPos pos, BlockState state) { return pos; }

    public static Status status(BlockGetter level, BlockPos pos, BlockState state) {
        if (!(state.getBlock() instanceof CropBlock crop) || !isCrop(state)) return Status.NONE;
        return crop.isMaxAge(state) ? Status.READY : Status.GROWING;
    }
}
