// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ArrowPiercingEnchantment: piercing.
package net.minecraft.world.item.enchantment;

public class ArrowPiercingEnchantment extends Enchantment
{
	@Override
	public int getMaxLevel()
	{
		return 4;
	}
}
