package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.SpellcasterIllagerHooks;

import net.minecraft.world.entity.monster.SpellcasterIllager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpellcasterIllager.class)
public class SpellcasterIllagerMixin
{
	/**
	 * tick asks whether a spell is being cast only on the client, after the entity has ticked,
	 * and what follows only adds the spell particles. Cancelling there skips those alone.
	 */
	@Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/monster/SpellcasterIllager;isCastingSpell()Z"), method = { "tick()V" }, cancellable = true)
	private void tick(CallbackInfo callback)
	{
		// Cancelling returns from tick before isCastingSpell is even called, so its result is
		// never read for an illager the hook picks.
		if (SpellcasterIllagerHooks.shouldCancelParticles((SpellcasterIllager) (Object) this))
			callback.cancel();
	}
}
