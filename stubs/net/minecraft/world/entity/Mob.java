// Stand-in for Minecraft's mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

public class Mob extends Entity {

    private final PathNavigation navigation = new PathNavigation(this);
    private final MoveControl moveControl = new MoveControl(this);

    public Mob(Level level, double width, double height) { super(level, width, height); }
    public PathNavigation getNavigation() { return navigation; }
    public MoveControl getMoveControl() { return moveControl; }

    @Override
    public void tick() {
        super.tick();
        navigation.tick();
        moveControl.tick();
    }
}
