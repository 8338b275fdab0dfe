// Stand-in for Jade's client-side registration.
package snownee.jade.api;

import net.minecraft.world.level.block.*;

public interface IWailaClientRegistration {
    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> type);
}
