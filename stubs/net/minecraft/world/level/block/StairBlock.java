// Stand-in for Minecraft's net.minecraft.world.level.block.StairBlock: a stair, with its facing, half, shape and waterlogging.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

/**
 * Shape is never worked out from neighbouring stairs here, unlike Minecraft, so each stair stays
 * straight.
 */
public class StairBlock extends Block implements SimpleWaterloggedBlock
{
	public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
	public static final EnumProperty<Half> f_56842_ = BlockStateProperties.f_61402_;
	public static final EnumProperty<StairsShape> f_56843_ = BlockStateProperties.f_61398_;
	public static final BooleanProperty f_56844_ = BlockStateProperties.f_61362_;

	@Deprecated
	public StairBlock(BlockState baseState, BlockBehaviour.Properties properties)
	{
		this(() -> baseState, properties);
	}

	/**
	 * The base-block supplier is ignored here, unlike Minecraft, which keeps the base block.
	 */
	public StairBlock(Supplier<BlockState> state, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM).m_61124_(f_56843_, StairsShape.STRAIGHT).m_61124_(f_56844_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_56841_, f_56842_, f_56843_, f_56844_);
	}
}
