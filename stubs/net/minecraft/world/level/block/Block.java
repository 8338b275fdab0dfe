// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Block {

    public static final int UPDATE_ALL = 3;

    /** Each set of property values has one state, so states compare with ==. */
    private final Map<Map<Property<?>, Object>, BlockState> states = new HashMap<>();
    private BlockState defaultState = state(Map.of());
    public final VoxelShape shape;
    public final boolean hasCollision;

    public Block(VoxelShape shape, boolean hasCollision) {
        this.shape = shape;
        this.hasCollision = hasCollision;
    }

    public BlockState state(Map<Property<?>, Object> values) {
        return states.computeIfAbsent(values, key -> new BlockState(this, key));
    }

    public <T> Block with(Property<T> property, T value) {
        defaultState = defaultState.setValue(property, value);
        return this;
    }

    public BlockState defaultBlockState() { return defaultState; }
    public Item asItem() { return BlockItem.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }

    public List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        // Drops one of the block's own item, or nothing; the game rolls the block's loot table.
        return asItem() == Items.AIR ? new ArrayList<>() : new ArrayList<>(List.of(new ItemStack(asItem())));
    }

    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity,
            Entity breaker, ItemStack tool) {
        // Breaker and tool are ignored; in the game they feed the loot table.
        return state.getBlock().getDrops(state, level, pos, blockEntity);
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Spawns at the exact centre, even for empty stacks; the game jitters the spot and skips
        // empties.
        level.addFreshEntity(new ItemEntity(level, Vec3.atCenterOf(pos), stack));
    }

    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    public ItemInteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
}
