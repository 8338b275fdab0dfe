package dev.valtefen;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.satisfy.vinery.core.block.GrapeBushBlock;
import net.satisfy.vinery.core.block.GrapeVineBlock;
import net.satisfy.vinery.core.block.StemBlock;
import net.satisfy.vinery.core.registry.GrapeTypeRegistry;
import net.satisfy.vinery.core.wine.GrapeType;

/**
 * The Vinery half of {@link Crops}, the only class here that names Vinery types; Crops calls it
 * only when Vinery is loaded.
 */
final class VineryCrops {

	/** Whether the block is a Vinery stem. */
	static boolean isSupport(Block block) {
		return block instanceof StemBlock;
	}

	/**
	 * The grape type of a bush, vine or stem, or null for any other block.
	 */
	private static GrapeType type(BlockState state) {
		if (state.getBlock() instanceof GrapeBushBlock bush) return bush.grapeType();
		if (state.getBlock() instanceof GrapeVineBlock vine) return vine.type;
		// A stem keeps its grape in its block state, and NONE means an empty stem.
		if (isSupport(state.getBlock())) return state.getValue(StemBlock.GRAPE);
		return null;
	}

	static boolean planted(BlockState state) {
		GrapeType grape = type(state);
		// Same test as yieldFor, so a block counts as planted exactly when it has a yield.
		return grape != null && grape != GrapeTypeRegistry.NONE;
	}

	static Crops.Yield yieldFor(BlockState state) {
		GrapeType grape = type(state);
		if (grape == null || grape == GrapeTypeRegistry.NONE) return null;
		return new Crops.Yield(grape.getFruit(), grape.getSeeds());
	}
}
