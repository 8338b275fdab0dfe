// Stand-in for Minecraft's shared block state properties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final Property<DoubleBlockHalf> DOUBLE_BLOCK_HALF = new Property<>();
    public static final Property<Integer> AGE_7 = new Property<>();
}
