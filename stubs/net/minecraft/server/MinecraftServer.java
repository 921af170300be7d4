// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the server, keeping its levels by dimension, its players, its managers, its world's seed and dimensions and the world's datapacks folder.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.storage.WorldData;
import net.minecraft.world.level.storage.loot.LootTables;

public class MinecraftServer
{
	protected final Map<ResourceKey<Level>, ServerLevel> f_129762_ = new LinkedHashMap<>();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final RecipeManager recipeManager = new RecipeManager();
	private final StructureManager structureManager = new StructureManager();
	private final LootTables lootTables = new LootTables();
	/**
	 * Always the built-in registries, unlike Minecraft, whose come from the loaded world.
	 */
	private final RegistryAccess registryAccess = RegistryAccess.m_123086_();
	private final PlayerList playerList = new PlayerList();
	private final WorldGenSettings worldGenSettings;
	private final Path datapacks;

	public MinecraftServer(long seed)
	{
		this.worldGenSettings = new WorldGenSettings(seed, true, false, new MappedRegistry<>(Registry.f_122820_));
		// The world's folder, a temporary one here (gone at exit), with the folder of the world's own
		// data packs.
		try
		{
			// Minecraft takes the world folder from its level storage; here it is a new temporary
			// folder.
			Path world = Files.createTempDirectory("world");
			world.toFile().deleteOnExit();
			this.datapacks = Files.createDirectory(world.resolve("datapacks"));
			this.datapacks.toFile().deleteOnExit();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public Path getDatapacksFolder()
	{
		return this.datapacks;
	}

	public WorldData m_129910_()
	{
		return () -> this.worldGenSettings;
	}

	public RegistryAccess m_129911_()
	{
		return this.registryAccess;
	}

	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> dimension)
	{
		return this.f_129762_.get(dimension);
	}

	public ServerAdvancementManager m_129889_()
	{
		return this.advancements;
	}

	public RecipeManager m_129894_()
	{
		return this.recipeManager;
	}

	public StructureManager m_129909_()
	{
		return this.structureManager;
	}

	public LootTables m_129898_()
	{
		return this.lootTables;
	}

	public PlayerList m_6846_()
	{
		return this.playerList;
	}

	public Map<ResourceKey<Level>, ServerLevel> forgeGetWorldMap()
	{
		return this.f_129762_;
	}

	/**
	 * One tick of the server, as it runs twenty a second: each level ticks.
	 */
	public void tick()
	{
		// Only the levels tick here; Minecraft's tick also runs connections, players, tasks and
		// autosaves.
		for (ServerLevel level : this.f_129762_.values())
			level.tick();
	}
}
