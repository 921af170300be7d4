// Stand-in for Minecraft's net.minecraft.world.level.block.AbstractFurnaceBlock: a furnace-like block that faces a direction, can be lit, and opens its menu when used.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractFurnaceBlock extends BaseEntityBlock
{
	public static final DirectionProperty f_48683_ = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty f_48684_ = BlockStateProperties.f_61443_;

	protected AbstractFurnaceBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		// Nothing here sets the facing on placement, so Block's default state leaves every placed
		// furnace facing north; the game turns it toward the player.
		this.m_49959_(this.m_49966_().m_61124_(f_48683_, Direction.NORTH).m_61124_(f_48684_, false));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		if (level.f_46443_)
			return InteractionResult.SUCCESS;
		this.m_7137_(level, pos, player);
		return InteractionResult.CONSUME;
	}

	protected abstract void m_7137_(Level level, BlockPos pos, Player player);

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_48683_, f_48684_);
	}
}
