// Stand-in for Minecraft's net.minecraft.world.entity.animal.Ocelot: the ocelot.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Ocelot extends Animal
{
	public Ocelot(EntityType<? extends Ocelot> type, Level level)
	{
		super(type, level);
	}

	/**
	 * No kitten here, unlike Minecraft, which makes one.
	 */
	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate)
	{
		return null;
	}
}
