// Stand-in for Minecraft's net.minecraft.world.item.MapItem: filled maps: a new one is the game's filled map of a new id, whose data the level keeps (its pixels are not drawn here).
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class MapItem extends Item
{
	public MapItem(Item.Properties properties)
	{
		super(properties);
	}

	// As the game does: the map takes the next id, under which the level keeps its data, centred about the position at the scale.
	public static ItemStack m_42886_(Level level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking)
	{
		ItemStack stack = new ItemStack(Items.f_42573_);
		int id = level.getFreeMapId();
		level.setMapData("map_" + id, MapItemSavedData.createFresh(x, z, scale, trackingPosition, unlimitedTracking, level.m_46472_()));
		stack.m_41784_().m_128405_("map", id);
		return stack;
	}

	/**
	 * Does nothing here; the game paints a biome preview.
	 */
	public static void m_42850_(ServerLevel level, ItemStack stack)
	{
	}
}
