/*
 * A furnace-type block backed by a HorizoniteForgeBlockEntity. Opening it hands the entity to the
 * player as the menu and records a stat. When the block is replaced by a different block, it drops
 * the contents, grants the stored recipe experience and removes the block entity. A client-only
 * animation plays a sound and spawns particles while the state's f_48684_ value is true. m_142354_
 * returns null on the f_46443_ side; otherwise it builds a ticker through m_152132_ with
 * HORIZONITE_FORGE and forgeServerTick.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.block_entity.HorizoniteForgeBlockEntity;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesStats;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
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

public class HorizoniteForgeBlock extends AbstractFurnaceBlock
{
	public HorizoniteForgeBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new HorizoniteForgeBlockEntity(pos, state);
	}

	@Override
	protected void m_7137_(Level world, BlockPos pos, Player player)
	{
		// Does nothing if the block entity is missing or is some other type.
		BlockEntity tile = world.m_7702_(pos);

		if (tile instanceof HorizoniteForgeBlockEntity)
		{
			player.m_5893_((HorizoniteForgeBlockEntity) tile);
			player.m_36220_(SkiesStats.INTERACT_WITH_HORIZONITE_FORGE);
		}
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// If the block stays the same and only its state values change, all cleanup is skipped, so
		// the contents are kept.
		if (state.m_60734_() != newState.m_60734_())
		{
			if (world.m_7702_(pos) instanceof HorizoniteForgeBlockEntity forge)
			{
				// Order: drop the items, then grant the experience at a position built from pos,
				// then notify through m_46717_ with this block.
				Containers.m_19002_(world, pos, forge);
				forge.grantStoredRecipeExperience(world, Vec3.m_82512_(pos));
				world.m_46717_(pos, this);
			}

			// The block entity is removed when the old state had one and the new state is either a
			// different block or has no block entity.
			if (state.m_155947_() && (!state.m_60713_(newState.m_60734_()) || !newState.m_155947_()))
			{
				world.m_46747_(pos);
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT)
	@Override
	public void m_7100_(BlockState state, Level world, BlockPos pos, Random rand)
	{
		if (state.m_61143_(f_48684_))
		{
			double x = (double) pos.m_123341_() + 0.5D;
			double y = pos.m_123342_();
			double z = (double) pos.m_123343_() + 0.5D;

			// The sound plays on about one animation call in ten.
			if (rand.nextDouble() < 0.1D)
			{
				world.m_7785_(x, y, z, SoundEvents.f_11715_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
			}

			Direction direction = state.m_61143_(f_48683_);
			Direction.Axis axis = direction.m_122434_();
			// The sideways offset is in [-0.3, 0.3) along the axis the forge does not face.
			double particleOffset = rand.nextDouble() * 0.6D - 0.3D;
			// Along the facing axis, the particle sits at the direction's component times 0.52.
			// For a component of 1 this gives x + 0.52, just outside a face that is 0.5 from the
			// centre.
			double xOffset = axis == Direction.Axis.X ? (double) direction.m_122429_() * 0.52D : particleOffset;
			// Height above the block's base is in [0, 9/16), so at most 0.5625.
			double yOffset = rand.nextDouble() * 9.0D / 16.0D;
			double zOffset = axis == Direction.Axis.Z ? (double) direction.m_122431_() * 0.52D : particleOffset;
			world.m_7106_(ParticleTypes.f_123762_, x + xOffset, y + yOffset, z + zOffset, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType)
	{
		// m_142354_ returns null on the f_46443_ side, so no ticker is supplied there.
		return level.f_46443_ ? null : m_152132_(blockEntityType, SkiesBlockEntityTypes.HORIZONITE_FORGE, (tickLevel, tickPos, tickState, blockEntity) -> HorizoniteForgeBlockEntity.forgeServerTick(tickLevel, tickPos, tickState, blockEntity));
	}
}
