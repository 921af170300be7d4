// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: a template with no blocks loaded; size and rotation math is real.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructureTemplate
{
	private Vec3i size = Vec3i.f_123288_;

	public Vec3i m_163801_()
	{
		return this.size;
	}

	public Vec3i m_163808_(Rotation rotation)
	{
		return rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90 ? new Vec3i(this.size.m_123343_(), this.size.m_123342_(), this.size.m_123341_()) : this.size;
	}

	/**
	 * The mirror argument is ignored here, and m_74633_ below ignores the settings' mirror too;
	 * Minecraft applies the mirror in both, so results match the game only for Mirror.NONE.
	 */
	public BlockPos m_74583_(BlockPos pos, Mirror mirror, Rotation rotation)
	{
		int x = this.size.m_123341_() - 1;
		int z = this.size.m_123343_() - 1;
		return switch (rotation)
		{
			case COUNTERCLOCKWISE_90 -> pos.m_142082_(0, 0, x);
			case CLOCKWISE_90 -> pos.m_142082_(z, 0, 0);
			case CLOCKWISE_180 -> pos.m_142082_(x, 0, z);
			default -> pos;
		};
	}

	private static BlockPos transform(BlockPos pos, Rotation rotation, BlockPos pivot)
	{
		int px = pivot.m_123341_();
		int pz = pivot.m_123343_();
		return switch (rotation)
		{
			case COUNTERCLOCKWISE_90 -> new BlockPos(px - pz + pos.m_123343_(), pos.m_123342_(), px + pz - pos.m_123341_());
			case CLOCKWISE_90 -> new BlockPos(px + pz - pos.m_123343_(), pos.m_123342_(), pz - px + pos.m_123341_());
			case CLOCKWISE_180 -> new BlockPos(px + px - pos.m_123341_(), pos.m_123342_(), pz + pz - pos.m_123343_());
			default -> pos;
		};
	}

	public BoundingBox m_74633_(StructurePlaceSettings settings, BlockPos pos)
	{
		BlockPos first = transform(BlockPos.f_121853_, settings.m_74404_(), settings.m_74407_());
		BlockPos second = transform(BlockPos.f_121853_.m_141952_(this.size).m_142082_(-1, -1, -1), settings.m_74404_(), settings.m_74407_());
		return BoundingBox.m_162375_(first.m_141952_(pos), second.m_141952_(pos));
	}

	public List<StructureBlockInfo> m_74607_(BlockPos pos, StructurePlaceSettings settings, Block block, boolean relativePosition)
	{
		return new ArrayList<>();
	}

	public boolean m_74536_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags)
	{
		return false;
	}

	/**
	 * Minecraft first moves each position by the settings and the piece position and copies its
	 * tag before running the processors; here each info reaches the processors as given.
	 */
	public static List<StructureBlockInfo> processBlockInfos(LevelAccessor level, BlockPos piecePos, BlockPos structurePos, StructurePlaceSettings settings, List<StructureBlockInfo> blockInfos, @Nullable StructureTemplate template)
	{
		List<StructureBlockInfo> processed = new ArrayList<>();
		for (StructureBlockInfo rawInfo : blockInfos)
		{
			StructureBlockInfo info = rawInfo;
			for (StructureProcessor processor : settings.m_74411_())
			{
				info = processor.process(level, piecePos, structurePos, rawInfo, info, settings, template);
				if (info == null)
					break;
			}
			if (info != null)
				processed.add(info);
		}
		return processed;
	}

	public static class StructureBlockInfo
	{
		public final BlockPos f_74675_;
		public final BlockState f_74676_;
		@Nullable
		public final CompoundTag f_74677_;

		public StructureBlockInfo(BlockPos pos, BlockState state, @Nullable CompoundTag nbt)
		{
			this.f_74675_ = pos;
			this.f_74676_ = state;
			this.f_74677_ = nbt;
		}
	}
}
