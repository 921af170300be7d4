// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities: a player's abilities.
package net.minecraft.world.entity.player;

public class Abilities
{
	public boolean f_35937_;
	public boolean f_35938_ = true;
	public boolean invulnerable;
}
