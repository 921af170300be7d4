/*
 * Adds extra boss bar drawing after the vanilla boss health overlay has drawn its own bars. The
 * mixin shadows two of the overlay's own fields and passes them to BossHealthOverlayHooks.render
 * together with the frame's pose stack.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.BossHealthOverlayHooks;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BossHealthOverlay.class)
public class BossHealthOverlayMixin
{
	/**
	 * Shadowed Minecraft client field of the overlay, handed on to the hook unchanged.
	 */
	@Final
	@Shadow
	private Minecraft f_93698_;

	/**
	 * Shadowed map from UUID to LerpingBossEvent that the overlay draws from; the hook reads the
	 * same map as vanilla.
	 */
	@Final
	@Shadow
	private Map<UUID, LerpingBossEvent> f_93699_;

	/**
	 * Injecting at TAIL runs the hook only after vanilla rendering has finished, so anything the
	 * hook draws goes on top of the vanilla bars.
	 */
	@Inject(at = @At(value = "TAIL"), method = { "render(Lcom/mojang/blaze3d/vertex/PoseStack;)V" }, cancellable = true)
	private void displayBossbar(PoseStack matrix, CallbackInfo callback)
	{
		BossHealthOverlayHooks.render(this.f_93698_, this.f_93699_, matrix);
	}
}
