// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature: a configured feature with its placement; placing it runs the feature at each position its modifiers lead to.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.apache.commons.lang3.mutable.MutableBoolean;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class PlacedFeature
{
	private final Supplier<ConfiguredFeature<?, ?>> feature;
	private final List<PlacementModifier> placement;

	public PlacedFeature(Supplier<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement)
	{
		this.feature = feature;
		this.placement = placement;
	}

	public ConfiguredFeature<?, ?> feature()
	{
		return this.feature.get();
	}

	public boolean m_191782_(WorldGenLevel level, ChunkGenerator chunkGenerator, Random random, BlockPos pos)
	{
		return this.placeWithContext(new PlacementContext(level, chunkGenerator, null), random, pos);
	}

	/**
	 * As a chunk's decoration places it: the biome filter keeps it to the biomes that list it.
	 */
	public boolean placeWithBiomeCheck(WorldGenLevel level, ChunkGenerator chunkGenerator, Random random, BlockPos pos)
	{
		return this.placeWithContext(new PlacementContext(level, chunkGenerator, this), random, pos);
	}

	private boolean placeWithContext(PlacementContext context, Random random, BlockPos pos)
	{
		Stream<BlockPos> positions = Stream.of(pos);
		for (PlacementModifier modifier : this.placement)
			positions = positions.flatMap(at -> modifier.getPositions(context, random, at));
		ConfiguredFeature<?, ?> feature = this.feature.get();
		MutableBoolean placed = new MutableBoolean();
		positions.forEach(at ->
		{
			if (feature.m_65385_(context.getLevel(), context.generator(), random, at))
				placed.setTrue();
		});
		return placed.isTrue();
	}
}
