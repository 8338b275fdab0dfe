// Stand-in for Busy Bees' worker.
package com.shunnamon.busybees.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class WorkerBee extends Bee {

    private final WorkerBeeGoal goal = new WorkerBeeGoal(this);
    private final List<ItemStack> cargo = new ArrayList<>();
    private BlockPos home, task;

    public WorkerBee(Level level) { super(level); }
    public BlockPos getHome() { return home; }
    public void setHome(BlockPos home) { this.home = home; }
    public BlockPos getTask() { return task; }
    public void setTask(BlockPos task) { this.task = task; }
    public void addCargo(List<ItemStack> stacks) { cargo.addAll(stacks); }

    public List<ItemStack> takeCargo() {
        List<ItemStack> taken = new ArrayList<>(cargo);
        cargo.clear();
        return taken;
    }

    public BlockPos getHarvestTarget(BlockPos pos) { return pos; }

    @Override
    public void tick() {
        goal.tick();
        super.tick();
    }
}
