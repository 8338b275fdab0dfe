// Stand-in for Jade's view of the block a player looks at.
package snownee.jade.api;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class BlockAccessor {

    private final Level level;
    private final BlockPos pos;
    /**
     * Filled locally in this stub, whereas Jade receives this tag from the server.
     */
    private final CompoundTag serverData = new CompoundTag();

    public BlockAccessor(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public Level getLevel() { return level; }
    public BlockEntity getBlockEntity() { return level.getBlockEntity(pos); }
    public CompoundTag getServerData() { return serverData; }
}
