// Stand-in for Jade's provider of server data for a tooltip.
package snownee.jade.api;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public interface IServerDataProvider<T> {
    ResourceLocation getUid();

    void appendServerData(CompoundTag data, T accessor);
}
