// Stand-in for Minecraft's net.minecraft.world.item.PickaxeItem: a digger tool for stone.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem
{
	public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties)
	{
		super(attackDamage, attackSpeed, tier, BlockTags.f_144282_, properties);
	}
}
