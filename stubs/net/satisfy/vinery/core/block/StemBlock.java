// Stand-in for Vinery's grapevine stem.
package net.satisfy.vinery.core.block;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.satisfy.vinery.core.registry.*;
import net.satisfy.vinery.core.wine.*;

public class StemBlock extends Block {

    public static final Property<GrapeType> GRAPE = new Property<>();

    public StemBlock() {
        super(new VoxelShape(new AABB(0.375, 0, 0.375, 0.625, 1, 0.625)), true);
        with(GRAPE, GrapeTypeRegistry.NONE);
        with(BlockStateProperties.AGE_7, 0);
    }

    @Override
    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        GrapeType grape = state.getValue(GRAPE);
        if (!stack.isEmpty() || grape == GrapeTypeRegistry.NONE || state.getValue(BlockStateProperties.AGE_7) < 7) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        popResource(level, pos, new ItemStack(grape.getFruit(), 2));
        level.setBlock(pos, state.setValue(BlockStateProperties.AGE_7, 0), UPDATE_ALL);
        return ItemInteractionResult.SUCCESS;
    }
}
