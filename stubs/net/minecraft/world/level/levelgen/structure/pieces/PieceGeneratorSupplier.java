// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier: gives a structure's piece generator where its placement check passes.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public interface PieceGeneratorSupplier<C extends FeatureConfiguration>
{
	Optional<PieceGenerator<C>> m_197301_(Context<C> context);

	static <C extends FeatureConfiguration> PieceGeneratorSupplier<C> m_197349_(Predicate<Context<C>> check, PieceGenerator<C> generator)
	{
		Optional<PieceGenerator<C>> supplied = Optional.of(generator);
		return context -> check.test(context) ? supplied : Optional.empty();
	}

	public static record Context<C extends FeatureConfiguration>(ChunkGenerator f_197352_, BiomeSource f_197353_, long f_197354_, ChunkPos f_197355_, C f_197356_, LevelHeightAccessor f_197357_, Predicate<Biome> f_197358_, StructureManager f_197359_, RegistryAccess f_197360_)
	{
		/**
		 * Always true here; Minecraft tests the biome at the surface over the chunk's middle
		 * against the biome predicate.
		 */
		public boolean m_197380_(Heightmap.Types type)
		{
			return true;
		}
	}
}
