// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParam: the name of a value a loot context may carry.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParam<T>
{
	/**
	 * The name cannot be read back, unlike the game's, which offers a getter.
	 */
	private final ResourceLocation name;

	public LootContextParam(ResourceLocation name)
	{
		this.name = name;
	}
}
