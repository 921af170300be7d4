package com.zalrovia.structure_gel.api.block;

import com.zalrovia.structure_gel.api.dimension.portal.GelTeleporter;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A portal between two dimensions. Stepping in takes an entity to the other dimension of its
 * teleporter's pair; the entity then has to leave the portal for a moment before it can go back.
 */
public abstract class GelPortalBlock extends NetherPortalBlock
{
	/**
	 * On the client, the dimension the local player last set off from, until it arrives.
	 */
	@OnlyIn(Dist.CLIENT)
	private static ResourceKey<Level> departedFrom;

	private final BiFunction<ServerLevel, GelPortalBlock, GelTeleporter> teleporterFactory;

	/**
	 * The factory is given the level entities arrive in and this block.
	 */
	public GelPortalBlock(BlockBehaviour.Properties properties, BiFunction<ServerLevel, GelPortalBlock, GelTeleporter> teleporterFactory)
	{
		super(properties);
		this.teleporterFactory = teleporterFactory;
	}

	/**
	 * A teleporter into the given level. With a null level it can still tell the frame block and
	 * the dimensions it links.
	 */
	public GelTeleporter getTeleporter(@Nullable ServerLevel level)
	{
		// Builds a new teleporter on every call.
		return this.teleporterFactory.apply(level, this);
	}

	/**
	 * Played on the client when the local player steps into the portal.
	 */
	@OnlyIn(Dist.CLIENT)
	public abstract SoundInstance getTriggerSound();

	/**
	 * Played on the client when the local player comes out of the portal on the other side.
	 */
	@OnlyIn(Dist.CLIENT)
	public abstract SoundInstance getTravelSound();

	/**
	 * While an entity stands in the portal its cooldown is kept up, so it is sent only once and not
	 * back again on arrival.
	 */
	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
	{
		// Entities failing any of these checks are left alone and their cooldown is not touched.
		if (entity.m_20159_() || entity.m_20160_() || !entity.m_6072_())
			return;

		if (entity.m_20092_())
		{
			// The cooldown is refreshed while the entity stays inside, so it cannot run out and
			// send the entity again.
			entity.m_20091_();
			return;
		}

		entity.m_20091_();
		// The client only plays sounds; the server does the move.
		if (level.f_46443_)
		{
			this.playPortalSound(level, entity);
		}
		else if (level instanceof ServerLevel serverLevel)
		{
			// A teleporter without a level is enough to name the destination; a second one is
			// built for the destination level itself.
			ServerLevel destination = serverLevel.m_142572_().m_129880_(this.getTeleporter(null).getDestination(level.m_46472_()));
			// When the destination level does not exist nothing happens, but the cooldown was
			// already set above.
			if (destination != null)
				entity.changeDimension(destination, this.getTeleporter(destination));
		}
	}

	/**
	 * A portal block breaks when a block beside it in its own plane is neither portal nor frame.
	 */
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos)
	{
		// The plane is up and down plus the portal's own axis; blocks in front and behind are
		// ignored.
		boolean inPlane = direction.m_122434_() == Direction.Axis.Y || direction.m_122434_() == state.m_61143_(f_54904_);
		if (inPlane && !neighborState.m_60713_(this) && neighborState.m_60734_() != this.getTeleporter(null).getFrameBlock().get().m_60734_())
			return Blocks.f_50016_.m_49966_();
		return state;
	}

	/**
	 * The first touch after the cooldown is a departure, unless the player has just come from
	 * another dimension, in which case it is the arrival.
	 */
	@OnlyIn(Dist.CLIENT)
	private void playPortalSound(Level level, Entity entity)
	{
		Minecraft minecraft = Minecraft.m_91087_();
		// Sounds are played only for the local player.
		if (entity != minecraft.f_91074_)
			return;

		// Leaving A sets departedFrom to A and plays the trigger sound. The first touch in B plays
		// the travel sound and clears it.
		if (departedFrom != null && departedFrom != level.m_46472_())
		{
			minecraft.m_91106_().m_120367_(this.getTravelSound());
			departedFrom = null;
		}
		else
		{
			minecraft.m_91106_().m_120367_(this.getTriggerSound());
			departedFrom = level.m_46472_();
		}
	}
}
