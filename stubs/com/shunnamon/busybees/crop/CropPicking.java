// Stand-in for Busy Bees' picking.
package com.shunnamon.busybees.crop;

import com.shunnamon.busybees.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public final class CropPicking {

    /** What the use dropped; null when nothing, and then the crop is harvested whole. */
    public static List<ItemStack> tryPick(ServerLevel level, BlockPos pos, BlockState state, ServerPlayer player) {
        List<Entity> before = level.getEntities();
        Compat.useWithoutItem(state, level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        List<ItemStack> dropped = new ArrayList<>();
        for (Entity entity : level.getEntities()) {
            if (!before.contains(entity) && entity instanceof ItemEntity item) {
                dropped.add(item.getItem());
                item.discard();
            }
        }
        return dropped.isEmpty() ? null : dropped;
    }
}
