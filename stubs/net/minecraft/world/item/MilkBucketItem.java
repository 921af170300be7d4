// Stand-in for Minecraft's net.minecraft.world.item.MilkBucketItem: a bucket of milk.
package net.minecraft.world.item;

public class MilkBucketItem extends Item
{
	public MilkBucketItem(Item.Properties properties)
	{
		super(properties);
	}
}
