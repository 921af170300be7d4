/*
 * Builds the tool handle types, each tying a stick item to durability, attack speed and projectile
 * damage multipliers and a tint colour. Every registration is keyed by the stick's registry path
 * and is also put into BlueSkiesData.TOOL_HANDLE_TYPES keyed by the stick item. Running gatherData
 * therefore also fills that shared lookup.
 */
package com.zalrovia.blue_skies.data.providers;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.ToolHandleType;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ToolHandleTypeProv extends SkiesDataProvider<ToolHandleType>
{
	public ToolHandleTypeProv(DataGenerator gen)
	{
		super(gen, ToolHandleType.getDirectory());
	}

	@Override
	protected Map<ResourceLocation, ToolHandleType> gatherData()
	{
		Map<ResourceLocation, ToolHandleType> registry = new HashMap<>();

		// DEFAULT takes the same path as the rest, so its own stick supplies its key.
		register(registry, ToolHandleType.DEFAULT);

		// Arguments are durability, attack speed and projectile damage, then the stick and a
		// colour parsed as base-16: "6171A2" gives 6386082.
		register(registry, 1.0F, 1.00F, 1.00F, SkiesItems.bluebright_stick, Integer.parseInt("6171A2", 16));
		register(registry, 1.0F, 1.00F, 1.00F, SkiesItems.lunar_stick, Integer.parseInt("9860AC", 16));

		register(registry, 0.9F, 0.95F, 1.10F, SkiesItems.dusk_stick, Integer.parseInt("653C6C", 16));
		register(registry, 0.9F, 0.95F, 1.10F, SkiesItems.starlit_stick, Integer.parseInt("92ADB2", 16));

		register(registry, 1.1F, 1.05F, 0.90F, SkiesItems.frostbright_stick, Integer.parseInt("705045", 16));
		register(registry, 1.1F, 1.05F, 0.90F, SkiesItems.maple_stick, Integer.parseInt("AB5745", 16));

		register(registry, 1.2F, 1.05F, 0.90F, SkiesItems.cherry_stick, Integer.parseInt("B36371", 16));

		return registry;
	}

	public void register(Map<ResourceLocation, ToolHandleType> registry, float durability, float attackSpeed, float projectileDamage, Item stick, int color)
	{
		register(registry, new ToolHandleType(durability, attackSpeed, projectileDamage, stick, color));
	}

	public void register(Map<ResourceLocation, ToolHandleType> registry, ToolHandleType toolHandleType)
	{
		registry.put(BlueSkies.locate(toolHandleType.getStick().getRegistryName().m_135815_()), toolHandleType);
		// The shared map is keyed by the stick item, so registering the same stick again replaces
		// its entry instead of adding a second one.
		BlueSkiesData.TOOL_HANDLE_TYPES.getData().put(toolHandleType.getStick(), toolHandleType);
	}
}
