// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;

public final class Registries {
    /**
     * Here this is the block registry itself, while Minecraft's Registries.BLOCK is a ResourceKey
     * naming that registry.
     */
    public static final Registry<Block> BLOCK = BuiltInRegistries.BLOCK;
}
