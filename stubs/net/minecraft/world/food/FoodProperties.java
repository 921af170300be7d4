// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties: a food's nutrition, saturation, flags and effects.
package net.minecraft.world.food;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties
{
	private final int nutrition;
	private final float saturationModifier;
	private final boolean isMeat;
	private final boolean canAlwaysEat;
	private final boolean fastFood;
	private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

	private FoodProperties(FoodProperties.Builder builder)
	{
		this.nutrition = builder.nutrition;
		this.saturationModifier = builder.saturationModifier;
		this.isMeat = builder.isMeat;
		this.canAlwaysEat = builder.canAlwaysEat;
		this.fastFood = builder.fastFood;
		this.effects = builder.effects;
	}

	public int m_38744_()
	{
		return this.nutrition;
	}

	public float m_38745_()
	{
		return this.saturationModifier;
	}

	public boolean m_38746_()
	{
		return this.isMeat;
	}

	public boolean canAlwaysEat()
	{
		return this.canAlwaysEat;
	}

	public boolean isFastFood()
	{
		return this.fastFood;
	}

	public List<Pair<MobEffectInstance, Float>> m_38749_()
	{
		return this.effects.stream().map(pair -> Pair.of(pair.getFirst() == null ? null : pair.getFirst().get(), pair.getSecond())).toList();
	}

	public static class Builder
	{
		private int nutrition;
		private float saturationModifier;
		private boolean isMeat;
		private boolean canAlwaysEat;
		private boolean fastFood;
		private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = Lists.newArrayList();

		public FoodProperties.Builder m_38760_(int nutrition)
		{
			this.nutrition = nutrition;
			return this;
		}

		public FoodProperties.Builder m_38758_(float saturationModifier)
		{
			this.saturationModifier = saturationModifier;
			return this;
		}

		public FoodProperties.Builder m_38757_()
		{
			this.isMeat = true;
			return this;
		}

		public FoodProperties.Builder m_38765_()
		{
			this.canAlwaysEat = true;
			return this;
		}

		public FoodProperties.Builder m_38766_()
		{
			this.fastFood = true;
			return this;
		}

		public FoodProperties.Builder effect(Supplier<MobEffectInstance> effect, float probability)
		{
			this.effects.add(Pair.of(effect, probability));
			return this;
		}

		public FoodProperties m_38767_()
		{
			return new FoodProperties(this);
		}
	}
}
