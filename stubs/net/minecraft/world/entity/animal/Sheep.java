// Stand-in for Minecraft's net.minecraft.world.entity.animal.Sheep: a sheep keeping its wool colour and shorn state; it never grazes or breeds here.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends Animal
{
	private DyeColor color = DyeColor.WHITE;
	private boolean sheared;

	public Sheep(EntityType<? extends Sheep> type, Level level)
	{
		super(type, level);
	}

	public static float[] m_29829_(DyeColor color)
	{
		return color.m_41068_();
	}

	public float m_29880_(float partialTick)
	{
		return 0.0F;
	}

	public float m_29882_(float partialTick)
	{
		return 0.0F;
	}

	public DyeColor m_29874_()
	{
		return this.color;
	}

	public void m_29855_(DyeColor color)
	{
		this.color = color;
	}

	public boolean m_29875_()
	{
		return this.sheared;
	}

	@Nullable
	@Override
	public Sheep m_142606_(ServerLevel level, AgeableMob mate)
	{
		return null;
	}
}
