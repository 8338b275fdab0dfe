// Stand-in for Vinery's grape type.
package net.satisfy.vinery.core.wine;

import net.minecraft.world.item.*;

public class GrapeType {

    private final Item fruit, seeds;

    public GrapeType(Item fruit, Item seeds) {
        this.fruit = fruit;
        this.seeds = seeds;
    }

    public Item getFruit() { return fruit; }
    public Item getSeeds() { return seeds; }
}
