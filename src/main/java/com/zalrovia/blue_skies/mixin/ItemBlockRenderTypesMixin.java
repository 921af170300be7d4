/*
 * Forces leaves-related block states to render in a given layer when the hook says so. Otherwise
 * the vanilla layer check runs.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.ItemBlockRenderTypesHooks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemBlockRenderTypes.class)
public class ItemBlockRenderTypesMixin
{
	/**
	 * remap = false keeps the method name exactly as written instead of mapping it.
	 */
	@Inject(at = @At("HEAD"), method = "canRenderInLayer(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/client/renderer/RenderType;)Z", cancellable = true, remap = false)
	private static void canRenderInLayer(BlockState state, RenderType type, CallbackInfoReturnable<Boolean> callback)
	{
		// A false result from the hook does not cancel, so the vanilla method still decides; the
		// hook can only widen the allowed layers.
		if (ItemBlockRenderTypesHooks.areLeavesTransparent(state, type))
			callback.setReturnValue(true);
	}

}
