// Stand-in for Minecraft's net.minecraft.world.level.GameType: a game mode and the abilities it gives.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType
{
	SURVIVAL,
	CREATIVE,
	SPECTATOR;

	public void updatePlayerAbilities(Abilities abilities)
	{
		abilities.f_35937_ = this == CREATIVE;
		abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
		abilities.f_35938_ = this == SURVIVAL || this == CREATIVE;
	}
}
