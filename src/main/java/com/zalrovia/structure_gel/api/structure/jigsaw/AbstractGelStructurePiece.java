package com.zalrovia.structure_gel.api.structure.jigsaw;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.structures.SinglePoolElement;
import net.minecraft.world.level.levelgen.feature.structures.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * A jigsaw piece that hands the data markers of its template to handleDataMarker once the template
 * is placed, with helpers for what markers usually do.
 */
public abstract class AbstractGelStructurePiece extends PoolElementStructurePiece
{
	public AbstractGelStructurePiece(StructureManager structureManager, StructurePoolElement element, BlockPos pos, int groundLevelDelta, Rotation rotation, BoundingBox boundingBox)
	{
		super(structureManager, element, pos, groundLevelDelta, rotation, boundingBox);
	}

	public AbstractGelStructurePiece(StructurePieceSerializationContext context, CompoundTag nbt)
	{
		super(context, nbt);
	}

	/**
	 * Markers outside the box are left for the call that places the chunk holding them.
	 */
	@Override
	public void m_183269_(WorldGenLevel level, StructureFeatureManager structureFeatureManager, ChunkGenerator chunkGenerator, Random random, BoundingBox box, ChunkPos chunkPos, BlockPos pos)
	{
		super.m_183269_(level, structureFeatureManager, chunkGenerator, random, box, chunkPos, pos);
		// Only single-template elements are searched for markers. List, feature and empty elements
		// never reach handleDataMarker.
		if (this.f_72596_ instanceof SinglePoolElement single)
		{
			// Templates come from the server's manager, since the level here is only an accessor.
			StructureManager structureManager = level.m_6018_().m_142572_().m_129909_();
			for (StructureTemplate.StructureBlockInfo info : single.m_210577_(structureManager, this.f_72597_, this.f_72599_, true))
			{
				// The piece is placed once for each chunk its box crosses. Without this check a
				// marker would be handled once per chunk.
				if (box.m_71051_(info.f_74675_))
					this.handleDataMarker(info.f_74677_.m_128461_("metadata"), info.f_74675_, level, random, box);
			}
		}
	}

	/**
	 * Called for each data marker; the marker block is still in place unless this removes it.
	 */
	public abstract void handleDataMarker(String key, BlockPos pos, ServerLevelAccessor level, Random rand, BoundingBox bounds);

	/**
	 * Clears the position, usually the marker itself, without updating neighbours.
	 */
	protected void setAir(LevelAccessor level, BlockPos pos)
	{
		// Flag 2 sends the change to clients without updating neighbours, so nearby blocks do not
		// react to the cleared marker.
		level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
	}

	/**
	 * Makes an entity standing in the middle of the block, turned with the piece. It is not added
	 * to the level.
	 */
	protected <T extends Entity> T createEntity(EntityType<T> type, ServerLevelAccessor level, BlockPos pos, Rotation rotation)
	{
		T entity = type.m_20615_(level.m_6018_());
		// Yaw is a quarter turn per rotation step: NONE gives 0, CLOCKWISE_90 gives 90, and
		// COUNTERCLOCKWISE_90, the last of the four, gives 270. The entity stands on the floor of
		// the block.
		entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, rotation.ordinal() * 90.0F, 0.0F);
		return entity;
	}
}
