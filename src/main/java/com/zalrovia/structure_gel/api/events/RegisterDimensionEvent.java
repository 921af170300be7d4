package com.zalrovia.structure_gel.api.events;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the Forge bus as a server is about to start, before its levels are made. Listeners
 * add their dimensions to the server's list here, with generators built for this world's seed.
 */
public class RegisterDimensionEvent extends Event
{
	/**
	 * Set once per server start by DimensionRegistrar, from that server's world generation
	 * settings.
	 */
	private final long seed;
	private final RegistryAccess registryAccess;
	private final MappedRegistry<LevelStem> dimensions;

	public RegisterDimensionEvent(long seed, RegistryAccess registryAccess, MappedRegistry<LevelStem> dimensions)
	{
		this.seed = seed;
		this.registryAccess = registryAccess;
		this.dimensions = dimensions;
	}

	/**
	 * The world's seed.
	 */
	public long getSeed()
	{
		return this.seed;
	}

	/**
	 * The registries of the starting server. DimensionRegistrar registers each dimension's type
	 * into one of them before adding the dimension itself.
	 */
	public RegistryAccess getRegistryAccess()
	{
		return this.registryAccess;
	}

	/**
	 * Taken from the same registry access on every call, so generators built here match the
	 * starting server.
	 */
	public Registry<Biome> getBiomeRegistry()
	{
		return this.registryAccess.m_175515_(Registry.f_122885_);
	}

	public Registry<NormalNoise.NoiseParameters> getNoiseRegistry()
	{
		return this.registryAccess.m_175515_(Registry.f_194568_);
	}

	/**
	 * The dimensions the server makes a level for.
	 */
	public MappedRegistry<LevelStem> getDimensionRegistry()
	{
		return this.dimensions;
	}
}
