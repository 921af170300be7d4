// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece: a jigsaw piece holding its pool element, position and rotation.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.structures.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class PoolElementStructurePiece extends StructurePiece
{
	protected final StructurePoolElement f_72596_;
	protected BlockPos f_72597_;
	private final int groundLevelDelta;
	protected final Rotation f_72599_;
	private final StructureManager structureManager;

	public PoolElementStructurePiece(StructureManager structureManager, StructurePoolElement element, BlockPos position, int groundLevelDelta, Rotation rotation, BoundingBox box)
	{
		super(null, 0, box);
		this.structureManager = structureManager;
		this.f_72596_ = element;
		this.f_72597_ = position;
		this.groundLevelDelta = groundLevelDelta;
		this.f_72599_ = rotation;
	}

	public PoolElementStructurePiece(StructurePieceSerializationContext context, CompoundTag tag)
	{
		super(null, tag);
		this.structureManager = context.f_192764_();
		// Leaves the pool element null instead of decoding it from the tag as Minecraft does, so a
		// loaded piece has no element.
		this.f_72596_ = null;
		this.f_72597_ = new BlockPos(tag.m_128451_("PosX"), tag.m_128451_("PosY"), tag.m_128451_("PosZ"));
		this.groundLevelDelta = tag.m_128451_("ground_level_delta");
		this.f_72599_ = Rotation.valueOf(tag.m_128461_("rotation"));
	}

	@Override
	protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag)
	{
		tag.m_128405_("PosX", this.f_72597_.m_123341_());
		tag.m_128405_("PosY", this.f_72597_.m_123342_());
		tag.m_128405_("PosZ", this.f_72597_.m_123343_());
		tag.m_128405_("ground_level_delta", this.groundLevelDelta);
		tag.m_128359_("rotation", this.f_72599_.name());
	}

	/**
	 * Places nothing; Minecraft places the pool element's blocks into the level here.
	 */
	@Override
	public void m_183269_(WorldGenLevel level, StructureFeatureManager structureFeatureManager, ChunkGenerator chunkGenerator, Random random, BoundingBox box, ChunkPos chunkPos, BlockPos pos)
	{
	}
}
