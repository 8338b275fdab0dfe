/*
 * A plain item subclass that passes its properties straight to the base item.
 */
package dev.valtefen;

import net.minecraft.world.item.Item;

/** The bee jar: a glass jar with a bee inside, ready to become a hive's worker. */
public class OccupiedJar extends Item {

    public OccupiedJar(Properties properties) {
        super(properties);
    }
}
