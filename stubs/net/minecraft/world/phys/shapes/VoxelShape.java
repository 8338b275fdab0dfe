// Stand-in for Minecraft's block shape.
package net.minecraft.world.phys.shapes;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public final class VoxelShape {

    public static final VoxelShape EMPTY = new VoxelShape(null);
    public static final VoxelShape BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));

    private final AABB box;

    public VoxelShape(AABB box) { this.box = box; }
    public boolean isEmpty() { return box == null; }
    /**
     * Gives null for an empty shape, unlike Minecraft, which throws.
     */
    public AABB bounds() { return box; }
    public List<AABB> toAabbs() { return isEmpty() ? List.of() : List.of(box); }
    public VoxelShape move(BlockPos pos) { return isEmpty() ? this : new VoxelShape(box.move(pos)); }
}
