// Stand-in for Busy Bees' hive entity.
package com.shunnamon.busybees.hive;

import com.shunnamon.busybees.crop.*;
import com.shunnamon.busybees.entity.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class HarvestHiveBlockEntity extends BlockEntity {

    private static final int RANGE = 4;
    private int beesInside;
    private final Set<UUID> beesOutside = new HashSet<>();
    private final Set<UUID> busyBees = new HashSet<>();
    private final Set<Item> cropFilter = new LinkedHashSet<>();

    public HarvestHiveBlockEntity(BlockPos pos) { super(pos); }
    public int getBeeCount() { return beesInside + beesOutside.size(); }
    public void addWorker() { beesInside++; }

    public WorkerBee sendWorker(ServerLevel level, BlockPos task) {
        if (beesInside == 0) return null;
        WorkerBee bee = new WorkerBee(level);
        bee.setPos(getBlockPos().getX() + 0.5, getBlockPos().getY() + 1.0, getBlockPos().getZ() + 0.5);
        bee.setHome(getBlockPos());
        bee.setTask(task);
        beesInside--;
        beesOutside.add(bee.getUUID());
        busyBees.add(bee.getUUID());
        level.addFreshEntity(bee);
        return bee;
    }

    public Set<Item> getCropFilter() { return cropFilter; }
    public void clearCropFilter() { cropFilter.clear(); }

    public boolean addToCropFilter(Item item) {
        if (!(getLevel() instanceof ServerLevel level) || !CropFilter.isCropItem(level, item)) return false;
        cropFilter.add(item);
        return true;
    }

    public BlockPos claimTask(ServerLevel level, boolean hasHarvestable, Set<Item> ready) {
        Predicate<BlockState> wanted = state -> allows(level, state)
                && (hasHarvestable || ready.contains(CropFilter.produceOf(level, state.getBlock())));
        BlockPos hive = getBlockPos();
        for (int y = -RANGE; y <= RANGE; y++) {
            for (int x = -RANGE; x <= RANGE; x++) {
                for (int z = -RANGE; z <= RANGE; z++) {
                    BlockPos pos = new BlockPos(hive.getX() + x, hive.getY() + y, hive.getZ() + z);
                    BlockState state = level.getBlockState(pos);
                    if (CropHelper.isCrop(state) && wanted.test(state)) return CropHelper.trackedPos(level, pos, state);
                }
            }
        }
        return null;
    }

    private boolean allows(ServerLevel level, BlockState state) {
        return cropFilter.isEmpty() || !Collections.disjoint(cropFilter, CropFilter.itemsFor(level, state.getBlock()));
    }
}
