// Stand-in for Minecraft's net.minecraft.client.particle.ParticleEngine: keeps the particle providers registered per particle type; with no textures loaded, sprite sets are empty.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine
{
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration)
	{
		this.providers.put(type, registration.m_107419_(new ParticleEngine.MutableSpriteSet()));
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions>
	{
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}

	static class MutableSpriteSet implements SpriteSet
	{
		/**
		 * Both lookups give null; Minecraft's set picks from the sprites loaded for the type.
		 */
		@Override
		public TextureAtlasSprite m_5819_(int age, int lifetime)
		{
			return null;
		}

		@Override
		public TextureAtlasSprite m_7102_(Random random)
		{
			return null;
		}
	}
}
