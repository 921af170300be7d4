// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSpecialEffects: a biome's colours and sounds, kept as built.
package net.minecraft.world.level.biome;

import java.util.Optional;

import net.minecraft.sounds.SoundEvent;

public class BiomeSpecialEffects
{
	private final int fogColor;
	private final int waterColor;
	private final int waterFogColor;
	private final int skyColor;
	private final Optional<Integer> foliageColorOverride;
	private final Optional<Integer> grassColorOverride;
	private final Optional<SoundEvent> ambientLoopSoundEvent;
	private final Optional<AmbientMoodSettings> ambientMoodSettings;

	private BiomeSpecialEffects(BiomeSpecialEffects.Builder builder)
	{
		this.fogColor = builder.fogColor;
		this.waterColor = builder.waterColor;
		this.waterFogColor = builder.waterFogColor;
		this.skyColor = builder.skyColor;
		this.foliageColorOverride = builder.foliageColorOverride;
		this.grassColorOverride = builder.grassColorOverride;
		this.ambientLoopSoundEvent = builder.ambientLoopSoundEvent;
		this.ambientMoodSettings = builder.ambientMoodSettings;
	}

	public Optional<SoundEvent> m_47987_()
	{
		return this.ambientLoopSoundEvent;
	}

	public static class Builder
	{
		private int fogColor;
		private int waterColor;
		private int waterFogColor;
		private int skyColor;
		private Optional<Integer> foliageColorOverride = Optional.empty();
		private Optional<Integer> grassColorOverride = Optional.empty();
		private Optional<SoundEvent> ambientLoopSoundEvent = Optional.empty();
		private Optional<AmbientMoodSettings> ambientMoodSettings = Optional.empty();

		public BiomeSpecialEffects.Builder m_48019_(int color)
		{
			this.fogColor = color;
			return this;
		}

		public BiomeSpecialEffects.Builder m_48034_(int color)
		{
			this.waterColor = color;
			return this;
		}

		public BiomeSpecialEffects.Builder m_48037_(int color)
		{
			this.waterFogColor = color;
			return this;
		}

		public BiomeSpecialEffects.Builder m_48040_(int color)
		{
			this.skyColor = color;
			return this;
		}

		public BiomeSpecialEffects.Builder m_48043_(int color)
		{
			this.foliageColorOverride = Optional.of(color);
			return this;
		}

		public BiomeSpecialEffects.Builder m_48045_(int color)
		{
			this.grassColorOverride = Optional.of(color);
			return this;
		}

		public BiomeSpecialEffects.Builder m_48029_(AmbientParticleSettings particle)
		{
			// The particle is dropped here, unlike the game, which keeps it among the biome's
			// effects.
			return this;
		}

		public BiomeSpecialEffects.Builder m_48023_(SoundEvent sound)
		{
			this.ambientLoopSoundEvent = Optional.of(sound);
			return this;
		}

		public BiomeSpecialEffects.Builder m_48027_(AmbientMoodSettings mood)
		{
			this.ambientMoodSettings = Optional.of(mood);
			return this;
		}

		public BiomeSpecialEffects m_48018_()
		{
			// Unset colours stay 0 here, where the game refuses to build without fog, water, water
			// fog and sky colours.
			return new BiomeSpecialEffects(this);
		}
	}
}
