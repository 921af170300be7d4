// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemProperties: the item model properties registered per item, by name.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties
{
	private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

	public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property)
	{
		PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
	}
}
