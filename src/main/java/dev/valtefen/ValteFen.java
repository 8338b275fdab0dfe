package dev.valtefen;

import com.shunnamon.busybees.ModContent;
import com.shunnamon.busybees.crop.CropFilter;
import com.shunnamon.busybees.crop.CropHelper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@Mod(ValteFen.MODID)
public final class ValteFen {

    public static final String MODID = "valtefen";

    public ValteFen() {
        // Lowest priority runs this after other listeners, so their choices are already set and an
        // explicit FALSE from one of them is kept.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, ValteFen::allowSneakUse);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    /**
     * Lets a sneaking player use the Harvest Hive block, unless the held item is a block item that
     * is not a crop. The block use is forced to TRUE, so an earlier denial does not stop it; an
     * explicit FALSE already set is left alone.
     */
    private static void allowSneakUse(PlayerInteractEvent.RightClickBlock event) {
        if (!event.getEntity().isSecondaryUseActive() || event.getUseBlock() == TriState.FALSE
                || !event.getLevel().getBlockState(event.getPos()).is(ModContent.HARVEST_HIVE)) {
            return;
        }
        // Pumpkin and melon are let through by name. The crop filter needs a ServerLevel, so on
        // the client only CropHelper and those two items decide.
        if (event.getItemStack().getItem() instanceof BlockItem blockItem
                && !CropHelper.isCrop(blockItem.getBlock().defaultBlockState())
                && blockItem != Items.PUMPKIN && blockItem != Items.MELON
                && !(event.getLevel() instanceof ServerLevel level && CropFilter.isCropItem(level, blockItem))) {
            return; // a non-crop block: leave the default handling alone
        }
        event.setUseBlock(TriState.TRUE);
    }
}
