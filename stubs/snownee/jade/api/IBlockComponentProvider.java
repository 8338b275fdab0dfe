// Stand-in for Jade's provider of a block's tooltip lines.
package snownee.jade.api;

import net.minecraft.resources.*;
import snownee.jade.api.config.*;

public interface IBlockComponentProvider {
    ResourceLocation getUid();

    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);
}
