// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: a status effect with its category and colour, what it does on the ticks it acts, and the numeric ids effects are saved by.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect>
{
	static final Map<Integer, MobEffect> BY_ID = new HashMap<>();
	static final List<MobEffect> ALL = new ArrayList<>();
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color)
	{
		this.category = category;
		this.color = color;
		ALL.add(this);
	}

	@Nullable
	public static MobEffect m_19453_(int id)
	{
		MobEffects.init();
		return BY_ID.get(id);
	}

	public static int m_19459_(MobEffect effect)
	{
		MobEffects.init();
		synchronized (BY_ID)
		{
			for (Map.Entry<Integer, MobEffect> entry : BY_ID.entrySet())
				if (entry.getValue() == effect)
					return entry.getKey();
			int id = BY_ID.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
			BY_ID.put(id, effect);
			return id;
		}
	}

	/**
	 * What the effect does to the entity on a tick it acts; a plain effect does nothing.
	 */
	public void m_6742_(LivingEntity entity, int amplifier)
	{
	}

	public boolean m_6584_(int duration, int amplifier)
	{
		return false;
	}

	public int m_19484_()
	{
		return this.color;
	}

	public MobEffectCategory m_19483_()
	{
		return this.category;
	}

	public String m_19481_()
	{
		ResourceLocation name = this.getRegistryName();
		return name == null ? "effect.unregistered" : "effect." + name.m_135827_() + "." + name.m_135815_().replace('/', '.');
	}

	public Component m_19482_()
	{
		return new TranslatableComponent(this.m_19481_());
	}
}
