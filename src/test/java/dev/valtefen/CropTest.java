/*
 * Checks crop recognition, picking, hive task claims and worker flight against crops from several
 * mods, using the level, player and lookups inherited from GameTest. Tests place block states with
 * the flax and stem helpers, then assert on statuses, tracked positions, drops, claimed positions
 * or the bee's bounding-box centre. flyAndPick serves both flight tests: it ticks the bee toward a
 * ripe red stem until its task clears, then checks the cargo and that the stem kept its grape.
 */
package dev.valtefen;

import static com.shunnamon.busybees.crop.CropHelper.Status.GROWING;
import static com.shunnamon.busybees.crop.CropHelper.Status.READY;
import static net.minecraft.world.level.block.state.properties.DoubleBlockHalf.*;
import static net.satisfy.vinery.core.registry.GrapeTypeRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.shunnamon.busybees.crop.*;
import com.shunnamon.busybees.entity.*;
import com.shunnamon.busybees.hive.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.satisfy.vinery.core.block.*;
import net.satisfy.vinery.core.wine.*;

import org.junit.jupiter.api.*;

/** J6 to J11: crops, and the workers that tend them. */
class CropTest extends GameTest {

    private final BlockPos pos = new BlockPos(2, 64, 0);
    private final CropBlock flax = (CropBlock) block("supplementaries:flax");
    private final WorkerBee bee = new WorkerBee(level);

