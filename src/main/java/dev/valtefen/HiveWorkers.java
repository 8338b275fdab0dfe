package dev.valtefen;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * Access to a hive's workers.
 */
public interface HiveWorkers {

	/** Releases the workers assigned to the given block. */
	void valtefen$release(ServerLevel level, BlockPos pos);

	/** Workers currently stored in the hive. */
	int valtefen$inside();
}
