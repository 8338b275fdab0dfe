// Stand-in for Minecraft's crop.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class CropBlock extends Block {

    public static final Property<Integer> AGE = BlockStateProperties.AGE_7;
    private final ResourceLocation fruit, seed;
    private final boolean picked;

    public CropBlock(String fruit, String seed, boolean picked) {
        super(VoxelShape.BLOCK, false);
        this.fruit = ResourceLocation.tryParse(fruit);
        this.seed = ResourceLocation.tryParse(seed);
        this.picked = picked;
        with(AGE, 0);
    }

    public boolean isMaxAge(BlockState state) { return state.getValue(AGE) >= 7; }
    public BlockState getStateForAge(int age) { return defaultBlockState().setValue(AGE, age); }
    public Item fruit() { return BuiltInRegistries.ITEM.get(fruit); }
    public Item seed() { return BuiltInRegistries.ITEM.get(seed); }

    @Override
    public List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        // Fixed counts, one fruit and two seeds when ripe; the game rolls the seed count at
        // random.
        return new ArrayList<>(isMaxAge(state) ? List.of(new ItemStack(fruit()), new ItemStack(seed(), 2))
                : List.of(new ItemStack(seed())));
    }

    @Override
    public ItemInteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hit) {
        if (!picked || !isMaxAge(state)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        popResource(level, pos, new ItemStack(fruit(), 2));
        level.setBlock(pos, state.setValue(AGE, 0), UPDATE_ALL);
        return ItemInteractionResult.SUCCESS;
    }
}
