// Stand-in for Minecraft's item use result.
package net.minecraft.world;

/**
 * Lacks the game's CONSUME, SKIP and FAIL results.
 */
public enum ItemInteractionResult { SUCCESS, PASS_TO_DEFAULT_BLOCK_INTERACTION }
