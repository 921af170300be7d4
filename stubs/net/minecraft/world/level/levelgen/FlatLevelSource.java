// Stand-in for Minecraft's net.minecraft.world.level.levelgen.FlatLevelSource: the superflat generator, known here only as a kind of generator.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class FlatLevelSource extends ChunkGenerator
{
	protected FlatLevelSource(BiomeSource biomeSource, StructureSettings settings)
	{
		super(biomeSource, settings);
	}
}
