// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType: a kind of particle, with its codec.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ParticleType<T extends ParticleOptions> extends ForgeRegistryEntry<ParticleType<?>>
{
	/**
	 * Both arguments are dropped here; the game's ParticleType keeps them.
	 */
	public ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer)
	{
	}

	public abstract Codec<T> m_7652_();
}
