// Stand-in for Minecraft's net.minecraft.world.level.saveddata.maps.MapItemSavedData: a map's saved data: the centre, scale and dimension it shows (its pixels are not drawn here); marks added to a map stack.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MapItemSavedData
{
	public final int x;
	public final int z;
	public final ResourceKey<Level> dimension;
	public final boolean trackingPosition;
	public final boolean unlimitedTracking;
	public final byte scale;

	private MapItemSavedData(int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking, ResourceKey<Level> dimension)
	{
		this.x = x;
		this.z = z;
		this.scale = scale;
		this.trackingPosition = trackingPosition;
		this.unlimitedTracking = unlimitedTracking;
		this.dimension = dimension;
	}

	// As the game does: a new map shows the square of the map grid at its scale (128 blocks wide, doubled at each scale) that holds the position.
	public static MapItemSavedData createFresh(double x, double z, byte scale, boolean trackingPosition, boolean unlimitedTracking, ResourceKey<Level> dimension)
	{
		int size = 128 * (1 << scale);
		int centreX = Mth.m_14107_((x + 64.0D) / size) * size + size / 2 - 64;
		int centreZ = Mth.m_14107_((z + 64.0D) / size) * size + size / 2 - 64;
		return new MapItemSavedData(centreX, centreZ, scale, trackingPosition, unlimitedTracking, dimension);
	}

	// As the game does: the mark joins the map stack's decorations, at the target.
	public static void m_77925_(ItemStack map, BlockPos target, String type, MapDecoration.Type decoration)
	{
		if (!map.m_41784_().m_128425_("Decorations", 9))
			map.m_41700_("Decorations", new ListTag());
		CompoundTag mark = new CompoundTag();
		mark.m_128344_("type", decoration.getIcon());
		mark.m_128359_("id", type);
		mark.m_128365_("x", DoubleTag.m_128500_(target.m_123341_()));
		mark.m_128365_("z", DoubleTag.m_128500_(target.m_123343_()));
		mark.m_128365_("rot", DoubleTag.m_128500_(180.0D));
		map.m_41783_().m_128437_("Decorations", 10).add(mark);
	}
}
