// Stand-in for Minecraft's 3D vector.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class Vec3 {

    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atCenterOf(BlockPos pos) {
        return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 subtract(Vec3 other) { return add(-other.x, -other.y, -other.z); }
    public Vec3 lerp(Vec3 to, double delta) { return add((to.x - x) * delta, (to.y - y) * delta, (to.z - z) * delta); }

    public double distanceToSqr(Vec3 other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double get(Direction.Axis axis) { return axis.choose(x, y, z); }
}
