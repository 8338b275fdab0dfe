// Stand-in for Minecraft's ray hit on a block.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {

    private final BlockPos pos;
    private boolean miss;

    /**
     * Location, direction and inside are dropped in this stub; Minecraft's BlockHitResult keeps
     * and exposes them.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this.pos = pos; }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(location, direction, pos, false);
        hit.miss = true;
        return hit;
    }

    @Override
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
    public BlockPos getBlockPos() { return pos; }
}
