// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem: a digger tool for soil.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem
{
	public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties)
	{
		super(attackDamage, attackSpeed, tier, null, properties);
	}
}
