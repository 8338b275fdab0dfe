// Stand-in for Busy Bees' platform checks.
package com.shunnamon.busybees;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public final class BusyBees {

    private static final BusyBees PLATFORM = new BusyBees();

    public static BusyBees platform() { return PLATFORM; }
    public boolean mayBreak(Level level, BlockPos pos, BlockState state, Player player) { return player.mayBuild(); }
}
