// Stand-in for NeoForge's player interaction events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.util.*;

public abstract class PlayerInteractEvent extends Event {

    public static class RightClickBlock extends PlayerInteractEvent {

        private final Player player;
        private final BlockPos pos;
        private TriState useBlock = TriState.DEFAULT;

        public RightClickBlock(Player player, BlockPos pos) {
            this.player = player;
            this.pos = pos;
        }

        public Player getEntity() { return player; }
        public Level getLevel() { return player.level(); }
        public BlockPos getPos() { return pos; }
        /**
         * Always the main-hand stack, while NeoForge gives the stack in the hand that clicked.
         */
        public ItemStack getItemStack() { return player.mainHand; }
        public TriState getUseBlock() { return useBlock; }
        public void setUseBlock(TriState useBlock) { this.useBlock = useBlock; }
    }
}
