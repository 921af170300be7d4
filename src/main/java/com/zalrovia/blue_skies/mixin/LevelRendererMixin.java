package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.LevelRendererHooks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Both injections run at HEAD, before any vanilla work, and change nothing unless the hook says
 * so.
 */
@Mixin(LevelRenderer.class)
public class LevelRendererMixin
{
	/**
	 * Shadowed fields must keep the target's names and types exactly; both are read only in
	 * renderSky and passed on unchanged.
	 */
	@Shadow
	private ClientLevel f_109465_;

	@Shadow
	private int f_109477_;

	/**
	 * The target is static, so this handler must be too. Setting the return value skips vanilla's
	 * light lookup entirely for emissive blocks.
	 */
	@Inject(at = @At("HEAD"), method = { "getLightColor(Lnet/minecraft/world/level/BlockAndTintGetter;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/core/BlockPos;)I" }, cancellable = true)
	private static void getLightColor(BlockAndTintGetter level, BlockState state, BlockPos pos, CallbackInfoReturnable<Integer> callback)
	{
		// Emissive blocks take their light from the hook; every other block keeps vanilla's.
		if (LevelRendererHooks.isEmissive(state))
			callback.setReturnValue(LevelRendererHooks.getLight(level, state, pos));
	}

	/**
	 * The renderer's tick count is handed on as the sky's time, as Forge does for its own sky
	 * handlers.
	 */
	@Inject(at = @At("HEAD"), method = { "renderSky(Lcom/mojang/blaze3d/vertex/PoseStack;Lcom/mojang/math/Matrix4f;FLjava/lang/Runnable;)V" }, cancellable = true)
	private void renderSky(PoseStack matrixStack, Matrix4f projectionMatrix, float partialTicks, Runnable setupFog, CallbackInfo callback)
	{
		// Once the dimension's own sky has been drawn, none of vanilla's is.
		if (LevelRendererHooks.shouldRenderSky(this.f_109477_, partialTicks, matrixStack, this.f_109465_, Minecraft.m_91087_(), projectionMatrix, setupFog))
			callback.cancel();
	}
}
