// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration: a tree's configuration; the mod's trees read none of it.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration
{
	public static final Codec<TreeConfiguration> f_68184_ = Codec.unit(() -> null);

	protected TreeConfiguration()
	{
	}

	public static class TreeConfigurationBuilder
	{
		/**
		 * Ignores every argument, so the built configuration keeps no providers, placers or size,
		 * unlike the game's.
		 */
		public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, FeatureSize minimumSize)
		{
		}

		public TreeConfiguration m_68251_()
		{
			return new TreeConfiguration();
		}
	}
}
