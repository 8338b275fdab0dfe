package dev.valtefen.mixin;

import com.mojang.logging.LogUtils;
import com.shunnamon.busybees.entity.WorkerBee;
import com.shunnamon.busybees.hive.HarvestHiveBlockEntity;

import dev.valtefen.Crops;
import dev.valtefen.HiveWorkers;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hive-entity side: releasing the hive turns its workers back into plain bees,
 * and task claiming for stateful supports follows the planted variant.
 */
@Mixin(value = HarvestHiveBlockEntity.class, remap = false)
abstract class HiveEntityMixin implements HiveWorkers {
    @Shadow
    private int beesInside;
    @Shadow
    @Final
    private Set<UUID> beesOutside;
    @Shadow
    @Final
    private Set<UUID> busyBees;
    @Shadow
    @Final
    private Set<Item> cropFilter;

    @Override
    public int valtefen$inside() {
        return beesInside;
    }

    @Override
    public void valtefen$release(ServerLevel level, BlockPos pos) {
        // Outside workers are copied before the set is cleared, and the total is taken before the
        // counters reset. For example, 2 inside and 3 outside give 5 plain bees.
        Set<UUID> returning = Set.copyOf(beesOutside);
        int total = beesInside + returning.size();
        beesInside = 0;
        beesOutside.clear();
        busyBees.clear();
        // Workers out of this hive drop their cargo where they are and are removed.
        for (UUID uuid : returning) {
            // Only loaded workers still homed here are removed. Others are skipped but were
            // already counted in the total.
            if (level.getEntity(uuid) instanceof WorkerBee bee && pos.equals(bee.getHome())) {
                bee.takeCargo().forEach(stack -> Block.popResource(level, bee.blockPosition(), stack));
                bee.setHome(null);
                bee.discard();
            }
        }
        // Every worker, inside or out, comes back as a plain bee at the hive.
        for (int i = 0; i < total; i++) {
            Bee bee = EntityType.BEE.create(level);
            // If creation fails, that bee is skipped and the release ends with fewer bees.
            if (bee == null) continue;
            bee.moveTo(pos.getX() + 0.5, pos.getY() + 0.1, pos.getZ() + 0.5,
                    level.random.nextFloat() * 360f, 0f);
            // A rejected spawn is logged, not retried.
            if (!level.addFreshEntity(bee)) {
                LogUtils.getLogger().warn("Bee release rejected at {}", pos);
            }
        }
    }

    // Stateful supports claim only for a crop the filter allows, and, unless
    // harvesting is allowed, only when its fruit is among the ready items.
    @Inject(method = "lambda$claimTask$0", at = @At("HEAD"), cancellable = true)
    private void valtefen$matchPlantedVariant(ServerLevel level, boolean hasHarvestable, Set<Item> ready,
                                               BlockState state, CallbackInfoReturnable<Boolean> info) {
        // Non-stateful supports fall through to the stock claim check.
        if (!Crops.isStatefulSupport(state.getBlock())) return;
        var grape = Crops.yieldFor(state);
        // A support with no known yield never claims.
        info.setReturnValue(grape != null
                && (cropFilter.isEmpty() || cropFilter.contains(grape.fruit()) || cropFilter.contains(grape.seed()))
                && (hasHarvestable || ready.contains(grape.fruit())));
    }
}
