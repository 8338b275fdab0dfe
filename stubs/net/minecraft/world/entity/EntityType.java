// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public final class EntityType {

    public static final EntityType BEE = new EntityType();

    public Bee create(Level level) { return new Bee(level); }
}
