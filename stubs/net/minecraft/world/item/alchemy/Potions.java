// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potions: the vanilla potion the mod names.
package net.minecraft.world.item.alchemy;

public class Potions
{
	public static final Potion f_43585_ = named("minecraft:long_poison", new Potion());

	private static Potion named(String name, Potion potion)
	{
		potion.setRegistryName(name);
		return potion;
	}
}
