/*
 * Grass that turns into its configured dirt when the space above is too opaque, and spreads onto
 * nearby blocks listed in its spread map. Bone meal scatters its configured tall grass and flowers
 * around it. GrassProperties resolves every configured block lazily, on first use. randomTick
 * reads the dirt state and the spread results from it, and performBonemeal reads the tall grass
 * and the flower provider. The inherited snowy flag follows the block directly above, both on
 * shape updates and on freshly spread grass.
 */
package com.zalrovia.blue_skies.blocks.natural;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.lighting.LayerLightEngine;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.common.util.Lazy;

public class SkyGrassBlock extends GrassBlock
{
	private final GrassProperties grassProp;

	/**
	 * Hardness and sound are fixed here. Only the grass-specific blocks come from grassProp.
	 */
	public SkyGrassBlock(GrassProperties grassProp)
	{
		super(BlockBehaviour.Properties.m_60939_(Material.f_76315_).m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56740_));
		this.grassProp = grassProp;
	}

	/**
	 * Recomputes the snowy flag from the block above on every neighbour update, whatever the
	 * facing. It is true for either of the two snow blocks checked.
	 */
	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
	{
		Block block = worldIn.m_8055_(currentPos.m_7494_()).m_60734_();
		return stateIn.m_61124_(f_56637_, block == Blocks.f_50125_ || block == Blocks.f_50127_);
	}

	/**
	 * Returns true when a single snow layer sits above, even though that block is solid. Otherwise
	 * it returns true when the light blocked going up into the block above is below the level's
	 * maximum light level, so a fully opaque block above gives false.
	 */
	private static boolean isLightAbove(BlockState block, LevelReader reader, BlockPos pos)
	{
		BlockPos blockpos = pos.m_7494_();
		BlockState blockstate = reader.m_8055_(blockpos);
		if (blockstate.m_60734_() == Blocks.f_50125_ && blockstate.m_61143_(SnowLayerBlock.f_56581_) == 1)
		{
			return true;
		}
		else
		{
			int i = LayerLightEngine.m_75667_(reader, block, pos, blockstate, blockpos, Direction.UP, blockstate.m_60739_(reader, blockpos));
			return i < reader.m_7469_();
		}
	}

	/**
	 * Spreading needs this stricter test: light must pass above, and the fluid above must not be
	 * in the checked fluid tag.
	 */
	private static boolean isCovered(BlockState parState, LevelReader reader, BlockPos pos)
	{
		return isLightAbove(parState, reader, pos) && !reader.m_6425_(pos.m_7494_()).m_76153_(FluidTags.f_13131_);
	}

	/**
	 * Runs server side only. It is skipped unless the area within 3 blocks is loaded, so neighbour
	 * reads never force chunk loads.
	 */
	@Override
	public void m_7455_(BlockState state, ServerLevel worldIn, BlockPos pos, Random rand)
	{
		if (!worldIn.f_46443_)
		{
			if (!worldIn.isAreaLoaded(pos, 3))
				return;

			// Decay uses isLightAbove alone, so grass under a fluid of the checked tag is not
			// turned to dirt by this branch.
			if (!isLightAbove(state, worldIn, pos))
				worldIn.m_46597_(pos, grassProp.getDirtBlock());
			else if (worldIn.m_46803_(pos.m_7494_()) >= 9)
			{
				// There are four spread attempts per tick. Offsets run from -1 to 1 in x and z,
				// and from -3 to +1 in y (nextInt(5) - 3). A target converts only if the spread
				// map has an entry for its block. The new state's snowy flag checks only the
				// single snow-layer block above, not the second snow block that updateShape
				// accepts.
				for (int i = 0; i < 4; ++i)
				{
					BlockPos blockpos = pos.m_142082_(rand.nextInt(3) - 1, rand.nextInt(5) - 3, rand.nextInt(3) - 1);
					Block dirt = worldIn.m_8055_(blockpos).m_60734_();
					BlockState spreadResult = grassProp.getSpreadResult(dirt);

					if (spreadResult != null && isCovered(m_49966_(), worldIn, blockpos))
						worldIn.m_46597_(blockpos, spreadResult.m_61124_(f_56637_, worldIn.m_8055_(blockpos.m_7494_()).m_60734_() == Blocks.f_50125_));
				}
			}
		}
	}

	/**
	 * PLAINS plants are always accepted. BEACH plants are accepted when any of the four horizontal
	 * neighbours has the checked material. Everything else falls back to the vanilla grass rules.
	 */
	@Override
	public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable)
	{
		PlantType type = plantable.getPlantType(world, pos.m_142300_(facing));

		if (type == PlantType.PLAINS)
		{
			return true;
		}
		if (type == PlantType.BEACH)
		{
			for (Direction d : SkyDirtBlock.HORIZONTAL_DIRECTIONS)
			{
				if (world.m_8055_(pos.m_142300_(d)).m_60767_() == Material.f_76305_)
				{
					return true;
				}
			}
		}

		return super.canSustainPlant(state, world, pos, facing, plantable);
	}

	/**
	 * Makes 128 placement attempts starting from the block above. Attempt i first takes i/16
	 * random steps, so attempts 0-15 stay in place and attempts 112-127 take 7 steps. An attempt
	 * is abandoned if any step lands where the block below is not this grass or the target has a
	 * full collision shape.
	 */
	@Override
	public void m_7719_(ServerLevel worldIn, Random rand, BlockPos pos, BlockState state)
	{
		BlockPos blockpos = pos.m_7494_();
		BlockState grassState = grassProp.getTallGrass();

photosynthesis:
		for (int i = 0; i < 128; ++i)
		{
			BlockPos blockpos1 = blockpos;

			for (int j = 0; j < i / 16; ++j)
			{
				// The vertical step is (-1..1) * (0..2) / 2 with truncating division, so it is -1
				// or +1 only when the second roll is 2, and 0 otherwise (-1 * 1 / 2 == 0).
				blockpos1 = blockpos1.m_142082_(rand.nextInt(3) - 1, (rand.nextInt(3) - 1) * rand.nextInt(3) / 2, rand.nextInt(3) - 1);
				if (!worldIn.m_8055_(blockpos1.m_7495_()).m_60713_(this) || worldIn.m_8055_(blockpos1).m_60838_(worldIn, blockpos1))
				{
					continue photosynthesis;
				}
			}

			BlockState blockstate = worldIn.m_8055_(blockpos1);
			// Existing tall grass of the configured kind is itself bone-mealed with a 1 in 10
			// chance. This relies on that block implementing BonemealableBlock, and a
			// ClassCastException follows otherwise.
			if (blockstate.m_60713_(grassState.m_60734_()) && rand.nextInt(10) == 0)
			{
				((BonemealableBlock) grassState.m_60734_()).m_7719_(worldIn, rand, blockpos1, blockstate);
			}

			if (blockstate.m_60795_())
			{
				// Air becomes a flower with a 1 in 8 chance and configured tall grass otherwise.
				// With no flowerProvider, a flower feature is drawn from the biome at that spot;
				// its config must be a RandomPatchConfiguration, and nothing is placed if the
				// biome lists none.
				if (rand.nextInt(8) == 0)
				{
					if (grassProp.flowerProvider == null)
					{
						List<ConfiguredFeature<?, ?>> list = worldIn.m_46857_(blockpos1).m_47536_().m_47815_();
						if (!list.isEmpty())
						{
							PlacedFeature placedFeature = ((RandomPatchConfiguration) list.get(rand.nextInt(list.size())).m_65397_()).f_191304_().get();
							placedFeature.m_191782_(worldIn, worldIn.m_7726_().m_8481_(), rand, blockpos1);
						}
					}
					else
					{
						worldIn.m_46597_(blockpos1, grassProp.flowerProvider.apply(rand).get().m_49966_());
					}
				}
				else
				{
					worldIn.m_46597_(blockpos1, grassState);
				}
			}
		}

	}

	/**
	 * Each block is held as a Supplier and only resolved inside a Lazy, so the instance can be
	 * built before those blocks exist. Each value is then computed once and reused.
	 */
	public static class GrassProperties
	{
		private final Lazy<BlockState> tallGrass;
		private final Lazy<BlockState> dirtBlock;
		private final Lazy<Map<Block, BlockState>> spreadMap;

		@Nullable
		public final Function<Random, Supplier<Block>> flowerProvider;

		public GrassProperties(Supplier<Block> grass, Supplier<Block> dirtBlock, Map<Supplier<Block>, Supplier<Block>> spreadMap, @Nullable Function<Random, Supplier<Block>> flowerProvider)
		{
			this.tallGrass = Lazy.of(() -> grass.get().m_49966_());
			this.dirtBlock = Lazy.of(() -> dirtBlock.get().m_49966_());
			// Keys and values are resolved on first access. Collectors.toMap throws there if two
			// suppliers resolve to the same key block.
			this.spreadMap = Lazy.of(() -> spreadMap.entrySet().stream().collect(Collectors.toMap(e -> e.getKey().get(), e -> e.getValue().get().m_49966_())));
			this.flowerProvider = flowerProvider;
		}

		public GrassProperties(Supplier<Block> grass, Supplier<Block> dirtBlock, Map<Supplier<Block>, Supplier<Block>> spreadMap)
		{
			this(grass, dirtBlock, spreadMap, null);
		}

		public BlockState getTallGrass()
		{
			return tallGrass.get();
		}

		public BlockState getDirtBlock()
		{
			return dirtBlock.get();
		}

		/**
		 * Returns null for a block with no spread entry, and randomTick then leaves that block
		 * alone.
		 */
		@Nullable
		public BlockState getSpreadResult(Block dirt)
		{
			return spreadMap.get().get(dirt);
		}
	}
}
