// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a biome: its weather, category, climate, effects, mob spawns and generation settings, kept as built; the game's biome noise that placements count by, and its temperature, colder with height.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;
import net.minecraftforge.registries.ForgeRegistryEntry;

public final class Biome extends ForgeRegistryEntry<Biome>
{
	public static final PerlinSimplexNoise BIOME_INFO_NOISE = new PerlinSimplexNoise(new WorldgenRandom(new LegacyRandomSource(2345L)), List.of(0));
	private static final PerlinSimplexNoise TEMPERATURE_NOISE = new PerlinSimplexNoise(new WorldgenRandom(new LegacyRandomSource(1234L)), List.of(0));
	private final Biome.Precipitation precipitation;
	private final Biome.BiomeCategory biomeCategory;
	private final float temperature;
	private final float downfall;
	private final BiomeSpecialEffects specialEffects;
	private final MobSpawnSettings mobSettings;
	private final BiomeGenerationSettings generationSettings;

	private Biome(Biome.Precipitation precipitation, Biome.BiomeCategory biomeCategory, float temperature, float downfall, BiomeSpecialEffects specialEffects, BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings)
	{
		this.precipitation = precipitation;
		this.biomeCategory = biomeCategory;
		this.temperature = temperature;
		this.downfall = downfall;
		this.specialEffects = specialEffects;
		this.generationSettings = generationSettings;
		this.mobSettings = mobSettings;
	}

	public Biome.Precipitation m_47530_()
	{
		return this.precipitation;
	}

	public BiomeGenerationSettings m_47536_()
	{
		return this.generationSettings;
	}

	public MobSpawnSettings getMobSettings()
	{
		return this.mobSettings;
	}

	/**
	 * Warm enough to rain, as the game has it: above y 80 the biome gets colder with height, a
	 * little unevenly.
	 */
	public boolean m_198904_(BlockPos pos)
	{
		float temperature = this.temperature;
		if (pos.m_123342_() > 80)
			temperature -= ((float) TEMPERATURE_NOISE.m_75449_(pos.m_123341_() / 8.0F, pos.m_123343_() / 8.0F, false) * 4.0F + pos.m_123342_() - 80.0F) * 0.05F / 30.0F;
		return temperature >= 0.15F;
	}

	public boolean m_47480_(LevelReader level, BlockPos pos, boolean mustBeAtEdge)
	{
		// This stub ignores mustBeAtEdge and checks neither build height nor block light, unlike
		// the game, which freezes only still water in block light below 10 and, at an edge, only
		// next to a block that is not water.
		return !this.m_198904_(pos) && level.m_8055_(pos).m_60713_(Blocks.f_49990_);
	}

	public boolean m_47519_(LevelReader level, BlockPos pos)
	{
		// Unlike the game, this stub skips the build height check and the need for block light
		// below 10.
		return !this.m_198904_(pos) && level.m_8055_(pos).m_60795_() && Blocks.f_50125_.m_49966_().m_60710_(level, pos);
	}

	public Optional<SoundEvent> m_47563_()
	{
		return this.specialEffects.m_47987_();
	}

	public static enum Precipitation
	{
		NONE,
		RAIN,
		SNOW;
	}

	public static enum BiomeCategory
	{
		/**
		 * Only one category here, where the game has many.
		 */
		NONE;
	}

	public static class BiomeBuilder
	{
		private Biome.Precipitation precipitation = Biome.Precipitation.NONE;
		private Biome.BiomeCategory biomeCategory = Biome.BiomeCategory.NONE;
		private float temperature;
		private float downfall;
		private BiomeSpecialEffects specialEffects = new BiomeSpecialEffects.Builder().m_48018_();
		private MobSpawnSettings mobSpawnSettings = new MobSpawnSettings.Builder().m_48381_();
		private BiomeGenerationSettings generationSettings = new BiomeGenerationSettings.Builder().m_47831_();

		public Biome.BiomeBuilder m_47597_(Biome.Precipitation precipitation)
		{
			this.precipitation = precipitation;
			return this;
		}

		public Biome.BiomeBuilder m_47595_(Biome.BiomeCategory biomeCategory)
		{
			this.biomeCategory = biomeCategory;
			return this;
		}

		public Biome.BiomeBuilder m_47609_(float temperature)
		{
			this.temperature = temperature;
			return this;
		}

		public Biome.BiomeBuilder m_47611_(float downfall)
		{
			this.downfall = downfall;
			return this;
		}

		public Biome.BiomeBuilder m_47603_(BiomeSpecialEffects specialEffects)
		{
			this.specialEffects = specialEffects;
			return this;
		}

		public Biome.BiomeBuilder m_47605_(MobSpawnSettings mobSpawnSettings)
		{
			this.mobSpawnSettings = mobSpawnSettings;
			return this;
		}

		public Biome.BiomeBuilder m_47601_(BiomeGenerationSettings generationSettings)
		{
			this.generationSettings = generationSettings;
			return this;
		}

		public Biome m_47592_()
		{
			return new Biome(this.precipitation, this.biomeCategory, this.temperature, this.downfall, this.specialEffects, this.generationSettings, this.mobSpawnSettings);
		}
	}
}
