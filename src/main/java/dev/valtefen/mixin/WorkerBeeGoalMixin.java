/*
 * Hooks three methods of the worker bee goal for positions where GrapeFlight applies. There,
 * isTouching answers with GrapeFlight.canPick, and moveTowards, when breaking is not allowed, is
 * driven by a GrapeFlight held in a per-goal field. startNewPhase clears that field. A flight is
 * created on first use and replaced whenever it no longer targets the requested position, so its
 * state carries across calls only while the goal approaches one block.
 */
package dev.valtefen.mixin;

import com.shunnamon.busybees.entity.WorkerBee;

import dev.valtefen.GrapeFlight;

import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Where {@link GrapeFlight} applies, the goal's reach check and approach defer
 * to it; the flight is reset with every new phase.
 */
@Mixin(targets = "com.shunnamon.busybees.entity.WorkerBeeGoal", remap = false)
abstract class WorkerBeeGoalMixin {
    @Shadow
    @Final
    private WorkerBee bee;

    /**
     * Null until the first grape approach, and again after each new phase.
     */
    @Unique
    private GrapeFlight valtefen$flight;

    @Inject(method = "isTouching", at = @At("HEAD"), cancellable = true)
    private void valtefen$checkReach(BlockPos pos, CallbackInfoReturnable<Boolean> info) {
        if (GrapeFlight.applies(bee, pos)) info.setReturnValue(GrapeFlight.canPick(bee, pos));
    }

    @Inject(method = "moveTowards", at = @At("HEAD"), cancellable = true)
    private void valtefen$approachFace(BlockPos pos, boolean allowBreak, CallbackInfoReturnable<Boolean> info) {
        // Moves that may break blocks keep the stock approach.
        if (allowBreak || !GrapeFlight.applies(bee, pos)) return;
        // A flight is reused only while it targets the same position; a new target starts a fresh
        // flight.
        if (valtefen$flight == null || !valtefen$flight.targets(pos)) {
            valtefen$flight = new GrapeFlight(bee, pos);
        }
        // The flight's advance result becomes the result of moveTowards, and the stock movement is
        // skipped.
        info.setReturnValue(valtefen$flight.advance(bee));
    }

    @Inject(method = "startNewPhase", at = @At("HEAD"))
    private void valtefen$resetFlight(CallbackInfo info) {
        valtefen$flight = null;
    }
}
