// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb: an experience orb holding its value, which it saves.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity
{
	private int value;

	/**
	 * Unlike the game, this constructor gives the orb no random facing or starting motion.
	 */
	public ExperienceOrb(Level level, double x, double y, double z, int value)
	{
		super(EntityType.f_20570_, level);
		this.m_6034_(x, y, z);
		this.value = value;
	}

	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level)
	{
		super(type, level);
	}

	public static int m_20782_(int expValue)
	{
		int[] sizes = { 2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3 };
		for (int size : sizes)
			if (expValue >= size)
				return size;
		return 1;
	}

	@Override
	protected void m_8097_()
	{
	}

	@Override
	protected void m_7378_(CompoundTag compound)
	{
		this.value = compound.m_128451_("Value");
	}

	@Override
	protected void m_7380_(CompoundTag compound)
	{
		compound.m_128405_("Value", this.value);
	}

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
