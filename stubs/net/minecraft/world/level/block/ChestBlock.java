// Stand-in for Minecraft's net.minecraft.world.level.block.ChestBlock: a chest, facing a direction and waterloggable, whose block entity is a chest that a player opens.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public class ChestBlock extends BaseEntityBlock implements SimpleWaterloggedBlock
{
	public static final DirectionProperty f_51478_ = HorizontalDirectionalBlock.f_54117_;
	public static final EnumProperty<ChestType> f_51479_ = BlockStateProperties.f_61394_;
	public static final BooleanProperty f_51480_ = BlockStateProperties.f_61362_;

	/**
	 * This stub ignores the block entity type supplier, which the game keeps for its ticker and
	 * for joining double chests.
	 */
	public ChestBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_51478_, Direction.NORTH).m_61124_(f_51479_, ChestType.SINGLE).m_61124_(f_51480_, false));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new ChestBlockEntity(pos, state);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		if (level.f_46443_)
			return InteractionResult.SUCCESS;
		// Only this block's own entity is opened, so a double chest opens as one half; the game
		// joins both halves and also counts a stat.
		if (level.m_7702_(pos) instanceof MenuProvider menu)
			player.m_5893_(menu);
		return InteractionResult.CONSUME;
	}

	@Override
	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_51478_, f_51479_, f_51480_);
	}
}
