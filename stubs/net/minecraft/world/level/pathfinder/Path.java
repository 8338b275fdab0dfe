// Stand-in for Minecraft's path.
package net.minecraft.world.level.pathfinder;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class Path {

    private final List<BlockPos> nodes;

    public Path(List<BlockPos> nodes) { this.nodes = nodes; }
    /**
     * Always true, even where the game's path would stop short.
     */
    public boolean canReach() { return true; }
    public int getNodeCount() { return nodes.size(); }

    public Vec3 getEntityPosAtNode(Entity entity, int index) {
        BlockPos node = nodes.get(index);
        double offset = (int) (entity.getBoundingBox().getXsize() + 1.0) * 0.5;
        return new Vec3(node.getX() + offset, node.getY(), node.getZ() + offset);
    }
}