    private BlockState flax(BlockPos at, int age, DoubleBlockHalf half) {
        return place(at, flax.getStateForAge(age).setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, half));
    }

    private BlockState stem(GrapeType grape, int age) {
        return place(pos, block("vinery:grapevine_stem").defaultBlockState().setValue(StemBlock.GRAPE, grape)
                .setValue(CropBlock.AGE, age));
    }

    private List<ItemStack> pick(BlockState state) {
        return CropPicking.tryPick(level, pos, state, player);
    }

    @Test
    void theFilterKnowsTheExtraCrops() {
        // Each crop maps to the items that can select it: fruit and seed where the crop has a
        // seed, only the produce for sugar cane and hops.
        Map<Block, Set<Item>> expected = Map.of(Blocks.SUGAR_CANE, Set.of(Items.SUGAR_CANE),
                flax, Set.of(flax.fruit(), flax.seed()),
                block("farm_and_charm:tomato_crop_body"), Set.of(item("farm_and_charm:tomato"), item("farm_and_charm:tomato_seeds")),
                block("brewery:hops_crop"), Set.of(item("brewery:hops")),
                block("vinery:red_grape_bush"), Set.of(RED.getFruit(), RED.getSeeds()),
                Blocks.WHEAT, Set.of(Items.WHEAT, Items.WHEAT_SEEDS));
        expected.forEach((crop, items) -> assertEquals(items, CropFilter.itemsFor(level, crop)));
        // The grapevine stem block is not a crop itself (see the next test), yet it still reports
        // white grapes as its produce.
        assertEquals(WHITE.getFruit(), CropFilter.produceOf(level, block("vinery:white_grapevine")));
        assertTrue(hive().addToCropFilter(flax.seed()));
    }

    @Test
    void theHelperKnowsGrapesAndTwoBlockFlax() {
        assertTrue(CropHelper.isCrop(block("vinery:red_grape_bush").defaultBlockState()));
        assertFalse(CropHelper.isCrop(block("vinery:white_grapevine").defaultBlockState()));
        BlockState root = flax(pos, 7, LOWER), top = flax(pos.above(), 7, UPPER);
        // The upper half is tracked by the lower half's position, and only the root reports a
        // status.
        assertEquals(pos, CropHelper.trackedPos(level, pos.above(), top));
        assertEquals(READY, CropHelper.status(level, pos, root));
        assertEquals(CropHelper.Status.NONE, CropHelper.status(level, pos.above(), top));
        // One unripe half makes the whole plant GROWING, even with the root at age 7.
        flax(pos.above(), 6, UPPER);
        assertEquals(GROWING, CropHelper.status(level, pos, root));
        place(pos.above(), Blocks.AIR.defaultBlockState());
        assertEquals(GROWING, CropHelper.status(level, pos, root));
    }

    @Test
    void workersPickRipeFlaxAndPickOnlyPlants() {
        BlockState root = flax(pos, 7, LOWER), top = flax(pos.above(), 6, UPPER);
        // With the top at age 6 nothing is picked, and the top half is left exactly as placed.
        assertEquals(List.of(), pick(root));
        assertSame(top, level.getBlockState(pos.above()));
        flax(pos.above(), 7, UPPER);
        // With both halves at 7, the drops come fruit first and then a single seed, the root
        // resets to age 0 and the top is removed.
        List<ItemStack> drops = pick(root);
        assertEquals(List.of(flax.fruit(), flax.seed()), drops.stream().map(ItemStack::getItem).toList());
        assertEquals(1, drops.get(1).getCount());
        assertSame(flax.getStateForAge(0), level.getBlockState(pos));
        assertSame(Blocks.AIR, level.getBlockState(pos.above()).getBlock());
        // Nothing to pick gives an empty list, so the plant is not broken; a ripe one is picked by hand.
        assertEquals(List.of(), pick(stem(RED, 3)));
        CropBlock tomato = (CropBlock) block("farm_and_charm:tomato_crop");
        assertEquals(List.of(), pick(place(pos, tomato.getStateForAge(3))));
        // A ripe tomato at age 7 gives a first stack of two, while at age 3 it gives nothing.
        assertEquals(2, pick(place(pos, tomato.getStateForAge(7))).get(0).getCount());
    }

    @Test
    void workersAimAtTheTopOfTallPlants() {
        BlockPos cane = new BlockPos(0, 70, 0), far = new BlockPos(Level.LOADED, 64, 0);
        for (BlockPos at : List.of(cane, cane.above(), cane.above().above(), far, far.above())) {
            place(at, Blocks.SUGAR_CANE.defaultBlockState());
        }
        // For the three-high cane at y 70 to 72, the bee aims at the top block, y 72.
        assertEquals(cane.above().above(), bee.getHarvestTarget(cane));
        // The column at x Level.LOADED is not climbed: its base is returned although cane stands
        // above it.
        assertEquals(far, bee.getHarvestTarget(far));
        flax(pos, 7, LOWER);
        flax(pos.above(), 7, UPPER);
        assertEquals(pos.above(), bee.getHarvestTarget(pos));
    }

    @Test
    void aStemIsClaimedByItsPlantedGrape() {
        HarvestHiveBlockEntity hive = hive();
        stem(RED, 7);
        // With an empty filter and hasHarvestable true, the ripe red stem is claimed.
        assertEquals(pos, hive.claimTask(level, true, Set.of()));
        hive.addToCropFilter(RED.getSeeds());
        // Filtered to red seeds, the stem is claimed without hasHarvestable only because red fruit
        // is in the ready set; an empty ready set gives null.
        assertEquals(pos, hive.claimTask(level, false, Set.of(RED.getFruit())));
        assertNull(hive.claimTask(level, false, Set.of()));
        hive.clearCropFilter();
        hive.addToCropFilter(WHITE.getFruit());
        // A white-grape filter excludes the red stem even when harvesting is allowed.
        assertNull(hive.claimTask(level, true, Set.of()));
        hive.clearCropFilter();
        stem(NONE, 7);
        assertNull(hive.claimTask(level, true, Set.of()));
    }

    /** Whether the worker took a path to pick the ripe stem. */
    private boolean flyAndPick() {
        stem(RED, 7);
        bee.setTask(pos);
        level.addFreshEntity(bee);
        boolean pathed = false;
        // The 200-tick cap ends the loop if the bee never clears its task; otherwise the loop
        // stops on the tick the task becomes null.
        for (int tick = 0; tick < 200 && bee.getTask() != null; tick++) {
            bee.tick();
            pathed |= bee.getNavigation().isInProgress();
        }
        assertEquals(List.of(RED.getFruit()), bee.takeCargo().stream().map(ItemStack::getItem).toList());
        // The stem keeps its grape, so it was picked by use rather than broken.
        assertSame(RED, level.getBlockState(pos).getValue(StemBlock.GRAPE));
        return pathed;
    }

    @Test
    void aWorkerHoversOutsideTheNearestFaceAndPicks() {
        bee.setPos(2.5, 64.2, -0.9);
        // From (2.5, 64.2, -0.9) the bee has a clear line to the stem's north face, so it never
        // paths there; its final z works out to 0.5 - 0.475 - 0.04 = -0.015.
        assertFalse(flyAndPick());
        // Half the stem's and the bee's depths plus a 0.04 gap north of the stem's centre.
        assertEquals(0.5 - (0.25 + 0.7) / 2 - 0.04, bee.getBoundingBox().getCenter().z, 1.0E-9);
    }

    @Test
    void aFaceThatDoesNotFitIsSkippedAndABlockedLineTakesAPath() {
        // Stone on the stem's north side leaves no room at that face.
        place(pos.relative(Direction.NORTH), Blocks.STONE.defaultBlockState());
        bee.setPos(1.5, 64.2, -0.5);
        assertTrue(flyAndPick());
        // The bee ends at the west face instead, at x = 2.5 - 0.475 - 0.04 = 1.985.
        assertEquals(2.5 - (0.25 + 0.7) / 2 - 0.04, bee.getBoundingBox().getCenter().x, 1.0E-9);
    }

    @Test
    void aSweepIsBlockedByAWallItEntersUnlessItLeavesByTheNearestFace() {
        AABB box = new AABB(0.25, 0.25, 0, 0.75, 0.75, 0.5), wall = new AABB(0, 0, 1, 1, 1, 2);
        assertFalse(GrapeFlight.blocksSweep(box, new Vec3(0.5, 0.5, -1), wall));
        // A target at z 0.75 stays clear of the wall, which starts at z 1, while z 1.5 lies inside
        // it and is blocked.
        assertFalse(GrapeFlight.blocksSweep(box, new Vec3(0.5, 0.5, 0.75), wall));
        assertTrue(GrapeFlight.blocksSweep(box, new Vec3(0.5, 0.5, 1.5), wall));
        AABB inside = box.move(0, 0, 0.95);
        // Shifted 0.95, the box already overlaps the wall from z 1 to 1.45; heading back out
        // through z 1 is allowed, while pushing on to z 3 is blocked.
        assertFalse(GrapeFlight.blocksSweep(inside, new Vec3(0.5, 0.5, 0), wall));
        assertTrue(GrapeFlight.blocksSweep(inside, new Vec3(0.5, 0.5, 3), wall));
    }
}
