/*
 * Supplies three spawner room templates to the shared cave spawner base: a stonebrick room with
 * infested swarmers, a spider nest with venom spiders, and a moonstone room with swarmers. Each
 * template names its own template string and uses the same loot table. Each modifyState randomly
 * weathers particular block states and returns any other state unchanged.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.features.cave;

import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.world.general_features.cave.AbstractCaveSpawnerFeature;
import com.mojang.serialization.Codec;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class EverdawnCaveSpawnerFeature extends AbstractCaveSpawnerFeature
{
	public EverdawnCaveSpawnerFeature(Codec<NoneFeatureConfiguration> codec)
	{
		// The three templates are handed to the base in this order.
		super(codec, new Simple(), new SpiderNest(), new Moonstone());
	}

	private static class Simple extends AbstractCaveSpawnerFeature.SpawnerTemplateData
	{
		public Simple()
		{
			super(SkiesEntityTypes.INFESTED_SWARMER, "everdawn_simple");
		}

		@Override
		@Nullable
		public BlockState modifyState(ServerLevelAccessor world, Random rand, BlockPos pos, BlockState originalState)
		{
			// 64% of lunar stonebrick becomes cracked. Because && short-circuits, a random value
			// is drawn only for matching blocks.
			if (originalState.m_60734_() == SkiesBlocks.lunar_stonebrick && rand.nextFloat() < 0.64F)
			{
				return SkiesBlocks.cracked_lunar_stonebrick.m_49966_();
			}
			else if (originalState.m_60734_() == SkiesBlocks.lunar_stonebrick_stairs && rand.nextFloat() < 0.5F)
			{
				// The cracked stair copies the original's four stair properties. Without them it
				// would take the default orientation and no longer line up with the room.
				return SkiesBlocks.cracked_lunar_stonebrick_stairs.m_49966_().m_61124_(StairBlock.f_56841_, originalState.m_61143_(StairBlock.f_56841_)).m_61124_(StairBlock.f_56842_, originalState.m_61143_(StairBlock.f_56842_)).m_61124_(StairBlock.f_56843_, originalState.m_61143_(StairBlock.f_56843_)).m_61124_(StairBlock.f_56844_, originalState.m_61143_(StairBlock.f_56844_));
			}

			// Every other state passes through unchanged, so this override never returns null
			// despite the annotation.
			return originalState;
		}

		@Override
		protected ResourceLocation getLoot()
		{
			// The three templates return the same loot location.
			return SkiesLootProv.EVERDAWN_CAVE_SPAWNER;
		}
	}

	private static class SpiderNest extends AbstractCaveSpawnerFeature.SpawnerTemplateData
	{
		public SpiderNest()
		{
			super(SkiesEntityTypes.VENOM_SPIDER, "everdawn_spider_nest");
		}

		@Override
		@Nullable
		public BlockState modifyState(ServerLevelAccessor world, Random rand, BlockPos pos, BlockState originalState)
		{
			// 35% of lunar mud becomes coarse lunar dirt.
			if (originalState.m_60734_() == SkiesBlocks.lunar_mud && rand.nextFloat() < 0.35F)
			{
				return SkiesBlocks.coarse_lunar_dirt.m_49966_();
			}
			else if (originalState.m_60734_() == SkiesBlocks.spider_webbing && rand.nextFloat() < 0.4F)
			{
				// 40% of the spider webbing is cleared to air, which thins out the webs.
				return Blocks.f_50016_.m_49966_();
			}

			return originalState;
		}

		@Override
		protected ResourceLocation getLoot()
		{
			return SkiesLootProv.EVERDAWN_CAVE_SPAWNER;
		}
	}

	private static class Moonstone extends AbstractCaveSpawnerFeature.SpawnerTemplateData
	{
		public Moonstone()
		{
			super(SkiesEntityTypes.INFESTED_SWARMER, "everdawn_moonstone");
		}

		@Override
		@Nullable
		public BlockState modifyState(ServerLevelAccessor world, Random rand, BlockPos pos, BlockState originalState)
		{
			// 10% of lunar stone becomes lunar cobblestone.
			if (originalState.m_60734_() == SkiesBlocks.lunar_stone && rand.nextFloat() < 0.1F)
			{
				return SkiesBlocks.lunar_cobblestone.m_49966_();
			}

			return originalState;
		}

		@Override
		protected ResourceLocation getLoot()
		{
			return SkiesLootProv.EVERDAWN_CAVE_SPAWNER;
		}
	}
}
