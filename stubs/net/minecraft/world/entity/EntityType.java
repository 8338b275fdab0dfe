// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import java.util.function.*;

import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public final class EntityType<T extends Entity> {

    public static final EntityType<Bee> BEE = new EntityType<>(Bee::new);

    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    public T create(Level level) {
        return factory.apply(level);
    }
}
