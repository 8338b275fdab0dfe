/*
 * Base for the game tests. Its static block loads the game once, before any subclass instance
 * builds a level. Each test instance then gets its own ServerLevel, player and hive position.
 * place sets a state with full updates and returns it for chaining, and hive places the Harvest
 * Hive and returns its block entity.
 */
package dev.valtefen;

import com.shunnamon.busybees.*;
import com.shunnamon.busybees.hive.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.fml.loading.*;

abstract class GameTest {

    static {
        Launcher.load();
    }

    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final BlockPos hivePos = new BlockPos(0, 64, 0);

    static Block block(String id) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.tryParse(id));
    }

    static Item item(String id) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(id));
    }

    BlockState place(BlockPos at, BlockState state) {
        level.setBlock(at, state, Block.UPDATE_ALL);
        return state;
    }

    HarvestHiveBlockEntity hive() {
        place(hivePos, ModContent.HARVEST_HIVE.defaultBlockState());
        return (HarvestHiveBlockEntity) level.getBlockEntity(hivePos);
    }
}
