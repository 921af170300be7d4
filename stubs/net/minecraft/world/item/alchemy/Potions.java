// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potions: the game's potions with their effects, found by their names.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions
{
	private static final Map<String, Potion> BY_NAME = new HashMap<>();
	public static final Potion f_43585_ = named("long_poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 1800)));

	/**
	 * Apart from long poison, these potions are reached only by name here, not through public
	 * fields as in the game.
	 */
	static
	{
		for (String name : new String[] { "empty", "water", "mundane", "thick", "awkward" })
			named(name, new Potion());
		// Each: name, effect, its time, the long potion's time (or 0; long poison is above), the
		// strong potion's time (or 0) and level.
		Object[][] potions = {
			{ "night_vision", MobEffects.f_19611_, 3600, 9600, 0, 0 },
			{ "invisibility", MobEffects.f_19609_, 3600, 9600, 0, 0 },
			{ "leaping", MobEffects.f_19603_, 3600, 9600, 1800, 1 },
			{ "fire_resistance", MobEffects.f_19607_, 3600, 9600, 0, 0 },
			{ "swiftness", MobEffects.f_19596_, 3600, 9600, 1800, 1 },
			{ "slowness", MobEffects.f_19597_, 1800, 4800, 400, 3 },
			{ "water_breathing", MobEffects.f_19608_, 3600, 9600, 0, 0 },
			{ "healing", MobEffects.f_19601_, 1, 0, 1, 1 },
			{ "harming", MobEffects.f_19602_, 1, 0, 1, 1 },
			{ "poison", MobEffects.f_19614_, 900, 0, 432, 1 },
			{ "regeneration", MobEffects.f_19605_, 900, 1800, 450, 1 },
			{ "strength", MobEffects.f_19600_, 3600, 9600, 1800, 1 },
			{ "weakness", MobEffects.f_19613_, 1800, 4800, 0, 0 },
			{ "luck", MobEffects.f_19621_, 6000, 0, 0, 0 },
			{ "slow_falling", MobEffects.f_19591_, 1800, 4800, 0, 0 }
		};
		for (Object[] potion : potions)
		{
			MobEffect effect = (MobEffect) potion[1];
			named((String) potion[0], new Potion(new MobEffectInstance(effect, (Integer) potion[2])));
			if ((Integer) potion[3] > 0)
				named("long_" + potion[0], new Potion(new MobEffectInstance(effect, (Integer) potion[3])));
			if ((Integer) potion[4] > 0)
				named("strong_" + potion[0], new Potion(new MobEffectInstance(effect, (Integer) potion[4], (Integer) potion[5])));
		}
		named("turtle_master", new Potion(new MobEffectInstance(MobEffects.f_19597_, 400, 3), new MobEffectInstance(MobEffects.f_19606_, 400, 2)));
		named("long_turtle_master", new Potion(new MobEffectInstance(MobEffects.f_19597_, 800, 3), new MobEffectInstance(MobEffects.f_19606_, 800, 2)));
		named("strong_turtle_master", new Potion(new MobEffectInstance(MobEffects.f_19597_, 400, 5), new MobEffectInstance(MobEffects.f_19606_, 400, 3)));
	}

	private static Potion named(String name, Potion potion)
	{
		BY_NAME.put("minecraft:" + name, potion);
		potion.setRegistryName("minecraft:" + name);
		return potion;
	}

	/**
	 * An unknown name gives null here; the game's potion registry falls back to its empty potion.
	 */
	@Nullable
	static Potion byName(String name)
	{
		return BY_NAME.get(name);
	}
}
