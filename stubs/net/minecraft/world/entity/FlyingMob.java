// Stand-in for Minecraft's net.minecraft.world.entity.FlyingMob: a mob that flies; flight does nothing.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Unlike the game's, this has no flight movement and no immunity to fall damage.
 */
public abstract class FlyingMob extends Mob
{
	protected FlyingMob(EntityType<? extends FlyingMob> type, Level level)
	{
		super(type, level);
	}
}
