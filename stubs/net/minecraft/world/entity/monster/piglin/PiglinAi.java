// Stand-in for Minecraft's net.minecraft.world.entity.monster.piglin.PiglinAi: piglin reactions; none happen here.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.player.Player;

public class PiglinAi
{
	/**
	 * Empty here, unlike the game, which angers the piglins about the player.
	 */
	public static void m_34873_(Player player, boolean angerOnlyIfCanSee)
	{
	}
}
