// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiManager: a level's points of interest, kept as the level's blocks change; tickets are not counted.
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class PoiManager
{
	private final Map<BlockPos, PoiType> records = new HashMap<>();

	public void onBlockStateChange(BlockPos pos, BlockState state)
	{
		PoiType type = PoiType.forState(state);
		if (type == null)
			this.records.remove(pos);
		else
			this.records.put(pos, type);
	}

	/**
	 * Empty here, unlike Minecraft, which loads and checks the sections around the position.
	 */
	public void m_27056_(LevelReader level, BlockPos pos, int radius)
	{
	}

	public Stream<PoiRecord> m_27181_(Predicate<PoiType> type, BlockPos pos, int distance, PoiManager.Occupancy occupancy)
	{
		return this.m_27166_(type, pos, distance, occupancy).filter(record -> record.m_27257_().m_123331_(pos) <= (double) distance * distance);
	}

	public Stream<PoiRecord> m_27166_(Predicate<PoiType> type, BlockPos pos, int distance, PoiManager.Occupancy occupancy)
	{
		// Occupancy is ignored here, unlike Minecraft, which filters by it.
		return this.records.entrySet().stream().filter(entry -> type.test(entry.getValue()) && Math.abs(entry.getKey().m_123341_() - pos.m_123341_()) <= distance && Math.abs(entry.getKey().m_123343_() - pos.m_123343_()) <= distance).map(entry -> new PoiRecord(entry.getKey(), entry.getValue(), () -> {}));
	}

	public boolean m_27044_(PoiType type, BlockPos pos)
	{
		return this.records.get(pos) == type;
	}

	public enum Occupancy
	{
		ANY;
	}
}
