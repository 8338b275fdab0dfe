// Stand-in for Minecraft's ray to clip against blocks.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {

    public enum Block { COLLIDER }
    public enum Fluid { NONE }
}
