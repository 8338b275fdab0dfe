// Stand-in for Minecraft's world border.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.*;

public class WorldBorder {

    private static final double HALF = 2.9999984E7;

    /**
     * The bounds stay at the default size, unlike the game's border, which can change.
     */
    public boolean isWithinBounds(AABB box) { return box.maxX > -HALF && box.minX < HALF && box.maxZ > -HALF && box.minZ < HALF; }
}
