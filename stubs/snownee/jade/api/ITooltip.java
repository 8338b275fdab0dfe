// Stand-in for Jade's tooltip.
package snownee.jade.api;

import net.minecraft.network.chat.*;

public interface ITooltip {
    void add(Component line);
}
