package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.ClientLevelHooks;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Handlers here run inside ClientLevel; the (ClientLevel) (Object) this cast compiles only through
 * Object, and the method descriptor must match the target's exactly or the injection fails.
 */
@Mixin(ClientLevel.class)
public class ClientLevelMixin
{
	/**
	 * Biome ambient particles are added through this overload, so the hook sees them before they
	 * reach the particle engine.
	 */
	@Inject(at = @At("HEAD"), method = { "addParticle(Lnet/minecraft/core/particles/ParticleOptions;DDDDDD)V" }, cancellable = true)
	private void addParticle(ParticleOptions particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, CallbackInfo callback)
	{
		// Cancelling at HEAD drops the particle; every other one is added as usual.
		if (ClientLevelHooks.shouldCancelParticle(particleData, x, y, z, (ClientLevel) (Object) this))
			callback.cancel();
	}
}
