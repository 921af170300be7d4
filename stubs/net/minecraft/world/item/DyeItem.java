// Stand-in for Minecraft's net.minecraft.world.item.DyeItem: a dye of one colour.
package net.minecraft.world.item;

/**
 * Dyes no sheep here, unlike the game's dye.
 */
public class DyeItem extends Item
{
	private final DyeColor dyeColor;

	public DyeItem(DyeColor color, Item.Properties properties)
	{
		super(properties);
		this.dyeColor = color;
	}

	public DyeColor m_41089_()
	{
		return this.dyeColor;
	}
}
