// Stand-in for Minecraft's navigation.
package net.minecraft.world.entity.ai.navigation;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;

public class PathNavigation {

    private final Mob mob;
    private Path path;
    private int next;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }
    /**
     * Ignores accuracy and terrain, giving one node at the target; the game searches for a route.
     */
    public Path createPath(BlockPos target, int accuracy) { return new Path(List.of(target)); }

    public boolean moveTo(Path path, double speed) {
        this.path = path;
        this.next = 0;
        this.speed = speed;
        return true;
    }

    public boolean isInProgress() { return path != null && next < path.getNodeCount(); }
    public void stop() { path = null; }

    public void tick() {
        if (!isInProgress()) return;
        Vec3 node = path.getEntityPosAtNode(mob, next);
        if (node.distanceToSqr(new Vec3(mob.getX(), mob.getY(), mob.getZ())) < 1.0E-4) next++;
        else mob.getMoveControl().setWantedPosition(node.x, node.y, node.z, speed);
    }
}
