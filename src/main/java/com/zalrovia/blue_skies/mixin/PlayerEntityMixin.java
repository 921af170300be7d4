/*
 * Lets hooks keep a player mounted and change the player's dig speed.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.PlayerHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerEntityMixin
{
	/**
	 * Forcing false at HEAD means the player does not want to stop riding while the hook blocks
	 * dismounting; otherwise vanilla decides.
	 */
	@Inject(at = @At("HEAD"), method = { "wantsToStopRiding()Z" }, cancellable = true)
	private void wantsToStopRiding(CallbackInfoReturnable<Boolean> callback)
	{
		if (PlayerHooks.cannotDismount((Player) (Object) this))
			callback.setReturnValue(false);
	}

	/**
	 * Rewrites the first float stored in getDigSpeed (ordinal 0), and the handler also receives
	 * the method's state and pos arguments; remap = false keeps the name as written.
	 */
	@ModifyVariable(method = { "getDigSpeed(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/core/BlockPos;)F" }, at = @At(value = "STORE", ordinal = 0), remap = false)
	private float changeBreakSpeed(float f, BlockState state, BlockPos pos)
	{
		return PlayerHooks.modifyBreakSpeed(f, state, pos, (Player) (Object) this);
	}
}
