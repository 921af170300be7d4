// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BiomeFilter: keeps a feature, in a chunk's decoration, to the biomes that list it.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public class BiomeFilter extends PlacementModifier
{
	private static final BiomeFilter INSTANCE = new BiomeFilter();

	public static BiomeFilter m_191561_()
	{
		return INSTANCE;
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos)
	{
		// With no top feature this keeps the position, where the game throws.
		if (context.topFeature().isEmpty())
			return Stream.of(pos);
		Biome biome = context.generator().getNoiseBiome(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2);
		return biome != null && biome.m_47536_().hasFeature(context.topFeature().get()) ? Stream.of(pos) : Stream.empty();
	}
}
