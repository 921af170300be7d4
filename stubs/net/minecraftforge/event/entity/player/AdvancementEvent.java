// Stand-in for Forge's net.minecraftforge.event.entity.player.AdvancementEvent: posted when a player is granted an advancement.
package net.minecraftforge.event.entity.player;

import net.minecraft.advancements.Advancement;
import net.minecraft.world.entity.player.Player;

public class AdvancementEvent extends PlayerEvent
{
	private final Advancement advancement;

	public AdvancementEvent(Player player, Advancement advancement)
	{
		super(player);
		this.advancement = advancement;
	}

	public Advancement getAdvancement()
	{
		return this.advancement;
	}
}
