// Stand-in for Minecraft's net.minecraft.world.level.block.BushBlock: a plant that stands on dirt and breaks when it cannot; Forge makes it plantable.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable
{
	protected BushBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public BlockState getPlant(BlockGetter level, BlockPos pos)
	{
		BlockState state = level.m_8055_(pos);
		return state.m_60713_(this) ? state : this.m_49966_();
	}

	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		return state.m_60620_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos)
	{
		return !state.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : state;
	}

	/**
	 * Forge's BushBlock asks the soil below through canSustainPlant when this block already stands
	 * here; this stub only uses m_6266_ on the block below.
	 */
	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		BlockPos below = pos.m_7495_();
		return this.m_6266_(level.m_8055_(below), level, below);
	}
}
