// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldGenSettings: a world's seed and the dimensions it makes levels for.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.MappedRegistry;
import net.minecraft.world.level.dimension.LevelStem;

public class WorldGenSettings
{
	private final long seed;
	/**
	 * Unlike the game's, this stub offers no getters for these two flags.
	 */
	private final boolean generateFeatures;
	private final boolean generateBonusChest;
	private final MappedRegistry<LevelStem> dimensions;

	public WorldGenSettings(long seed, boolean generateFeatures, boolean generateBonusChest, MappedRegistry<LevelStem> dimensions)
	{
		this.seed = seed;
		this.generateFeatures = generateFeatures;
		this.generateBonusChest = generateBonusChest;
		this.dimensions = dimensions;
	}

	public long m_64619_()
	{
		return this.seed;
	}

	public MappedRegistry<LevelStem> m_64663_()
	{
		return this.dimensions;
	}
}
