/*
 * Lets hooks add brain goals, count farm seeds and rewrite trades on Villager instances.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.VillagerHooks;
import com.zalrovia.blue_skies.entities.villager.SkiesTradeModifiers;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Villager.class)
public class VillagerEntityMixin
{
	/**
	 * At TAIL the hook's goals are added after vanilla has registered its own goals in the same
	 * brain.
	 */
	@Inject(at = @At("TAIL"), method = { "registerBrainGoals(Lnet/minecraft/world/entity/ai/Brain;)V" })
	private void registerBrainGoals(Brain<Villager> villagerBrain, CallbackInfo callback)
	{
		VillagerHooks.registerBrainGoals((Villager) (Object) this, villagerBrain);
	}

	@Inject(at = @At("HEAD"), method = { "hasFarmSeeds()Z" }, cancellable = true)
	private void hasFarmSeeds(CallbackInfoReturnable<Boolean> callback)
	{
		// A false result leaves the vanilla seed check in charge, so the hook can only add cases
		// that count as having seeds.
		if (VillagerHooks.hasFarmSeeds((Villager) (Object) this))
		{
			callback.setReturnValue(true);
		}
	}

	/**
	 * Runs after vanilla has filled in new offers, so SkiesTradeModifiers.replaceOffers sees and
	 * can replace them.
	 */
	@Inject(at = @At("TAIL"), method = { "updateTrades()V" }, cancellable = true)
	private void updateTrades(CallbackInfo callback)
	{
		SkiesTradeModifiers.replaceOffers((Villager) (Object) this);
	}
}
