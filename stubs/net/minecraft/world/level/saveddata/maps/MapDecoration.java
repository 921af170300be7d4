// Stand-in for Minecraft's net.minecraft.world.level.saveddata.maps.MapDecoration: a mark drawn on a map, by the game's icon number.
package net.minecraft.world.level.saveddata.maps;

public class MapDecoration
{
	public static enum Type
	{
		TARGET_POINT(5),
		RED_X(26);

		private final byte icon;

		Type(int icon)
		{
			this.icon = (byte) icon;
		}

		public byte getIcon()
		{
			return this.icon;
		}
	}
}
