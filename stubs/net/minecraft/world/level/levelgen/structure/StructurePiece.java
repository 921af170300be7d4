// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructurePiece: a structure piece and its box; block helpers work in piece coordinates.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public abstract class StructurePiece
{
	private final StructurePieceType type;
	protected BoundingBox f_73383_;
	protected int f_73384_;
	protected Rotation f_73379_ = Rotation.NONE;
	@Nullable
	private Direction orientation;

	protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox)
	{
		this.type = type;
		this.f_73384_ = genDepth;
		this.f_73383_ = boundingBox;
	}

	public StructurePiece(StructurePieceType type, CompoundTag tag)
	{
		// The box is not read from the tag: a loaded piece gets a one-block box at the origin,
		// where Minecraft decodes the saved box.
		this(type, tag.m_128451_("GD"), new BoundingBox(0, 0, 0, 0, 0, 0));
	}

	protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

	public abstract void m_183269_(WorldGenLevel level, StructureFeatureManager structureFeatureManager, ChunkGenerator chunkGenerator, Random random, BoundingBox box, ChunkPos chunkPos, BlockPos pos);

	public BoundingBox getBoundingBox()
	{
		return this.f_73383_;
	}

	public StructurePieceType m_73550_()
	{
		return this.type;
	}

	protected void m_73519_(@Nullable Direction orientation)
	{
		this.orientation = orientation;
	}

	private BlockPos worldPos(int x, int y, int z)
	{
		if (this.orientation == null)
			return new BlockPos(x, y, z);
		BoundingBox box = this.f_73383_;
		return switch (this.orientation)
		{
			case SOUTH -> new BlockPos(box.m_162395_() + x, box.m_162396_() + y, box.m_162398_() + z);
			case WEST -> new BlockPos(box.m_162399_() - z, box.m_162396_() + y, box.m_162398_() + x);
			case EAST -> new BlockPos(box.m_162395_() + z, box.m_162396_() + y, box.m_162398_() + x);
			default -> new BlockPos(box.m_162395_() + x, box.m_162396_() + y, box.m_162401_() - z);
		};
	}

	protected BlockState m_73398_(BlockGetter level, int x, int y, int z, BoundingBox box)
	{
		BlockPos pos = this.worldPos(x, y, z);
		return box.m_71051_(pos) ? level.m_8055_(pos) : Blocks.f_50016_.m_49966_();
	}

	/**
	 * Sets the state unchanged; Minecraft also mirrors and rotates it to the piece's placement
	 * before setting it.
	 */
	protected void m_73434_(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box)
	{
		BlockPos pos = this.worldPos(x, y, z);
		if (box.m_71051_(pos))
			level.m_7731_(pos, state, 2);
	}

	protected void m_73528_(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box)
	{
		BlockPos pos = this.worldPos(x, y, z);
		if (!box.m_71051_(pos))
			return;
		while (pos.m_123342_() > level.m_141937_() + 1 && (level.m_8055_(pos).m_60795_() || !level.m_8055_(pos).m_60819_().m_76178_()))
		{
			level.m_7731_(pos, state, 2);
			pos = pos.m_7495_();
		}
	}

	protected void m_73441_(WorldGenLevel level, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState boundaryState, BlockState insideState, boolean existingOnly)
	{
		for (int y = minY; y <= maxY; y++)
			for (int x = minX; x <= maxX; x++)
				for (int z = minZ; z <= maxZ; z++)
					if (!existingOnly || !this.m_73398_(level, x, y, z, box).m_60795_())
					{
						boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
						this.m_73434_(level, edge ? boundaryState : insideState, x, y, z, box);
					}
	}

	protected boolean m_73420_(ServerLevelAccessor level, BoundingBox box, Random random, BlockPos pos, ResourceLocation lootTable, @Nullable BlockState state)
	{
		// A null state gives false here, where Minecraft places a chest facing open space;
		// Minecraft also skips a position already holding a chest.
		if (!box.m_71051_(pos) || state == null)
			return false;
		level.m_7731_(pos, state, 2);
		RandomizableContainerBlockEntity.m_59620_(level, random, pos, lootTable);
		return true;
	}
}
