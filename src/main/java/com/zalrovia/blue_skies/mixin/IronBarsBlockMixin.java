/*
 * Widens which neighbours an IronBarsBlock connects to: at the head of attachsTo,
 * IronBarsBlockHooks.shouldAttach is asked about the neighbour's state, and a yes returns true
 * before vanilla's checks run.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.IronBarsBlockHooks;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IronBarsBlock.class)
public class IronBarsBlockMixin
{
	/**
	 * solidSide is not passed to the hook, so a yes holds whatever that flag says.
	 */
	@Inject(at = @At("HEAD"), method = { "attachsTo(Lnet/minecraft/world/level/block/state/BlockState;Z)Z" }, cancellable = true)
	private void attachsTo(BlockState state, boolean solidSide, CallbackInfoReturnable<Boolean> callback)
	{
		// This can only add a connection: when the hook declines, vanilla's own answer stands.
		if (IronBarsBlockHooks.shouldAttach(state))
			callback.setReturnValue(true);
	}
}
