// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: which items a player must wait to use again; nothing counts down here.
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
}
