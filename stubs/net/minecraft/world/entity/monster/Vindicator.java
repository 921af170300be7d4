// Stand-in for Minecraft's net.minecraft.world.entity.monster.Vindicator: the vindicator.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Vindicator extends Raider
{
	public Vindicator(EntityType<? extends Vindicator> type, Level level)
	{
		super(type, level);
	}

	/**
	 * Empty here; the game arms a raiding vindicator with an iron axe.
	 */
	@Override
	public void m_7895_(int wave, boolean unused)
	{
	}
}
