// Stand-in for Minecraft's net.minecraft.world.entity.monster.PatrollingMonster: a monster that can lead patrols.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class PatrollingMonster extends Monster
{
	protected PatrollingMonster(EntityType<? extends PatrollingMonster> type, Level level)
	{
		super(type, level);
	}

	public boolean m_33067_()
	{
		return true;
	}
}
