package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.BlockHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The target method is static, so the handler must be static too. Setting a return value at the
 * head skips vanilla's check for that face only.
 */
@Mixin(Block.class)
public class BlockMixin
{
	/**
	 * The hook finds the neighbour from pos and side itself, so the neighbour position vanilla
	 * passes is not handed on.
	 */
	@Inject(at = @At("HEAD"), method = { "shouldRenderFace(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;Lnet/minecraft/core/Direction;Lnet/minecraft/core/BlockPos;)Z" }, cancellable = true)
	private static void shouldRenderFace(BlockState state, BlockGetter level, BlockPos pos, Direction side, BlockPos neighborPos, CallbackInfoReturnable<Boolean> callback)
	{
		// This can only hide a face. Otherwise vanilla's occlusion check decides.
		if (BlockHooks.isTranslucentBlock(state, level, pos, side))
			callback.setReturnValue(false);
	}
}
