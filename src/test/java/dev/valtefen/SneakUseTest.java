package dev.valtefen;

import static org.junit.jupiter.api.Assertions.*;

import com.shunnamon.busybees.ModContent;
import com.shunnamon.busybees.hive.HarvestHiveBlockEntity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

/** J1 and J2: a player's right-click on a Harvest Hive, as the game posts and handles it. */
class SneakUseTest {

    static {
        Launcher.load();
    }

    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final ServerPlayer player = new ServerPlayer(level);

    SneakUseTest() {
        level.setBlock(pos, ModContent.HARVEST_HIVE.defaultBlockState(), Block.UPDATE_ALL);
    }

    private TriState click(Item held, boolean sneaking) {
        player.mainHand = new ItemStack(held);
        player.sneaking = sneaking;
        return player.useItemOn(pos).getUseBlock();
    }

    private Set<Item> filter() {
        return ((HarvestHiveBlockEntity) level.getBlockEntity(pos)).getCropFilter();
    }

    @Test
    void sneakingWithASeedFocusesTheHive() {
        assertEquals(TriState.TRUE, click(Items.WHEAT_SEEDS, true));
        assertEquals(Set.of(Items.WHEAT_SEEDS), filter());
        assertEquals("Focus: " + Items.WHEAT.getDescription().getString(), player.actionBar.getString());
    }

    @Test
    void sneakingWithAnEmptyHandClearsTheFocus() {
        click(Items.WHEAT, true);
        assertEquals(TriState.TRUE, click(Items.AIR, true));
        assertEquals(Set.of(), filter());
    }

    @Test
    void aPumpkinReachesTheHiveButIsNoCrop() {
        assertEquals(TriState.TRUE, click(Items.PUMPKIN, true));
        assertEquals(Set.of(), filter());
        assertEquals("Workers only tend crops", player.actionBar.getString());
    }

    @Test
    void aNonCropBlockLeavesTheEventAndTheHiveAlone() {
        assertEquals(TriState.DEFAULT, click(Items.STONE, true));
        assertNull(player.actionBar);
    }

    @Test
    void withoutSneakingTheHiveIsNotFocused() {
        assertEquals(TriState.DEFAULT, click(Items.WHEAT, false));
        assertEquals(Set.of(), filter());
        assertNull(player.actionBar);
    }

    @Test
    void aBeeJarKeepsItsStockUse() {
        click(ModContent.GLASS_JAR_BEE, true);
        assertEquals(1, ((HarvestHiveBlockEntity) level.getBlockEntity(pos)).getBeeCount());
        assertEquals(Set.of(), filter());
    }

    @Test
    void anEarlierFalseStaysFalse() {
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, (PlayerInteractEvent.RightClickBlock event) -> {
            if (event.getEntity() == player) event.setUseBlock(TriState.FALSE);
        });
        assertEquals(TriState.FALSE, click(Items.WHEAT_SEEDS, true));
        assertEquals(Set.of(), filter());
    }
}
