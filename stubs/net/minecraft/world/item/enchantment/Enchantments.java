// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

public class Enchantments
{
	public static final Enchantment f_44977_ = new DamageEnchantment();
	public static final Enchantment f_44978_ = new DamageEnchantment();
	public static final Enchantment f_44979_ = new DamageEnchantment();
	public static final Enchantment f_44985_ = new Enchantment()
	{
	};
	public static final Enchantment f_44987_ = new Enchantment()
	{
	};
	public static final Enchantment f_44961_ = new ArrowPiercingEnchantment();
}
