/*
 * Furnace-style block whose placed instances are each backed by a SnowcapOvenBlockEntity, which
 * holds the shared state that every method here looks up by position and type-checks before use.
 * Interaction opens that entity as the player's menu and counts a stat. Replacement by a different
 * block drops its contents and calls m_154995_ on it. While the inherited boolean state property
 * f_48684_ is true, the client plays random sound and flame effects. Ticking is handed to
 * SnowcapOvenBlockEntity.ovenServerTick.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.block_entity.SnowcapOvenBlockEntity;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.registries.SkiesStats;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SnowcapOvenBlock extends AbstractFurnaceBlock
{
	public SnowcapOvenBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	/**
	 * Each placed oven gets its own SnowcapOvenBlockEntity at its position, which the interaction,
	 * removal and ticker code below cast to.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new SnowcapOvenBlockEntity(pos, state);
	}

	@Override
	protected void m_7137_(Level world, BlockPos pos, Player player)
	{
		BlockEntity tile = world.m_7702_(pos);
		// If the entity at pos is missing or of another type, no menu opens and no stat is
		// counted.
		if (tile instanceof SnowcapOvenBlockEntity)
		{
			player.m_5893_((SnowcapOvenBlockEntity) tile);
			player.m_36220_(SkiesStats.INTERACT_WITH_SNOWCAP_OVEN);
		}
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// A state change that keeps the same block leaves the entity and its contents in place;
		// only replacement by a different block reaches the drop and removal steps.
		if (state.m_60734_() != newState.m_60734_())
		{
			BlockEntity tileentity = world.m_7702_(pos);

			if (tileentity instanceof SnowcapOvenBlockEntity)
			{
				// Dropping items and the m_154995_ call need a ServerLevel, so on any other level
				// type only the m_46717_ call below runs.
				if (world instanceof ServerLevel)
				{
					// Contents are dropped first, then m_154995_ is called with a Vec3 built from
					// pos, both while the entity is still at pos.
					Containers.m_19002_((ServerLevel) world, pos, (SnowcapOvenBlockEntity) tileentity);
					((SnowcapOvenBlockEntity) tileentity).m_154995_(((ServerLevel) world), Vec3.m_82512_(pos));
				}

				world.m_46717_(pos, this);
			}

			// The block entity is removed only when the old state had one and the new state is
			// either another block or has none.
			if (state.m_155947_() && (!state.m_60713_(newState.m_60734_()) || !newState.m_155947_()))
			{
				world.m_46747_(pos);
			}
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState state, Level world, BlockPos pos, Random rand)
	{
		if (state.m_61143_(f_48684_))
		{
			// Effects are placed from the centre of the block in x and z and from its base in y.
			double x = (double) pos.m_123341_() + 0.5D;
			double y = pos.m_123342_();
			double z = (double) pos.m_123343_() + 0.5D;

			// Roughly one call in ten plays the sound.
			if (rand.nextDouble() < 0.1D)
				world.m_7785_(x, y, z, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);

			Direction direction = state.m_61143_(f_48683_);
			Direction.Axis axis = direction.m_122434_();
			// randomOffset, in [-0.3, 0.3), spreads particles along whichever horizontal axis the
			// block does not face, while the facing axis gets the direction's component times
			// 0.52. Example: a facing on the Z axis with component -1 gives zOffset -0.52 and an
			// xOffset anywhere from -0.3 to 0.3.
			double randomOffset = rand.nextDouble() * 0.6D - 0.3D;
			double xOffset = axis == Direction.Axis.X ? (double) direction.m_122429_() * 0.52D : randomOffset;
			// yOffset lies in [0, 7/16), which keeps the flame in the lower half of the block.
			double yOffset = rand.nextDouble() * 7.0D / 16.0D;
			double zOffset = axis == Direction.Axis.Z ? (double) direction.m_122431_() * 0.52D : randomOffset;

			// 40% of calls add an f_123762_ particle at the flame spot; the BLUE_FLAME particle
			// and a second f_123762_ 1.1 above the base are emitted on every call.
			if (rand.nextDouble() < 0.4D)
				world.m_7106_(ParticleTypes.f_123762_, x + xOffset, y + yOffset, z + zOffset, 0.0D, 0.0D, 0.0D);

			world.m_7106_(SkiesParticles.BLUE_FLAME, x + xOffset, y + yOffset, z + zOffset, 0.0D, 0.0D, 0.0D);
			world.m_7106_(ParticleTypes.f_123762_, x, y + 1.1D, z, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType)
	{
		// When the level's f_46443_ flag is set no ticker is returned; otherwise the requested
		// type and SNOWCAP_OVEN go to m_152132_ with a lambda that forwards each tick to
		// ovenServerTick.
		return level.f_46443_ ? null : m_152132_(blockEntityType, SkiesBlockEntityTypes.SNOWCAP_OVEN, (tickLevel, tickPos, tickState, blockEntity) ->
		{
			SnowcapOvenBlockEntity.ovenServerTick(tickLevel, tickPos, tickState, blockEntity);
		});
	}
}
