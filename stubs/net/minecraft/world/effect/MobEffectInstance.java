// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance: an effect with its duration, amplifier and flags, running down as it ticks, saved as NBT.
package net.minecraft.world.effect;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance
{
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;

	public MobEffectInstance(MobEffect effect)
	{
		this(effect, 0, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration)
	{
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier)
	{
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible)
	{
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon)
	{
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other)
	{
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	public MobEffect m_19544_()
	{
		return this.effect;
	}

	public int m_19557_()
	{
		return this.duration;
	}

	public int m_19564_()
	{
		return this.amplifier;
	}

	/**
	 * As the game does each tick: while time is left the effect acts on its ticks and runs down;
	 * whether any is left.
	 */
	public boolean tick(LivingEntity entity)
	{
		// The game's tick also takes a callback and, when time runs out, passes on to a hidden
		// weaker instance, while this stub only counts down.
		if (this.duration > 0)
		{
			if (this.effect.m_6584_(this.duration, this.amplifier))
				this.effect.m_6742_(entity, this.amplifier);
			this.duration--;
		}
		return this.duration > 0;
	}

	public CompoundTag m_19555_(CompoundTag tag)
	{
		// The number comes from this stub's table, which gives an effect without one the next free
		// number, while the game reads it from the effect registry.
		tag.m_128344_("Id", (byte) MobEffect.m_19459_(this.effect));
		if (this.effect.getRegistryName() != null)
			tag.m_128359_("forge:id", this.effect.getRegistryName().toString());
		tag.m_128344_("Amplifier", (byte) this.amplifier);
		tag.m_128405_("Duration", this.duration);
		tag.m_128379_("Ambient", this.ambient);
		tag.m_128379_("ShowParticles", this.visible);
		tag.m_128379_("ShowIcon", this.showIcon);
		return tag;
	}

	@Nullable
	public static MobEffectInstance m_19560_(CompoundTag tag)
	{
		MobEffect effect = MobEffect.m_19453_(tag.m_128445_("Id") & 0xFF);
		if (tag.m_128441_("forge:id"))
		{
			ResourceLocation name = new ResourceLocation(tag.m_128461_("forge:id"));
			for (MobEffect known : MobEffect.ALL)
				if (name.equals(known.getRegistryName()))
					effect = known;
		}
		if (effect == null)
			return null;
		boolean visible = !tag.m_128441_("ShowParticles") || tag.m_128471_("ShowParticles");
		return new MobEffectInstance(effect, Math.max(tag.m_128451_("Duration"), 0), Math.max(tag.m_128445_("Amplifier"), 0), tag.m_128471_("Ambient"), visible, tag.m_128441_("ShowIcon") ? tag.m_128471_("ShowIcon") : visible);
	}
}
