// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {

    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final double width, height;
    private double x, y, z;
    public int tickCount;

    public Entity(Level level, double width, double height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Yaw and pitch are ignored; the game also sets the entity's rotation.
     */
    public void moveTo(double x, double y, double z, float yaw, float pitch) { setPos(x, y, z); }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void discard() { level.removeEntity(this); }
    public void tick() { tickCount++; }
}
