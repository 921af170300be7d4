// Stand-in for Minecraft's net.minecraft.world.entity.monster.Vex: the vex; it has no owner here.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Vex extends Monster
{
	public Vex(EntityType<? extends Vex> type, Level level)
	{
		super(type, level);
	}

	@Nullable
	public Mob m_34026_()
	{
		// Always null here, unlike the game, which gives the vex's summoner.
		return null;
	}
}
