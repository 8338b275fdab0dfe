// Stand-in for Minecraft's server-side level.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerLevel extends Level {
}
