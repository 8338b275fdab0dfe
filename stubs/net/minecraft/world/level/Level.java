// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Level implements BlockGetter {

    public static final int LOADED = 256;

    public final Random random = new Random();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final WorldBorder border = new WorldBorder();

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Flags are ignored, so no neighbour updates, lighting or client sync happen, where the game
     * acts on them.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        old.onRemove(this, pos, state, false);
        BlockEntity blockEntity = getBlockEntity(pos) == null ? state.getBlock().newBlockEntity(pos, state) : null;
        if (blockEntity != null) {
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (drop) {
            for (ItemStack stack : Block.getDrops(state, (ServerLevel) this, pos, getBlockEntity(pos), null, ItemStack.EMPTY)) {
                Block.popResource(this, pos, stack);
            }
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
    public Entity getEntity(UUID id) { return entities.get(id); }
    public List<Entity> getEntities() { return new ArrayList<>(entities.values()); }
    public boolean addFreshEntity(Entity entity) { return entities.putIfAbsent(entity.getUUID(), entity) == null; }
    public void removeEntity(Entity entity) { entities.remove(entity.getUUID()); }
    /**
     * Loaded means within 256 blocks of the origin on x and z, not the chunks the game has loaded.
     */
    public boolean isLoaded(BlockPos pos) { return Math.abs(pos.getX()) < LOADED && Math.abs(pos.getZ()) < LOADED; }
    public boolean hasChunksAt(BlockPos from, BlockPos to) { return isLoaded(from) && isLoaded(to); }
    /**
     * Checks only y between -64 and 320; the game takes heights from the dimension and also bounds
     * x and z.
     */
    public boolean isInWorldBounds(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
    public WorldBorder getWorldBorder() { return border; }

    public List<VoxelShape> getBlockCollisions(Entity entity, AABB box) {
        List<VoxelShape> shapes = new ArrayList<>();
        for (int x = (int) Math.floor(box.minX); x <= Math.floor(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y <= Math.floor(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z <= Math.floor(box.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    VoxelShape shape = getBlockState(pos).getCollisionShape(this, pos).move(pos);
                    if (!shape.isEmpty() && shape.bounds().intersects(box)) shapes.add(shape);
                }
            }
        }
        return shapes;
    }

    public boolean noBlockCollision(Entity entity, AABB box) { return getBlockCollisions(entity, box).isEmpty(); }

    /** Entities never block one another here, so only blocks collide. */
    public boolean noCollision(Entity entity, AABB box) { return noBlockCollision(entity, box); }

    public BlockHitResult clip(ClipContext context) {
        AABB span = new AABB(context.from().x, context.from().y, context.from().z, context.to().x, context.to().y,
                context.to().z);
        BlockHitResult hit = BlockHitResult.miss(context.to(), null, BlockPos.containing(context.to()));
        double nearest = Double.POSITIVE_INFINITY;
        for (VoxelShape shape : getBlockCollisions(context.entity(), span.inflate(1.0E-7, 1.0E-7, 1.0E-7))) {
            Vec3 point = shape.bounds().clip(context.from(), context.to()).orElse(null);
            if (point != null && point.distanceToSqr(context.from()) < nearest) {
                nearest = point.distanceToSqr(context.from());
                // The hit carries no face direction, where the game reports the face struck.
                hit = new BlockHitResult(point, null, BlockPos.containing(shape.bounds().getCenter()), false);
            }
        }
        return hit;
    }
}
