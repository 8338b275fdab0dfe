// Stand-in for Minecraft's bee.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Bee extends Mob {
    public Bee(Level level) { super(level, 0.7, 0.6); }
}
