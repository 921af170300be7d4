// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractSoundInstance: a sound keeping its name, source, volume, pitch, place, looping and delay.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance
{
	protected final SoundSource f_119571_;
	protected final ResourceLocation f_119572_;
	public float f_119573_ = 1.0F;
	protected float f_119574_ = 1.0F;
	protected double f_119575_;
	protected double f_119576_;
	protected double f_119577_;
	protected boolean f_119578_;
	protected int f_119579_;
	protected boolean f_119582_;

	protected AbstractSoundInstance(SoundEvent sound, SoundSource source)
	{
		this(sound.getRegistryName(), source);
	}

	protected AbstractSoundInstance(ResourceLocation location, SoundSource source)
	{
		this.f_119572_ = location;
		this.f_119571_ = source;
	}

	@Override
	public ResourceLocation m_7904_()
	{
		return this.f_119572_;
	}

	@Override
	public SoundSource m_8070_()
	{
		return this.f_119571_;
	}

	@Override
	public boolean m_7775_()
	{
		return this.f_119578_;
	}

	/**
	 * The raw volume here; Minecraft scales it by the resolved sound's own volume.
	 */
	@Override
	public float m_7769_()
	{
		return this.f_119573_;
	}
}
