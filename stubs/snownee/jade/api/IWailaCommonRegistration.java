// Stand-in for Jade's server-side registration.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.*;

public interface IWailaCommonRegistration {
    void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> type);
}
