/*
 * Holds every custom particle type as a static constant, registers them by id, and attaches a
 * client-side factory to each. SkiesRegistry calls init with the particle-type registry event and
 * registerFactories with the factory event. The same constant objects are used in both passes, so
 * a factory is bound to exactly the instance that was registered. Adding a particle means a
 * constant, a register line and a registerFactory line. Two pairs share a factory class:
 * BLUE_FLAME and BLACK_FLAME use SkyFlameParticle's, and DUST and CRUSHER_DUST use DustParticle's.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.client.particle.BriskPetalParticle;
import com.zalrovia.blue_skies.client.particle.DuskParticle;
import com.zalrovia.blue_skies.client.particle.DustParticle;
import com.zalrovia.blue_skies.client.particle.EverbrightPortalParticle;
import com.zalrovia.blue_skies.client.particle.EverdawnPortalParticle;
import com.zalrovia.blue_skies.client.particle.FallingLeafParticle;
import com.zalrovia.blue_skies.client.particle.FluctuantSphereBeamParticle;
import com.zalrovia.blue_skies.client.particle.FluctuantSphereParticle;
import com.zalrovia.blue_skies.client.particle.FroseSnowParticle;
import com.zalrovia.blue_skies.client.particle.PoisonParticle;
import com.zalrovia.blue_skies.client.particle.SearingSmokeParticle;
import com.zalrovia.blue_skies.client.particle.SkyFlameParticle;
import com.zalrovia.blue_skies.client.particle.StarFlareParticle;
import com.zalrovia.blue_skies.client.particle.StarGlimmerParticle;
import com.zalrovia.blue_skies.client.particle.data.PoisonData;
import com.zalrovia.blue_skies.client.particle.data.StarFlareData;
import com.mojang.serialization.Codec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.event.RegistryEvent;

public class SkiesParticles
{
	public static final SimpleParticleType BLUE_FLAME = new SimpleParticleType(false);
	public static final SimpleParticleType BLACK_FLAME = new SimpleParticleType(false);
	public static final SimpleParticleType EVERBRIGHT_PORTAL = new SimpleParticleType(false);
	public static final SimpleParticleType EVERDAWN_PORTAL = new SimpleParticleType(false);
	/**
	 * POISON carries PoisonData rather than no data, so it is built from a ParticleType subclass
	 * that supplies both a deserializer and a codec for that data type.
	 */
	public static final ParticleType<PoisonData> POISON = new ParticleType<PoisonData>(false, PoisonData.DESERIALIZER)
	{
		// The override returns the data class's CODEC so the type can encode and decode its
		// PoisonData; the deserializer alone is passed to the constructor.
		@Override
		public Codec<PoisonData> m_7652_()
		{
			return PoisonData.CODEC;
		}
	};
	/**
	 * STAR_FLARE is the only type here built with true as the first constructor argument; all the
	 * others pass false.
	 */
	public static final ParticleType<StarFlareData> STAR_FLARE = new ParticleType<StarFlareData>(true, StarFlareData.DESERIALIZER)
	{
		@Override
		public Codec<StarFlareData> m_7652_()
		{
			return StarFlareData.CODEC;
		}
	};
	public static final SimpleParticleType DUSK_SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType FLUCTUANT_SPHERE = new SimpleParticleType(false);
	public static final SimpleParticleType FLUCTUANT_SPHERE_BEAM = new SimpleParticleType(false);
	public static final SimpleParticleType FALLING_LEAF = new SimpleParticleType(false);
	public static final SimpleParticleType DUST = new SimpleParticleType(false);
	public static final SimpleParticleType CRUSHER_DUST = new SimpleParticleType(false);
	public static final SimpleParticleType BRISK_PETAL = new SimpleParticleType(false);
	public static final SimpleParticleType FROSE_SNOW = new SimpleParticleType(false);
	public static final SimpleParticleType SEARING_SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType STAR_GLIMMER = new SimpleParticleType(false);

	/**
	 * The order of register calls has no effect on lookups, because each type is found by its key.
	 */
	public static void init(RegistryEvent.Register<ParticleType<?>> event)
	{
		register(event, "blue_flame", BLUE_FLAME);
		register(event, "black_flame", BLACK_FLAME);
		register(event, "everbright_portal", EVERBRIGHT_PORTAL);
		register(event, "everdawn_portal", EVERDAWN_PORTAL);
		register(event, "star_flare", STAR_FLARE);
		register(event, "poison", POISON);
		register(event, "dusk_smoke", DUSK_SMOKE);
		register(event, "fluctuant_sphere", FLUCTUANT_SPHERE);
		register(event, "fluctuant_sphere_beam", FLUCTUANT_SPHERE_BEAM);
		register(event, "falling_leaf", FALLING_LEAF);
		register(event, "dust", DUST);
		register(event, "crusher_dust", CRUSHER_DUST);
		register(event, "brisk_petal", BRISK_PETAL);
		register(event, "frose_snow", FROSE_SNOW);
		register(event, "searing_smoke", SEARING_SMOKE);
		register(event, "star_glimmer", STAR_GLIMMER);
	}

	/**
	 * Prefixes the plain key with the mod's namespace via SkiesRegistry.register, which also names
	 * the object before adding it.
	 */
	private static void register(RegistryEvent.Register<ParticleType<?>> event, String key, ParticleType<?> particle)
	{
		SkiesRegistry.register(event.getRegistry(), key, particle);
	}

	/**
	 * The event argument is not read; every binding goes through registerFactory, which reaches
	 * the client instance directly.
	 */
	public static void registerFactories(ParticleFactoryRegisterEvent event)
	{
		registerFactory(BLUE_FLAME, SkyFlameParticle.Factory::new);
		registerFactory(BLACK_FLAME, SkyFlameParticle.Factory::new);
		registerFactory(EVERBRIGHT_PORTAL, EverbrightPortalParticle.Factory::new);
		registerFactory(EVERDAWN_PORTAL, EverdawnPortalParticle.Factory::new);
		registerFactory(POISON, PoisonParticle.Factory::new);
		registerFactory(STAR_FLARE, StarFlareParticle.Factory::new);
		registerFactory(DUSK_SMOKE, DuskParticle.Factory::new);
		registerFactory(FLUCTUANT_SPHERE, FluctuantSphereParticle.Factory::new);
		registerFactory(FLUCTUANT_SPHERE_BEAM, FluctuantSphereBeamParticle.Factory::new);
		registerFactory(FALLING_LEAF, FallingLeafParticle.Factory::new);
		registerFactory(DUST, DustParticle.Factory::new);
		registerFactory(CRUSHER_DUST, DustParticle.Factory::new);
		registerFactory(BRISK_PETAL, BriskPetalParticle.Factory::new);
		registerFactory(FROSE_SNOW, FroseSnowParticle.Factory::new);
		registerFactory(SEARING_SMOKE, SearingSmokeParticle.Factory::new);
		registerFactory(STAR_GLIMMER, StarGlimmerParticle.Factory::new);
	}

	/**
	 * The factory is typed to the same T as the particle type, so a factory for one data class
	 * can't be bound to a type carrying another.
	 */
	private static <T extends ParticleOptions> void registerFactory(ParticleType<T> particleType, ParticleEngine.SpriteParticleRegistration<T> particleMetaFactory)
	{
		// Gets the client via m_91087_ and passes the type and factory pair to m_107378_ on its
		// f_91061_ field.
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91061_.m_107378_(particleType, particleMetaFactory);
	}
}
