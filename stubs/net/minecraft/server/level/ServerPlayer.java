// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends Player {

    public ServerPlayer(ServerLevel level) { super(level); }

    /** The block is used on TRUE, or on DEFAULT unless the player sneaks with an item. */
    public PlayerInteractEvent.RightClickBlock useItemOn(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos));
        BlockState state = level().getBlockState(pos);
        // Only the block is used; the held item's own use, which the game tries when the block
        // passes, never runs.
        if ((event.getUseBlock() == TriState.TRUE || event.getUseBlock() == TriState.DEFAULT
                && !(isSecondaryUseActive() && !mainHand.isEmpty()))
                && state.useItemOn(mainHand, level(), this, InteractionHand.MAIN_HAND, hit)
                == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
            state.useWithoutItem(level(), this, hit);
        }
        return event;
    }
}
