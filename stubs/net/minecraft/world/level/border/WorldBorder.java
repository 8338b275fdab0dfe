// Stand-in for Minecraft's world border.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.*;

public class WorldBorder {

    public double size = 5.999997E7;

    public boolean isWithinBounds(AABB box) {
        return box.maxX > -size / 2 && box.minX < size / 2 && box.maxZ > -size / 2 && box.minZ < size / 2;
    }
}
