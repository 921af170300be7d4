// Stand-in for Minecraft's net.minecraft.world.level.block.ButtonBlock: a button, powering its neighbours for a while once pressed.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

public abstract class ButtonBlock extends FaceAttachedHorizontalDirectionalBlock
{
	private final boolean sensitive;

	protected ButtonBlock(boolean sensitive, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.sensitive = sensitive;
		this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(BlockStateProperties.f_61448_, false).m_61124_(f_53179_, AttachFace.WALL));
	}

	/**
	 * As the game's button: pressed, it powers its neighbours until its tick, a wooden one longer.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		if (state.m_61143_(BlockStateProperties.f_61448_))
			return InteractionResult.CONSUME;
		this.press(state.m_61124_(BlockStateProperties.f_61448_, true), level, pos);
		level.m_186460_(pos, this, this.sensitive ? 30 : 20);
		return InteractionResult.m_19078_(level.f_46443_);
	}

	/**
	 * The game's sensitive button also checks for arrows before it lets go, and it plays a click;
	 * this stub does neither.
	 */
	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
		if (state.m_61143_(BlockStateProperties.f_61448_))
			this.press(state.m_61124_(BlockStateProperties.f_61448_, false), level, pos);
	}

	private void press(BlockState state, Level level, BlockPos pos)
	{
		level.m_7731_(pos, state, 3);
		level.updateNeighborsAt(pos, this);
		level.updateNeighborsAt(pos.m_142300_(m_53200_(state).m_122424_()), this);
	}

	@Override
	public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction)
	{
		return state.m_61143_(BlockStateProperties.f_61448_) ? 15 : 0;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_54117_, BlockStateProperties.f_61448_, f_53179_);
	}
}
