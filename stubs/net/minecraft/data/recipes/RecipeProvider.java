// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeProvider: hands each built recipe to the generator (nothing is written).
package net.minecraft.data.recipes;

import java.io.IOException;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class RecipeProvider implements DataProvider
{
	private final DataGenerator generator;

	public RecipeProvider(DataGenerator generator)
	{
		this.generator = generator;
	}

	@Override
	public void m_6865_(HashCache cache) throws IOException
	{
		this.m_176531_(recipe -> {});
	}

	protected void m_176531_(Consumer<FinishedRecipe> consumer)
	{
	}

	protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item)
	{
		return new InventoryChangeTrigger.TriggerInstance();
	}

	protected static InventoryChangeTrigger.TriggerInstance m_125975_(Tag<Item> tag)
	{
		return new InventoryChangeTrigger.TriggerInstance();
	}

	@Override
	public String m_6055_()
	{
		return "Recipes";
	}
}
