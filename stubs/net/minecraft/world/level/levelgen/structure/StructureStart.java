// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureStart: a started structure and its pieces; valid when it has pieces; placing it in a chunk places the pieces reaching into it.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class StructureStart<C extends FeatureConfiguration>
{
	public static final StructureStart<?> f_73561_ = new StructureStart<>(null, new ChunkPos(0, 0), List.of());
	private final StructureFeature<C> feature;
	private final ChunkPos chunkPos;
	private final List<StructurePiece> pieces;
	private int references;

	public StructureStart(StructureFeature<C> feature, ChunkPos chunkPos, List<StructurePiece> pieces)
	{
		this.feature = feature;
		this.chunkPos = chunkPos;
		this.pieces = pieces;
	}

	public boolean m_73603_()
	{
		return !this.pieces.isEmpty();
	}

	public StructureFeature<C> getFeature()
	{
		return this.feature;
	}

	public ChunkPos getChunkPos()
	{
		return this.chunkPos;
	}

	public List<StructurePiece> getPieces()
	{
		return this.pieces;
	}

	/**
	 * The box around all the pieces.
	 */
	public BoundingBox getBoundingBox()
	{
		BoundingBox box = this.pieces.get(0).getBoundingBox();
		for (StructurePiece piece : this.pieces)
			box = box.encapsulate(piece.getBoundingBox());
		return box;
	}

	public void placeInChunk(WorldGenLevel level, StructureFeatureManager structureManager, ChunkGenerator generator, Random random, BoundingBox box, ChunkPos chunkPos)
	{
		// An empty piece list throws here, where Minecraft places nothing; the feature's
		// after-placement step that Minecraft runs once the pieces are placed is left out.
		BoundingBox first = this.pieces.get(0).getBoundingBox();
		BlockPos center = new BlockPos(first.m_162394_().m_123341_(), first.m_162396_(), first.m_162394_().m_123343_());
		for (StructurePiece piece : this.pieces)
			if (piece.getBoundingBox().intersects(box))
				piece.m_183269_(level, structureManager, generator, random, box, chunkPos, center);
	}

	/**
	 * A structure search may lead to each start once.
	 */
	public boolean canBeReferenced()
	{
		return this.references < 1;
	}

	public void addReference()
	{
		this.references++;
	}
}
