// Stand-in for Minecraft's net.minecraft.world.item.enchantment.DamageEnchantment: sharpness, smite and bane of arthropods.
package net.minecraft.world.item.enchantment;

public class DamageEnchantment extends Enchantment
{
	@Override
	public int getMaxLevel()
	{
		return 5;
	}
}
