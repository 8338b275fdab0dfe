// Stand-in for Jade's provider registry and tooltip.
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
    private final List<IServerDataProvider<BlockAccessor>> dataProviders = new ArrayList<>();
    private final List<IBlockComponentProvider> components = new ArrayList<>();

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> type) {
        // The type is ignored, so the provider runs for every block, while Jade runs it only for
        // block entities of that class.
        dataProviders.add(provider);
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> type) {
        // The block type is ignored here too, unlike Jade.
        components.add(provider);
    }

    public List<Component> tooltip(Level level, BlockPos pos) {
        BlockAccessor accessor = new BlockAccessor(level, pos);
        dataProviders.forEach(provider -> provider.appendServerData(accessor.getServerData(), accessor));
        List<Component> lines = new ArrayList<>();
        components.forEach(provider -> provider.appendTooltip(lines::add, accessor, null));
        return lines;
    }
}
