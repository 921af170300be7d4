// Stand-in for Minecraft's net.minecraft.data.loot.LootTableProvider: builds the loot tables of its generators (nothing is written).
package net.minecraft.data.loot;

import com.mojang.datafixers.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider
{
	private final DataGenerator generator;

	public LootTableProvider(DataGenerator generator)
	{
		this.generator = generator;
	}

	@Override
	public void m_6865_(HashCache cache) throws IOException
	{
	}

	protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> getTables()
	{
		return List.of();
	}

	protected void validate(Map<ResourceLocation, LootTable> map, ValidationContext context)
	{
	}

	@Override
	public String m_6055_()
	{
		return "LootTables";
	}
}
