// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.GroundPathNavigation: navigation on the ground.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation
{
	public GroundPathNavigation(Mob mob, Level level)
	{
		super(mob, level);
	}
}
