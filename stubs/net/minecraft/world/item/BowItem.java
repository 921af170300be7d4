// Stand-in for Minecraft's net.minecraft.world.item.BowItem: a bow.
package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

/**
 * Never draws or shoots, unlike the game's bow.
 */
public class BowItem extends Item
{
	public BowItem(Item.Properties properties)
	{
		super(properties);
	}

	public static float m_40661_(int charge)
	{
		float f = charge / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		return Math.min(f, 1.0F);
	}

	public AbstractArrow customArrow(AbstractArrow arrow)
	{
		return arrow;
	}
}
