// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSet: the kind of loot context a table is rolled with.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet
{
	/**
	 * This holds no required or allowed values, unlike the game's sets.
	 */
	private final String name;

	LootContextParamSet(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
