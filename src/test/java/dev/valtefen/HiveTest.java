/*
 * Tests the Harvest Hive's crop focus set by sneak-clicking, workers added from jars, what
 * breaking the hive releases and drops, the jar's item type, and the Jade tooltip. click puts an
 * item in the main hand, sets sneaking and returns the use result's block decision. workers fills
 * the hive and sends some workers out. Each test starts from a freshly placed hive at hivePos.
 */
package dev.valtefen;

import static org.junit.jupiter.api.Assertions.*;

import com.shunnamon.busybees.*;
import com.shunnamon.busybees.entity.*;
import com.shunnamon.busybees.hive.*;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.event.entity.player.*;

import org.junit.jupiter.api.*;

import snownee.jade.impl.*;

/** J1 to J5: the Harvest Hive. */
class HiveTest extends GameTest {

    /**
     * Initialised after GameTest's fields, so the level exists and every test starts with a hive
     * at hivePos.
     */
    private final HarvestHiveBlockEntity hive = hive();

    private TriState click(Item held, boolean sneaking) {
        player.mainHand = new ItemStack(held);
        player.sneaking = sneaking;
        return player.useItemOn(hivePos).getUseBlock();
    }

    @Test
    void sneakingWithACropItemOrAnEmptyHandFocusesTheHive() {
        assertEquals(TriState.TRUE, click(Items.WHEAT_SEEDS, true));
        // The filter stores the seed item, but the message names its produce, wheat.
        assertEquals(Set.of(Items.WHEAT_SEEDS), hive.getCropFilter());
        assertEquals("Focus: " + Items.WHEAT.getDescription().getString(), player.actionBar.getString());
        // A non-crop item is refused with a message, yet the click still counts as handled.
        assertEquals(TriState.TRUE, click(Items.PUMPKIN, true));
        assertEquals("Workers only tend crops", player.actionBar.getString());
        // An empty hand clears the focus.
        assertEquals(TriState.TRUE, click(Items.AIR, true));
        assertEquals(Set.of(), hive.getCropFilter());
    }

    @Test
    void otherClicksLeaveTheFocusAlone() {
        assertEquals(TriState.DEFAULT, click(Items.STONE, true));
        assertEquals(TriState.DEFAULT, click(Items.WHEAT, false));
        // A jar click adds one worker and sends no message.
        click(ModContent.GLASS_JAR_BEE, true);
        assertEquals(1, hive.getBeeCount());
        assertNull(player.actionBar);
        // A highest-priority listener that denies block use for this player overrides the hive,
        // leaving the focus unset.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, (PlayerInteractEvent.RightClickBlock event) -> {
            if (event.getEntity() == player) event.setUseBlock(TriState.FALSE);
        });
        assertEquals(TriState.FALSE, click(Items.WHEAT_SEEDS, true));
        assertEquals(Set.of(), hive.getCropFilter());
    }

    /**
     * Adds inside + outside workers and sends outside of them, returning the last one sent;
     * outside must be at least 1, since the final send always runs.
     */
    private WorkerBee workers(int inside, int outside) {
        for (int i = 0; i < inside + outside; i++) hive.addWorker();
        for (int i = 1; i < outside; i++) hive.sendWorker(level, hivePos);
        return hive.sendWorker(level, hivePos);
    }

    @Test
    void breakingTheHiveReleasesItsWorkersAsPlainBees() {
        // After workers(2, 2) and one more send, the hive counts 1 inside and 3 outside.
        WorkerBee loaded = workers(2, 2), homedElsewhere = hive.sendWorker(level, hivePos);
        homedElsewhere.setHome(new BlockPos(8, 64, 8));
        loaded.addCargo(List.of(new ItemStack(Items.WHEAT)));
        loaded.setPos(3, 64, 2);
        // A change of state within the hive block releases nothing.
        level.getBlockState(hivePos).onRemove(level, hivePos, level.getBlockState(hivePos), false);
        assertEquals(4, hive.getBeeCount());
        level.destroyBlock(hivePos, true);
        // Comparing the exact class leaves WorkerBee instances out of the count.
        assertEquals(4, level.getEntities().stream().filter(entity -> entity.getClass() == Bee.class).count());
        assertFalse(level.getEntities().contains(loaded));
        assertTrue(level.getEntities().contains(homedElsewhere));
        // Entries alternate item and position: the hive item at hivePos, then the loaded worker's
        // wheat where it stood.
        assertEquals(List.of(ModContent.HARVEST_HIVE.asItem(), hivePos, Items.WHEAT, new BlockPos(3, 64, 2)),
                level.getEntities().stream().filter(ItemEntity.class::isInstance).flatMap(item ->
                        Stream.of(((ItemEntity) item).getItem().getItem(), item.blockPosition())).toList());
    }

    @Test
    void theBeeJarIsRegisteredAsAnOccupiedJar() {
        assertInstanceOf(OccupiedJar.class, item("busybees:glass_jar_bee"));
        assertSame(ModContent.GLASS_JAR_BEE, item("busybees:glass_jar_bee"));
        assertFalse(item("busybees:harvest_hive") instanceof OccupiedJar);
    }

    @Test
    void jadeShowsTheWorkersAndTheFocus() {
        // Five workers, two of them sent out.
        workers(3, 2);
        hive.addToCropFilter(Items.WHEAT_SEEDS);
        // Seeds and wheat show as one name, so the focus line lists it once.
        hive.addToCropFilter(Items.WHEAT);
        List<Component> lines = WailaRegistration.INSTANCE.tooltip(level, hivePos);
        assertEquals("Workers: 5, 3 inside, 2 outside", lines.get(0).getString());
        assertEquals("Focus: " + Items.WHEAT.getDescription().getString(), lines.get(1).getString());
        hive.clearCropFilter();
        assertEquals("Focus: any", WailaRegistration.INSTANCE.tooltip(level, hivePos).get(1).getString());
        // With no block entity, the tooltip has no lines.
        level.removeBlockEntity(hivePos);
        assertEquals(List.of(), WailaRegistration.INSTANCE.tooltip(level, hivePos));
    }
}
