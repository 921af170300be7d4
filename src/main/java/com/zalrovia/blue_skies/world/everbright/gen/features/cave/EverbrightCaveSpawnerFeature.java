/*
 * Sets up the Everbright spawner room by giving the base class one template data object, which
 * names the armored frost spirit as its mob and everbright_simple as its template, cracks
 * turquoise stonebrick in modifyState, and supplies the room's loot table id.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features.cave;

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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The Everbright spawner room: one template guarded by armored frost spirits, the monster every
 * Everbright biome spawns.
 */
public class EverbrightCaveSpawnerFeature extends AbstractCaveSpawnerFeature
{
	public EverbrightCaveSpawnerFeature(Codec<NoneFeatureConfiguration> codec)
	{
		super(codec, new Simple());
	}

	private static class Simple extends AbstractCaveSpawnerFeature.SpawnerTemplateData
	{
		public Simple()
		{
			super(SkiesEntityTypes.ARMORED_FROST_SPIRIT, "everbright_simple");
		}

		/**
		 * The && short-circuits, so rand is drawn only for turquoise stonebrick; nextFloat() <
		 * 0.64F holds about 64 times in 100, so roughly two thirds of those bricks become cracked.
		 */
		@Override
		@Nullable
		public BlockState modifyState(ServerLevelAccessor world, Random rand, BlockPos pos, BlockState originalState)
		{
			// Weathers the bricks the same way the Everdawn rooms do with their own stone.
			if (originalState.m_60734_() == SkiesBlocks.turquoise_stonebrick && rand.nextFloat() < 0.64F)
				return SkiesBlocks.cracked_turquoise_stonebrick.m_49966_();

			// Every other state, and the bricks that miss the roll, pass through unchanged, so
			// this override never returns null.
			return originalState;
		}

		@Override
		protected ResourceLocation getLoot()
		{
			return SkiesLootProv.EVERBRIGHT_CAVE_SPAWNER;
		}
	}
}
