/*
 * Adjusts three LivingEntity behaviours through hooks: the armor value it returns, whether a
 * dismount skips vanilla handling, and which sound is read when an item breaks.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.LivingEntityHooks;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class LivingEntityMixin
{
	/**
	 * Runs at RETURN, so the hook receives vanilla's final armor value and its result replaces the
	 * returned value.
	 */
	@Inject(at = @At("RETURN"), method = { "getArmorValue()I" }, cancellable = true)
	private void getArmorValue(CallbackInfoReturnable<Integer> callback)
	{
		callback.setReturnValue(LivingEntityHooks.getArmorValue(callback.getReturnValue(), (LivingEntity) (Object) this));
	}

	@Inject(at = @At("HEAD"), method = { "dismountVehicle(Lnet/minecraft/world/entity/Entity;)V" }, cancellable = true)
	private void dismountVehicle(Entity mount, CallbackInfo callback)
	{
		// When the hook returns true, cancelling at HEAD skips the whole vanilla dismount body, so
		// the hook is expected to have handled it.
		if (LivingEntityHooks.shouldRepositionDismount((LivingEntity) (Object) this, mount))
		{
			callback.cancel();
		}
	}

	/* If a falsite item with uses left breaks, it has a different break sound */
	@Redirect(at = @At(value = "FIELD", target = "Lnet/minecraft/sounds/SoundEvents;ITEM_BREAK:Lnet/minecraft/sounds/SoundEvent;", opcode = Opcodes.GETSTATIC), method = "breakItem(Lnet/minecraft/world/item/ItemStack;)V")
	private SoundEvent blue_skies$breakSoundModifier(ItemStack stack)
	{
		// A falsite item with 0 uses left falls through to the normal sound.
		if (stack.m_41720_() instanceof IFalsiteItem && IFalsiteItem.getFalsiteUses(stack) > 0)
		{
			return SkiesSounds.ITEM_FALSITE_BREAK;
		}

		return SoundEvents.f_12018_;
	}
}
