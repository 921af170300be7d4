// Stand-in for Minecraft's net.minecraft.world.item.PickaxeItem: a digger tool for stone.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem
{
	public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties)
	{
		super(attackDamage, attackSpeed, tier, null, properties);
	}
}
