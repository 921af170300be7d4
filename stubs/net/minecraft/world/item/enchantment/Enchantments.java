// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: the vanilla enchantments the mod and the loot rolls name, each registered by its name.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments
{
	public static final Enchantment f_44977_ = new DamageEnchantment().setRegistryName("minecraft:sharpness");
	public static final Enchantment f_44978_ = new DamageEnchantment().setRegistryName("minecraft:smite");
	public static final Enchantment f_44979_ = new DamageEnchantment().setRegistryName("minecraft:bane_of_arthropods");
	public static final Enchantment LOOTING = new Enchantment()
	{
	}.setRegistryName("minecraft:looting");
	public static final Enchantment f_44985_ = new Enchantment()
	{
	}.setRegistryName("minecraft:silk_touch");
	public static final Enchantment f_44987_ = new Enchantment()
	{
	}.setRegistryName("minecraft:fortune");
	public static final Enchantment f_44961_ = new ArrowPiercingEnchantment().setRegistryName("minecraft:piercing");

	static
	{
		for (Enchantment enchantment : new Enchantment[] { f_44977_, f_44978_, f_44979_, LOOTING, f_44985_, f_44987_, f_44961_ })
			ForgeRegistries.ENCHANTMENTS.register(enchantment);
	}
}
