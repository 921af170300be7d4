// Stand-in for Minecraft's net.minecraft.world.item.enchantment.KnockbackEnchantment: knockback.
package net.minecraft.world.item.enchantment;

/**
 * The highest level is 1 here, unlike Minecraft's knockback, which goes to 2.
 */
public class KnockbackEnchantment extends Enchantment
{
}
