/*
 * Gives players a hammer pose: at the head of PlayerRenderer.getArmPose,
 * PlayerRendererHooks.useHammerPose is asked about the player and hand, and on a yes the pose from
 * getHammerPose is returned, so vanilla's choice never runs.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.PlayerRendererHooks;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.InteractionHand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerRenderer.class)
public class PlayerRendererMixin
{
	/**
	 * The check is made for one hand at a time, so the other hand can still get vanilla's pose in
	 * the same frame.
	 */
	@Inject(at = @At("HEAD"), method = { "getArmPose(Lnet/minecraft/client/player/AbstractClientPlayer;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/client/model/HumanoidModel$ArmPose;" }, cancellable = true)
	private static void getArmPose(AbstractClientPlayer player, InteractionHand hand, CallbackInfoReturnable<HumanoidModel.ArmPose> callback)
	{
		// Checked before vanilla reads the use animation, which the hammer leaves at none.
		if (PlayerRendererHooks.useHammerPose(player, hand))
			callback.setReturnValue(PlayerRendererHooks.getHammerPose());
	}
}
