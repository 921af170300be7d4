// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potion: a potion kind and its effects.
package net.minecraft.world.item.alchemy;

import java.util.List;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Potion extends ForgeRegistryEntry<Potion>
{
	private final List<MobEffectInstance> effects;

	public Potion(MobEffectInstance... effects)
	{
		this.effects = ImmutableList.copyOf(effects);
	}

	public List<MobEffectInstance> getEffects()
	{
		return this.effects;
	}
}
