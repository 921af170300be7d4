// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: the vanilla enchantments the mod names or reads, each with its registry name, found by it.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Enchantments
{
	private static final Map<String, Enchantment> BY_NAME = new HashMap<>();
	public static final Enchantment f_44977_ = named("minecraft:sharpness", new DamageEnchantment(0));
	public static final Enchantment f_44978_ = named("minecraft:smite", new DamageEnchantment(1));
	public static final Enchantment f_44979_ = named("minecraft:bane_of_arthropods", new DamageEnchantment(2));
	public static final Enchantment f_44985_ = named("minecraft:silk_touch", new Enchantment()
	{
	});
	public static final Enchantment f_44987_ = named("minecraft:fortune", new Enchantment()
	{
	});
	public static final Enchantment f_44961_ = named("minecraft:piercing", new ArrowPiercingEnchantment());
	public static final Enchantment LOYALTY = named("minecraft:loyalty", new TridentLoyaltyEnchantment());
	public static final Enchantment VANISHING_CURSE = named("minecraft:vanishing_curse", new Enchantment()
	{
	});

	private static Enchantment named(String name, Enchantment enchantment)
	{
		BY_NAME.put(name, enchantment);
		return enchantment.setRegistryName(name);
	}

	@Nullable
	static Enchantment byName(String name)
	{
		return BY_NAME.get(name);
	}
}
