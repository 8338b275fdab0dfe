// Stand-in for Vinery's grape types.
package net.satisfy.vinery.core.registry;

import net.minecraft.world.item.*;
import net.satisfy.vinery.core.wine.*;

public final class GrapeTypeRegistry {

    public static final GrapeType NONE = new GrapeType(Items.AIR, Items.AIR);
    public static final GrapeType RED = register("red");
    public static final GrapeType WHITE = register("white");

    private static GrapeType register(String name) {
        return new GrapeType(Items.register("vinery:" + name + "_grape", new Item(new Item.Properties())),
                Items.register("vinery:" + name + "_grape_seeds", new Item(new Item.Properties())));
    }
}
