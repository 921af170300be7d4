// Stand-in for Minecraft's net.minecraft.world.level.block.FarmBlock: farmland, which only stands with nothing solid on it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FarmBlock extends Block
{
	public static final IntegerProperty f_53243_ = IntegerProperty.m_61631_("moisture", 0, 7);

	public FarmBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_53243_, 0));
	}

	// A block put on it is looked at in the next tick, which turns farmland that cannot stand.
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos)
	{
		if (direction == Direction.UP && !state.m_60710_(level, currentPos))
			level.m_186460_(currentPos, this, 1);
		return state;
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		BlockState above = level.m_8055_(pos.m_7494_());
		// The game also lets a moving piston stand on it; this stub does not.
		return !above.m_60767_().m_76333_() || above.m_60734_() instanceof FenceGateBlock;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_53243_);
	}
}
