// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTables: the server's loot tables; none are loaded, so each name gives the empty table.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootTables
{
	private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	public LootTable m_79217_(ResourceLocation name)
	{
		return this.tables.getOrDefault(name, LootTable.f_79105_);
	}

	public static void m_79202_(ValidationContext context, ResourceLocation name, LootTable table)
	{
	}
}
