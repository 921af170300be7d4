// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.WallClimberNavigation: navigation of wall-climbing mobs.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WallClimberNavigation extends GroundPathNavigation
{
	public WallClimberNavigation(Mob mob, Level level)
	{
		super(mob, level);
	}
}
