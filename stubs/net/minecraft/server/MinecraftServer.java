// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the server, keeping its levels by dimension and its managers.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.storage.loot.LootTables;

public class MinecraftServer
{
	protected final Map<ResourceKey<Level>, ServerLevel> f_129762_ = new LinkedHashMap<>();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final RecipeManager recipeManager = new RecipeManager();
	private final StructureManager structureManager = new StructureManager();
	private final LootTables lootTables = new LootTables();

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
}
