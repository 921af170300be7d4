// Stand-in for Minecraft's net.minecraft.world.item.MilkBucketItem: a bucket of milk, drunk as the game does.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Unlike the game, drinking here cures nothing and returns no bucket.
 */
public class MilkBucketItem extends Item
{
	public MilkBucketItem(Item.Properties properties)
	{
		super(properties);
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}
}
