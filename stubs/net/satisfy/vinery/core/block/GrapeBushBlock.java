// Stand-in for Vinery's grape bush.
package net.satisfy.vinery.core.block;

import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.*;
import net.satisfy.vinery.core.wine.*;

public class GrapeBushBlock extends Block {

    private final GrapeType type;

    public GrapeBushBlock(GrapeType type) {
        super(VoxelShape.BLOCK, false);
        this.type = type;
    }

    public GrapeType grapeType() { return type; }
}
