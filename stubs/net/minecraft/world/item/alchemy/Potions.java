// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potions: the vanilla potion the mod names, with its effect, found by its name.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions
{
	private static final Map<String, Potion> BY_NAME = new HashMap<>();
	public static final Potion f_43585_ = named("minecraft:long_poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 1800)));

	private static Potion named(String name, Potion potion)
	{
		BY_NAME.put(name, potion);
		potion.setRegistryName(name);
		return potion;
	}

	@Nullable
	static Potion byName(String name)
	{
		return BY_NAME.get(name);
	}
}
