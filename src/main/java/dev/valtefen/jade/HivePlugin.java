/*
 * Supplies Jade tooltip data for harvest hives in two halves that share one UID and one tag key.
 * On the server, Data writes a compound under "valtefen:hive" holding the worker count, the number
 * inside and a sorted, de-duplicated list of the item ids that the crop filter is shown as. On the
 * client, Tooltip reads that compound back and adds a workers line and a focus line. If the key is
 * absent from the server data, the tooltip adds nothing.
 */
package dev.valtefen.jade;

import com.shunnamon.busybees.crop.CropFilter;
import com.shunnamon.busybees.hive.HarvestHiveBlock;
import com.shunnamon.busybees.hive.HarvestHiveBlockEntity;

import dev.valtefen.ValteFen;
import dev.valtefen.HiveWorkers;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

/** Jade information for hives: how many workers, and what they are focused on. */
@WailaPlugin
public final class HivePlugin implements IWailaPlugin {
    @Override
    public void register(IWailaCommonRegistration registration) {
        // Server data is gathered for block entities of the hive type, while the tooltip below is
        // bound to the hive block class.
        registration.registerBlockDataProvider(Data.INSTANCE, HarvestHiveBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(Tooltip.INSTANCE, HarvestHiveBlock.class);
    }

    private static final ResourceLocation UID = ValteFen.id("hive");

    /**
     * Both providers must use this exact key, because the tooltip only reads what Data stored
     * under it.
     */
    private static final String KEY = "valtefen:hive";

    private enum Data implements IServerDataProvider<BlockAccessor> {
        INSTANCE;

        @Override
        public ResourceLocation getUid() {
            return UID;
        }

        @Override
        public void appendServerData(CompoundTag data, BlockAccessor accessor) {
            // Without a server level and a hive block entity nothing is written, so the tooltip
            // stays silent for that hive.
            if (!(accessor.getLevel() instanceof ServerLevel level)
                    || !(accessor.getBlockEntity() instanceof HarvestHiveBlockEntity hive)) return;
            CompoundTag tag = new CompoundTag();
            tag.putInt("workers", hive.getBeeCount());
            // The cast holds because HiveEntityMixin makes the hive entity implement HiveWorkers.
            tag.putInt("inside", ((HiveWorkers) hive).valtefen$inside());
            ListTag focus = new ListTag();
            // Each filter item is mapped to the item it is shown as and then to its registry id.
            // Duplicate ids collapse to one entry, so two filter items shown as the same item list
            // once, and sorting keeps the order stable.
            hive.getCropFilter().stream()
                    .map(item -> CropFilter.shownAs(level, item))
                    .map(BuiltInRegistries.ITEM::getKey)
                    .distinct()
                    .sorted()
                    .forEach(id -> focus.add(StringTag.valueOf(id.toString())));
            tag.put("focus", focus);
            data.put(KEY, tag);
        }
    }

    private enum Tooltip implements IBlockComponentProvider {
        INSTANCE;

        @Override
        public ResourceLocation getUid() {
            return UID;
        }

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            CompoundTag data = accessor.getServerData();
            if (!data.contains(KEY, Tag.TAG_COMPOUND)) return;
            CompoundTag tag = data.getCompound(KEY);
            int workers = tag.getInt("workers");
            // For example, 5 workers with 3 inside gives 2 outside, so the arguments passed are 5,
            // 3 and 2, since workers minus outside equals inside.
            int outside = workers - tag.getInt("inside");
            tooltip.add(Component.translatable("tooltip.valtefen.workers", workers, workers - outside, outside));
            MutableComponent focus = Component.empty();
            // Only string entries are read; ids that fail to parse or name no registered item are
            // skipped.
            for (Tag entry : tag.getList("focus", Tag.TAG_STRING)) {
                ResourceLocation id = ResourceLocation.tryParse(entry.getAsString());
                if (id == null) continue;
                BuiltInRegistries.ITEM.getOptional(id).ifPresent(item -> {
                    // The separator goes only before the second and later names, because the
                    // sibling list is empty until the first name is appended.
                    if (!focus.getSiblings().isEmpty()) focus.append(", ");
                    focus.append(item.getDescription());
                });
            }
            // If no name resolved, for example because the filter is empty, the "any" text is
            // shown instead.
            tooltip.add(Component.translatable(
                    "tooltip.valtefen.focus",
                    focus.getSiblings().isEmpty() ? Component.translatable("tooltip.valtefen.any") : focus));
        }
    }
}
