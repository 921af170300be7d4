/*
 * Makes one particle of each particle type registered under the mod's namespace, using the
 * provider the client particle engine holds for it. It then ticks the particle until its removed
 * flag is set. Each particle must expire within 2000 ticks, and each one not listed as still must
 * end away from its start in x or y. The provider map and the removed flag are read by reflection.
 * A player is logged in first, because make passes the client's f_91073_ as the level.
 */
package com.zalrovia.blue_skies.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.client.particle.data.PoisonData;
import com.zalrovia.blue_skies.client.particle.data.StarFlareData;
import com.zalrovia.blue_skies.registries.SkiesParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.fml.loading.FMLLauncher;
import net.minecraftforge.registries.ForgeRegistries;

class SkiesParticlesTest
{
	// The host's particle classes keep their providers and removed flag private.
	private static Object read(Object owner, Class<?> type, String name) throws ReflectiveOperationException
	{
		// Looks the field up on the given class rather than the owner's runtime class, so private
		// fields of a superclass such as Particle can be read.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Particle make(ParticleType<?> type) throws ReflectiveOperationException
	{
		ParticleProvider provider = ((Map<ParticleType<?>, ParticleProvider<?>>) read(Minecraft.m_91087_().f_91061_, ParticleEngine.class, "providers")).get(type);
		// A type with no provider fails here, with its registry name in the message.
		assertNotNull(provider, type.getRegistryName() + " has no provider");
		// POISON and STAR_FLARE get their own option objects. Any other type is cast to
		// ParticleOptions itself, which throws ClassCastException for a type that is not.
		ParticleOptions options = type == SkiesParticles.POISON ? new PoisonData(false) : type == SkiesParticles.STAR_FLARE ? new StarFlareData(1.0F, 0.5F, 0.0F) : (ParticleOptions) type;
		// Made at height 80 with a speed of 0.1 on each axis.
		return provider.m_6966_(options, Minecraft.m_91087_().f_91073_, 0.0D, 80.0D, 0.0D, 0.1D, 0.1D, 0.1D);
	}

	@Test
	void everyParticleIsMadeMovesAndExpires() throws ReflectiveOperationException
	{
		FMLLauncher.logIn(TestGame.server(), "particles");
		// These hang where they are made: the sphere's pulses and the glimmer.
		Set<String> still = Set.of("fluctuant_sphere", "fluctuant_sphere_beam", "star_glimmer");
		for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues())
		{
			if (!type.getRegistryName().m_135827_().equals(BlueSkies.MODID))
				continue;
			String name = type.getRegistryName().m_135815_();
			Particle particle = make(type);
			double x = particle.m_107277_().f_82288_, y = particle.m_107277_().f_82289_;
			int age = 0;
			// The flag is read before each tick, so age ends as the number of ticks taken; the
			// loop stops at 2000 whether or not the particle expired.
			for (; age < 2000 && !(boolean) read(particle, Particle.class, "removed"); age++)
				particle.m_5989_();
			assertTrue(age < 2000, name + " never expires");
			// Crusher dust shares the dust provider, which makes its own kind.
			assertEquals(name.equals("crusher_dust"), particle instanceof CrusherDustParticle);
			// A particle removed within one tick gets no motion check; motion is counted on x or y
			// only, never z.
			if (age > 1 && !still.contains(name))
				assertTrue(particle.m_107277_().f_82288_ != x || particle.m_107277_().f_82289_ != y, name + " never moves");
		}
	}
}
