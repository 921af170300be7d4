// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: the vanilla enchantments the mod and the loot rolls name, each registered by its name.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments
{
	public static final Enchantment f_44977_ = named("minecraft:sharpness", new DamageEnchantment(0));
	public static final Enchantment f_44978_ = named("minecraft:smite", new DamageEnchantment(1));
	public static final Enchantment f_44979_ = named("minecraft:bane_of_arthropods", new DamageEnchantment(2));
	/**
	 * Looting and fortune keep the base highest level of 1 here, unlike the game's 3.
	 */
	public static final Enchantment LOOTING = named("minecraft:looting", new Enchantment()
	{
	});
	public static final Enchantment f_44985_ = named("minecraft:silk_touch", new Enchantment()
	{
	});
	public static final Enchantment f_44987_ = named("minecraft:fortune", new Enchantment()
	{
	});
	public static final Enchantment f_44961_ = named("minecraft:piercing", new ArrowPiercingEnchantment());
	/**
	 * Loyalty's highest level is 1 here, unlike the game's 3.
	 */
	public static final Enchantment LOYALTY = named("minecraft:loyalty", new TridentLoyaltyEnchantment());
	public static final Enchantment VANISHING_CURSE = named("minecraft:vanishing_curse", new Enchantment()
	{
	});

	private static Enchantment named(String name, Enchantment enchantment)
	{
		ForgeRegistries.ENCHANTMENTS.register(enchantment.setRegistryName(name));
		return enchantment;
	}
}
