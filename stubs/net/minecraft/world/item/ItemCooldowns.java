// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: which items a player must wait to use again, and for how many more ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns
{
	private final Map<Item, Integer> cooldowns = new HashMap<>();

	public boolean m_41519_(Item item)
	{
		return this.cooldowns.getOrDefault(item, 0) > 0;
	}

	public void m_41524_(Item item, int ticks)
	{
		this.cooldowns.put(item, ticks);
	}

	/**
	 * As the game does each tick of its player: every cooldown runs down a tick, and those run out
	 * end.
	 */
	public void tick()
	{
		this.cooldowns.replaceAll((item, ticks) -> ticks - 1);
		this.cooldowns.values().removeIf(ticks -> ticks <= 0);
	}
}
