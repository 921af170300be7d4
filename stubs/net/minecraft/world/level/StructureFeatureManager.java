// Stand-in for Minecraft's net.minecraft.world.level.StructureFeatureManager: the structure starts of a level, kept by each chunk their pieces reach into, made around a chunk before it answers for it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureFeatureManager
{
	private final ServerLevel level;
	private final Map<Long, List<StructureStart<?>>> references = new HashMap<>();

	public StructureFeatureManager(ServerLevel level)
	{
		this.level = level;
	}

	public StructureStart<?> m_186613_(BlockPos pos, StructureFeature<?> feature)
	{
		for (StructureStart<?> start : this.startsForFeature(SectionPos.m_123199_(pos), feature))
			for (StructurePiece piece : start.getPieces())
				if (piece.getBoundingBox().m_71051_(pos))
					return start;
		return StructureStart.f_73561_;
	}

	/**
	 * The starts of the structure whose pieces reach into the section's chunk, once the chunks
	 * around have their starts, as the game has them before it answers.
	 */
	public List<StructureStart<?>> startsForFeature(SectionPos section, StructureFeature<?> feature)
	{
		this.level.m_7726_().createStructuresAround(section.m_123341_(), section.m_123343_());
		return this.startsReaching(new ChunkPos(section.m_123341_(), section.m_123343_()), feature);
	}

	/**
	 * The starts of the structure made so far whose pieces reach into the chunk.
	 */
	public List<StructureStart<?>> startsReaching(ChunkPos chunk, StructureFeature<?> feature)
	{
		List<StructureStart<?>> starts = new ArrayList<>();
		for (StructureStart<?> start : this.references.getOrDefault(ChunkPos.m_45589_(chunk.f_45578_, chunk.f_45579_), List.of()))
			if (start.getFeature() == feature)
				starts.add(start);
		return starts;
	}

	/**
	 * Keeps a valid start in each chunk its box reaches into.
	 */
	public void setStartForFeature(StructureStart<?> start)
	{
		BoundingBox box = start.getBoundingBox();
		for (int x = box.m_162395_() >> 4; x <= box.m_162399_() >> 4; x++)
			for (int z = box.m_162398_() >> 4; z <= box.m_162401_() >> 4; z++)
				this.references.computeIfAbsent(ChunkPos.m_45589_(x, z), key -> new ArrayList<>()).add(start);
	}
}
