// Stand-in for Minecraft's net.minecraft.world.level.saveddata.maps.MapDecoration: a mark drawn on a map.
package net.minecraft.world.level.saveddata.maps;

public class MapDecoration
{
	public static enum Type
	{
		TARGET_POINT,
		RED_X;
	}
}
