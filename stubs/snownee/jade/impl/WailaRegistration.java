// Stand-in for Jade's registry of plugin providers and its tooltip.
package snownee.jade.impl;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import snownee.jade.api.*;

public final class WailaRegistration implements IWailaCommonRegistration, IWailaClientRegistration {

    public static final WailaRegistration INSTANCE = new WailaRegistration();
    private final Map<IServerDataProvider<BlockAccessor>, Class<?>> dataProviders = new LinkedHashMap<>();
    private final Map<IBlockComponentProvider, Class<?>> components = new LinkedHashMap<>();

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> type) {
        dataProviders.put(provider, type);
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> type) {
        components.put(provider, type);
    }

    public List<Component> tooltip(Level level, BlockPos pos) {
        BlockAccessor accessor = new BlockAccessor(level, pos);
        dataProviders.forEach((provider, type) -> {
            if (type.isInstance(accessor.getBlockEntity())) provider.appendServerData(accessor.getServerData(), accessor);
        });
        List<Component> lines = new ArrayList<>();
        components.forEach((provider, type) -> {
            if (type.isInstance(accessor.getBlock())) provider.appendTooltip(lines::add, accessor, null);
        });
        return lines;
    }
}
