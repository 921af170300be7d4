// Stand-in for Minecraft's net.minecraft.world.entity.animal.Cat: the cat.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Cat extends TamableAnimal
{
	public Cat(EntityType<? extends Cat> type, Level level)
	{
		super(type, level);
	}

	/**
	 * Ignored here, like the collar colour below, unlike Minecraft, which stores both.
	 */
	public void m_28179_(int type)
	{
	}

	public void m_28131_(DyeColor color)
	{
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate)
	{
		return null;
	}
}
