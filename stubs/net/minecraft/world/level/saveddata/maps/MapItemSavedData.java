// Stand-in for Minecraft's net.minecraft.world.level.saveddata.maps.MapItemSavedData: a map's saved data (marks are not drawn here).
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class MapItemSavedData
{
	public static void m_77925_(ItemStack map, BlockPos target, String type, MapDecoration.Type decoration)
	{
	}
}
