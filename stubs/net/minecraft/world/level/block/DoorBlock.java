// Stand-in for Minecraft's net.minecraft.world.level.block.DoorBlock: a door, with its lower and upper half, placed and kept whole.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block
{
	public static final EnumProperty<DoubleBlockHalf> f_52730_ = BlockStateProperties.f_61401_;

	public DoorBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_52730_, DoubleBlockHalf.LOWER));
	}

	// A door goes only where its upper half can go too.
	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// This stub checks no build-height limit and gives the default state, where the game also
		// sets facing, hinge and power from the context.
		return context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60629_(context) ? this.m_49966_() : null;
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
	{
		level.m_7731_(pos.m_7494_(), state.m_61124_(f_52730_, DoubleBlockHalf.UPPER), 3);
	}

	// As the game does: a half whose other half has gone goes too.
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		DoubleBlockHalf half = state.m_61143_(f_52730_);
		// In the game, a lower half also breaks when the block under it can no longer hold it;
		// this stub skips that.
		if (direction.m_122434_() == Direction.Axis.Y && half == DoubleBlockHalf.LOWER == (direction == Direction.UP) && !(neighborState.m_60713_(this) && neighborState.m_61143_(f_52730_) != half))
			return Blocks.f_50016_.m_49966_();
		return state;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_52730_);
	}
}
