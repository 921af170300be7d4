package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.items.tools.AstrolabeItem;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.DirectionUtil;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The beacon an astrolabe travels to. Using an astrolabe on it binds the astrolabe to this
 * emitter and its dimension.
 */
public class StarEmitterBlock extends Block
{
	public StarEmitterBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	/**
	 * Only a held astrolabe binds. Any other item passes, so it keeps its normal use on this
	 * block.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		ItemStack stack = player.m_21120_(hand);

		if (stack.m_41720_() instanceof AstrolabeItem)
		{
			// The stack is only written on the server, which syncs it to the client.
			if (!level.f_46443_)
			{
				AstrolabeItem.setTeleportPos(stack, pos);
				AstrolabeItem.setTeleportDimension(stack, level.m_46472_());
			}

			level.m_5594_(player, pos, SkiesSounds.BLOCK_STAR_EMITTER_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
			// SUCCESS on both sides, so the client shows the use at once rather than waiting for
			// the server.
			return InteractionResult.SUCCESS;
		}

		return InteractionResult.PASS;
	}

	/**
	 * A spot beside the emitter where an entity of the given type can stand: open for its whole
	 * height, over a solid floor. The sides are tried in DirectionUtil.HORIZONTAL order, and the
	 * result is the centre of the floor of the first that fits. Empty when none does.
	 */
	public static Optional<Vec3> findTeleportPoint(EntityType<?> entityType, Level level, BlockPos pos)
	{
		// For example a player, 1.8 tall, needs two open blocks.
		int height = Mth.m_14165_(entityType.m_20680_().f_20378_);

		for (Direction side : DirectionUtil.HORIZONTAL)
		{
			BlockPos standPos = pos.m_142300_(side);
			BlockPos floorPos = standPos.m_7495_();
			boolean fits = level.m_8055_(floorPos).m_60783_(level, floorPos, Direction.UP);

			// Stops at the first block whose collision shape is not empty. That side is then
			// skipped.
			for (int y = 0; fits && y < height; y++)
				fits = level.m_8055_(standPos.m_6630_(y)).m_60812_(level, standPos.m_6630_(y)).m_83281_();

			if (fits)
				return Optional.of(new Vec3(standPos.m_123341_() + 0.5D, standPos.m_123342_(), standPos.m_123343_() + 0.5D));
		}

		return Optional.empty();
	}
}
