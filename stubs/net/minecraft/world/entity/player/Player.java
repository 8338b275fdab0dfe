// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends Entity {

    public ItemStack mainHand = ItemStack.EMPTY;
    public boolean sneaking;
    public Component actionBar;

    public Player(Level level) { super(level, 0.6, 1.8); }
    public boolean isSecondaryUseActive() { return sneaking; }
    public boolean mayBuild() { return true; }

    public void displayClientMessage(Component message, boolean overlay) {
        // Non-overlay messages are dropped; the game shows them in chat.
        if (overlay) actionBar = message;
    }
}
