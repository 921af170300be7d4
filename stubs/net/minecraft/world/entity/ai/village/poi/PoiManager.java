// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiManager: a level's points of interest; none are tracked here.
package net.minecraft.world.entity.ai.village.poi;

import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public class PoiManager
{
	public void m_27056_(LevelReader level, BlockPos pos, int radius)
	{
	}

	public Stream<PoiRecord> m_27181_(Predicate<PoiType> type, BlockPos pos, int distance, PoiManager.Occupancy occupancy)
	{
		return Stream.empty();
	}

	public Stream<PoiRecord> m_27166_(Predicate<PoiType> type, BlockPos pos, int distance, PoiManager.Occupancy occupancy)
	{
		return Stream.empty();
	}

	public boolean m_27044_(PoiType type, BlockPos pos)
	{
		return false;
	}

	public enum Occupancy
	{
		HAS_SPACE,
		IS_OCCUPIED,
		ANY;
	}
}
