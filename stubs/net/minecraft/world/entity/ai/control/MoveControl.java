// Stand-in for Minecraft's move control.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class MoveControl {

    private static final double STEP = 0.2;
    private final Mob mob;
    private Vec3 wanted;
    private double speed;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        this.wanted = new Vec3(x, y, z);
        this.speed = speed;
    }

    public void tick() {
        if (wanted == null) return;
        Vec3 at = new Vec3(mob.getX(), mob.getY(), mob.getZ());
        double distance = Math.sqrt(at.distanceToSqr(wanted));
        Vec3 next = distance <= STEP * speed ? wanted : at.lerp(wanted, STEP * speed / distance);
        // Moves straight, through blocks, by 0.2 × speed a tick; the game steers the mob instead.
        mob.setPos(next.x, next.y, next.z);
    }
}
