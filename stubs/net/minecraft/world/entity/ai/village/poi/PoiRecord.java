// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiRecord: a point of interest at a position.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;

public class PoiRecord
{
	private final BlockPos pos;
	private final PoiType poiType;

	public PoiRecord(BlockPos pos, PoiType poiType, Runnable setDirty)
	{
		// The setDirty callback is never kept or run here, unlike Minecraft.
		this.pos = pos;
		this.poiType = poiType;
	}

	public BlockPos m_27257_()
	{
		return this.pos;
	}
}
