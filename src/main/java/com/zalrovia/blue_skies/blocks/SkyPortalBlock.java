/*
 * Portal block linking a starting and an endpoint dimension, built on GelPortalBlock. Its
 * Teleporter moves portal search and portal creation away from dungeon structures when the target
 * is Everbright or Everdawn. On the client it plays ambient, trigger and travel sounds and spawns
 * particles, choosing between the two variants by isEverbright or by block identity. Placing the
 * block builds a frame with the portal inside it, facing the way the placer is looking.
 */
package com.zalrovia.blue_skies.blocks;

import com.google.common.collect.ImmutableList;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.util.LogicUtil;
import com.zalrovia.structure_gel.api.block.GelPortalBlock;
import com.zalrovia.structure_gel.api.dimension.portal.GelTeleporter;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.BlockUtil;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkyPortalBlock extends GelPortalBlock
{
	public static final List<Block> ALLOWED_INSIDE_BLOCKS = ImmutableList.of(Blocks.f_50083_, SkiesBlocks.blue_fire, SkiesBlocks.black_fire, SkiesBlocks.upsidedown_blue_fire, SkiesBlocks.upsidedown_black_fire);

	private final boolean isEverbright;

	public SkyPortalBlock(Supplier<ResourceKey<Level>> startingDimensionIn, Supplier<ResourceKey<Level>> endpointDimensionIn, Supplier<PoiType> portalPOI, Supplier<BlockState> frameBlockIn, boolean isEverbright)
	{
		// Each teleporter the parent asks for is a Teleporter tied to this block, so every search
		// and creation goes through the dungeon-avoiding shift.
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50142_).m_60993_(), (serverLevel, portal) -> new Teleporter(serverLevel, startingDimensionIn, endpointDimensionIn, portalPOI, () -> portal, frameBlockIn));
		this.isEverbright = isEverbright;
	}

	@OnlyIn(value = Dist.CLIENT)
	@Override
	public void m_7100_(BlockState stateIn, Level worldIn, BlockPos pos, Random rand)
	{
		// About one call in 190 plays an ambient sound. The sound is chosen by comparing this
		// block with SkiesBlocks.everdawn_portal, while the particles below follow isEverbright.
		if (rand.nextInt(190) == 0)
		{
			if (this == SkiesBlocks.everdawn_portal)
			{
				worldIn.m_7785_((double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + 0.5D, SkiesSounds.BLOCK_EVERDAWN_PORTAL, SoundSource.BLOCKS, 0.3F, 1.0F, false);
			}
			else
			{
				worldIn.m_7785_((double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + 0.5D, SkiesSounds.BLOCK_EVERBRIGHT_PORTAL, SoundSource.BLOCKS, 0.4F, rand.nextFloat() * 0.4F + 0.8F, false);
			}
		}

		// Two particles per call, each placed with LogicUtil.plusOrMinus around the block centre
		// using 0.45, and given a tiny vertical speed whose sign comes from isEverbright.
		for (int i = 0; i < 2; ++i)
		{
			double dx = LogicUtil.plusOrMinus(pos.m_123341_() + 0.5D, 0.45D, rand);
			double dy = LogicUtil.plusOrMinus(pos.m_123342_() + 0.5D, 0.45D, rand);
			double dz = LogicUtil.plusOrMinus(pos.m_123343_() + 0.5D, 0.45D, rand);
			double ox = LogicUtil.plusOrMinus(0.06D, rand);
			double oy = this.isEverbright ? -0.0001D : 0.0001D;
			double oz = LogicUtil.plusOrMinus(0.001D, rand);

			// For an X-axis portal the z position is pinned to the block centre and the 0.06 and
			// 0.001 spreads trade places between x and z. Otherwise x is pinned.
			if (stateIn.m_61143_(f_54904_) == Direction.Axis.X)
			{
				ox = LogicUtil.plusOrMinus(0.001D, rand);
				oz = LogicUtil.plusOrMinus(0.06D, rand);
				dz = pos.m_123343_() + 0.5D;
			}
			else
			{
				dx = pos.m_123341_() + 0.5D;
			}

			worldIn.m_7106_(this.isEverbright ? SkiesParticles.EVERBRIGHT_PORTAL : SkiesParticles.EVERDAWN_PORTAL, dx, dy, dz, ox, oy, oz);
		}
	}

	@Override
	public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		BlockState frameBlock = this.getTeleporter(null).getFrameBlock().get();
		// The first loop fills a 4-wide by 5-tall rectangle with the frame block, from one below
		// to three above and from one before to two past the placed position. The second loop then
		// overwrites the inner 2-wide by 3-tall area with portal blocks.
		for (int y = -1; y <= 3; y++)
		{
			if (placer.m_6350_() == Direction.NORTH || placer.m_6350_() == Direction.SOUTH)
			{
				for (int x = -1; x <= 2; x++)
					worldIn.m_7731_(pos.m_142082_(x, y, 0), frameBlock, 0b10010);
			}
			else
			{
				for (int z = -1; z <= 2; z++)
					worldIn.m_7731_(pos.m_142082_(0, y, z), frameBlock, 0b10010);
			}
		}

		for (int y = 0; y <= 2; y++)
		{
			// The portal axis follows the row direction: X when the placer faces north or south, Z
			// otherwise, matching the frame built above.
			if (placer.m_6350_() == Direction.NORTH || placer.m_6350_() == Direction.SOUTH)
			{
				for (int x = 0; x <= 1; x++)
					worldIn.m_7731_(pos.m_142082_(x, y, 0), this.m_49966_().m_61124_(f_54904_, Direction.Axis.X), 0b10010);
			}
			else
			{
				for (int z = 0; z <= 1; z++)
					worldIn.m_7731_(pos.m_142082_(0, y, z), this.m_49966_().m_61124_(f_54904_, Direction.Axis.Z), 0b10010);
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT)
	@Override
	public SoundInstance getTriggerSound()
	{
		if (this.isEverbright)
		{
			// The first float is drawn from 0.9 up to 1.1, using a new Random on each call.
			return SimpleSoundInstance.m_119766_(SkiesSounds.BLOCK_EVERBRIGHT_PORTAL_TRIGGER, new Random().nextFloat() * 0.2F + 0.9F, 0.4F);
		}
		else
		{
			return SimpleSoundInstance.m_119766_(SkiesSounds.BLOCK_EVERDAWN_PORTAL_TRIGGER, new Random().nextFloat() * 0.2F + 0.9F, 0.35F);
		}
	}

	@OnlyIn(value = Dist.CLIENT)
	@Override
	public SoundInstance getTravelSound()
	{
		if (this.isEverbright)
		{
			// Everbright travel draws its first float from 0.8 up to 1.2, a wider range than the
			// everdawn travel sound uses.
			return SimpleSoundInstance.m_119766_(SkiesSounds.BLOCK_EVERBRIGHT_PORTAL_TRAVEL, new Random().nextFloat() * 0.4F + 0.8F, 1.0F);
		}
		else
		{
			return SimpleSoundInstance.m_119766_(SkiesSounds.BLOCK_EVERDAWN_PORTAL_TRAVEL, new Random().nextFloat() * 0.2F + 0.9F, 1.0F);
		}
	}

	private final static class Teleporter extends GelTeleporter
	{
		public Teleporter(ServerLevel world, Supplier<ResourceKey<Level>> dimension1, Supplier<ResourceKey<Level>> dimension2, Supplier<PoiType> portalPOI, Supplier<GelPortalBlock> portalBlock, Supplier<BlockState> frameBlock)
		{
			super(world, dimension1, dimension2, portalPOI, portalBlock, frameBlock, Teleporter::makeNew);
		}

		@Override
		public Optional<BlockUtil.FoundRectangle> findPortalAround(BlockPos pos, boolean b)
		{
			// The unshifted position is tried first, so a portal at the original spot is still
			// found. Only when none is found does the search repeat at the shifted position.
			Optional<BlockUtil.FoundRectangle> res = super.findPortalAround(pos, b);
			if (res.isPresent())
			{
				return res;
			}

			return super.findPortalAround(shiftPosition(this, pos), b);
		}

		public static Optional<BlockUtil.FoundRectangle> makeNew(GelTeleporter teleporter, BlockPos pos, Direction.Axis axis)
		{
			// New portals are built at the shifted position, which is why findPortalAround also
			// searches there.
			return createAndFindPortalSurface(teleporter, shiftPosition(teleporter, pos), axis);
		}

		private static BlockPos shiftPosition(GelTeleporter teleporter, BlockPos pos)
		{

			BlockPos newPos = pos;
			ResourceKey<Level> destWorldKey = teleporter.getLevel().m_46472_();
			ResourceLocation destWorldLocation = destWorldKey.m_135782_();

			// Shifting applies only when the teleporter's level is Everbright or Everdawn. Any
			// other dimension keeps the position as given.
			if (destWorldLocation.equals(SkiesDimensions.EVERBRIGHT_ID) || destWorldLocation.equals(SkiesDimensions.EVERDAWN_ID))
			{
				ServerLevel destWorld = teleporter.getLevel().m_142572_().m_129880_(destWorldKey);

				boolean shiftPortal;
				int moves = 0;

				do
				{
					shiftPortal = false;

					// Each pass checks the structures in SkiesStructures.dungeons at the
					// position's section. The first non-empty lookup moves the position 64 blocks
					// via m_142390_ and starts another pass.
					for (StructureFeature<?> dungeon : SkiesStructures.dungeons)
					{
						if (!destWorld.m_183409_(SectionPos.m_123199_(newPos), dungeon).isEmpty())
						{
							shiftPortal = true;
							newPos = newPos.m_142390_(64);
							moves++;

							break;
						}
					}

					// The limit trips once moves reaches 11, so the position moves at most 11
					// times, 704 blocks in all, and is returned even if a dungeon is still found
					// there.
					if (moves > 10)
					{
						BlueSkies.LOGGER.info("Hit the portal position distance shifting limit.");

						return newPos;
					}
				}
				while (shiftPortal);
			}

			return newPos;
		}
	}
}
