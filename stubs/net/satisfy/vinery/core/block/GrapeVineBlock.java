// Stand-in for Vinery's climbing grapevine.
package net.satisfy.vinery.core.block;

import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.*;
import net.satisfy.vinery.core.wine.*;

public class GrapeVineBlock extends Block {

    public final GrapeType type;

    public GrapeVineBlock(GrapeType type) {
        super(VoxelShape.BLOCK, false);
        this.type = type;
    }
}
