// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseGeneratorSettings: a dimension's generator settings, kept as given.
package net.minecraft.world.level.levelgen;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;

public class NoiseGeneratorSettings
{
	/**
	 * Decodes to a supplier of null here, unlike the game's codec, which reads the settings or a
	 * registered entry.
	 */
	public static final Codec<Supplier<NoiseGeneratorSettings>> f_64430_ = Codec.unit(() -> null);

	private final StructureSettings structureSettings;
	private final NoiseSettings noiseSettings;
	private final BlockState defaultBlock;
	private final BlockState defaultFluid;
	private final SurfaceRules.RuleSource surfaceRule;
	private final int seaLevel;
	/**
	 * These flags have no getters here, unlike the game's settings.
	 */
	private final boolean disableMobGeneration;
	private final boolean aquifersEnabled;
	private final boolean noiseCavesEnabled;
	private final boolean oreVeinsEnabled;
	private final boolean noodleCavesEnabled;
	private final boolean useLegacyRandomSource;

	public NoiseGeneratorSettings(StructureSettings structureSettings, NoiseSettings noiseSettings, BlockState defaultBlock, BlockState defaultFluid, SurfaceRules.RuleSource surfaceRule, int seaLevel, boolean disableMobGeneration, boolean aquifersEnabled, boolean noiseCavesEnabled, boolean oreVeinsEnabled, boolean noodleCavesEnabled, boolean useLegacyRandomSource)
	{
		this.structureSettings = structureSettings;
		this.noiseSettings = noiseSettings;
		this.defaultBlock = defaultBlock;
		this.defaultFluid = defaultFluid;
		this.surfaceRule = surfaceRule;
		this.seaLevel = seaLevel;
		this.disableMobGeneration = disableMobGeneration;
		this.aquifersEnabled = aquifersEnabled;
		this.noiseCavesEnabled = noiseCavesEnabled;
		this.oreVeinsEnabled = oreVeinsEnabled;
		this.noodleCavesEnabled = noodleCavesEnabled;
		this.useLegacyRandomSource = useLegacyRandomSource;
	}

	public StructureSettings m_64457_()
	{
		return this.structureSettings;
	}

	public NoiseSettings m_64481_()
	{
		return this.noiseSettings;
	}

	public BlockState m_64444_()
	{
		return this.defaultBlock;
	}

	public BlockState m_64445_()
	{
		return this.defaultFluid;
	}

	public SurfaceRules.RuleSource surfaceRule()
	{
		return this.surfaceRule;
	}

	public int m_64486_()
	{
		return this.seaLevel;
	}
}
