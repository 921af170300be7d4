// Stand-in for Minecraft's net.minecraft.world.item.enchantment.TridentLoyaltyEnchantment: loyalty.
package net.minecraft.world.item.enchantment;

/**
 * The highest level is 1 here, unlike Minecraft's loyalty, which goes to 3.
 */
public class TridentLoyaltyEnchantment extends Enchantment
{
}
