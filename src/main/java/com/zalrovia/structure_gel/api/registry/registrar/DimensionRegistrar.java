package com.zalrovia.structure_gel.api.registry.registrar;

import com.zalrovia.structure_gel.api.events.RegisterDimensionEvent;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;

/**
 * Holds a dimension: its type, its generator settings and how to make its chunk generator. Each
 * time a server is about to start, a RegisterDimensionEvent is posted, and every registrar adds its
 * dimension, with a generator made for that world, to the dimensions the server makes levels for.
 */
public class DimensionRegistrar
{
	/**
	 * Runs once, when the class is first used. The single static listener then posts one
	 * RegisterDimensionEvent per server start, for all registrars together.
	 */
	static
	{
		MinecraftForge.EVENT_BUS.addListener(DimensionRegistrar::onServerAboutToStart);
	}

	private final ResourceLocation name;
	private final ResourceKey<Level> levelKey;
	private final DimensionType dimensionType;
	private final Function<RegisterDimensionEvent, ChunkGenerator> generatorFactory;

	/**
	 * The generator settings are registered under the dimension's name at once, so the generator
	 * can be saved by name.
	 */
	public DimensionRegistrar(ResourceLocation name, DimensionType dimensionType, NoiseGeneratorSettings settings, Function<RegisterDimensionEvent, ChunkGenerator> generatorFactory)
	{
		this.name = name;
		this.levelKey = ResourceKey.m_135785_(Registry.f_122819_, name);
		this.dimensionType = dimensionType;
		this.generatorFactory = generatorFactory;
		// This registration happens in the constructor, so the registrar must be made before the
		// built-in registries are used.
		Registry.m_122965_(BuiltinRegistries.f_123866_, name, settings);
		// One listener per registrar, so every dimension made this way is added on each server
		// start.
		MinecraftForge.EVENT_BUS.addListener(this::registerDimension);
	}

	/**
	 * The same instance on every call, so it can be compared with ==.
	 */
	public ResourceKey<Level> getLevelKey()
	{
		return this.levelKey;
	}

	private void registerDimension(RegisterDimensionEvent event)
	{
		// The type goes in under the dimension's name first, then the stem. The generator is made
		// fresh from this event, so it uses this world's seed and registries.
		Registry.m_122965_(event.getRegistryAccess().m_175515_(Registry.f_122818_), this.name, this.dimensionType);
		Registry.m_122965_(event.getDimensionRegistry(), this.name, new LevelStem(() -> this.dimensionType, this.generatorFactory.apply(event)));
	}

	private static void onServerAboutToStart(ServerAboutToStartEvent event)
	{
		MinecraftServer server = event.getServer();
		// The world generation settings supply the seed and the dimension list passed to the
		// event, in the order its constructor takes them.
		WorldGenSettings worldGenSettings = server.m_129910_().m_5961_();
		MinecraftForge.EVENT_BUS.post(new RegisterDimensionEvent(worldGenSettings.m_64619_(), server.m_129911_(), worldGenSettings.m_64663_()));
	}
}
