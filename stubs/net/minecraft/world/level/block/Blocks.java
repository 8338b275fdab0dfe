// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.phys.shapes.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block(VoxelShape.EMPTY, false));
    public static final Block STONE = register("stone", new Block(VoxelShape.BLOCK, true));
    public static final Block PUMPKIN = register("pumpkin", new Block(VoxelShape.BLOCK, true));
    public static final Block MELON = register("melon", new Block(VoxelShape.BLOCK, true));
    /**
     * Shapes here are full blocks; the game's sugar cane and wheat are narrower or lower.
     */
    public static final Block SUGAR_CANE = register("sugar_cane", new Block(VoxelShape.BLOCK, false));
    public static final Block WHEAT = register("wheat", new CropBlock("wheat", "wheat_seeds", false));

    public static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.tryParse(id), block);
    }
}
