// Stand-in for Minecraft's block state property; properties compare by identity.
package net.minecraft.world.level.block.state.properties;

public final class Property<T> {
}
