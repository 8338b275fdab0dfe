// Stand-in for Busy Bees' calls into the game.
package com.shunnamon.busybees;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public final class Compat {

    public static void useWithoutItem(BlockState state, Level level, Player player, BlockHitResult hit) {
        state.useWithoutItem(level, player, hit);
    }

    /** The stand-in game has no particles or sounds. */
    public static void breakEffects(Level level, BlockPos pos, BlockState state) {
    }
}
