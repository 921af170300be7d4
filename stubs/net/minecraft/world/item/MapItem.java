// Stand-in for Minecraft's net.minecraft.world.item.MapItem: filled maps; creating one gives a plain map stack.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MapItem extends Item
{
	private static final MapItem FILLED_MAP = new MapItem(new Item.Properties());

	public MapItem(Item.Properties properties)
	{
		super(properties);
	}

	public static ItemStack m_42886_(Level level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking)
	{
		return new ItemStack(FILLED_MAP);
	}

	public static void m_42850_(ServerLevel level, ItemStack stack)
	{
	}
}
