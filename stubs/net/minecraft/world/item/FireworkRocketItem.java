// Stand-in for Minecraft's net.minecraft.world.item.FireworkRocketItem: holds the firework explosion shapes.
package net.minecraft.world.item;

public class FireworkRocketItem extends Item
{
	public FireworkRocketItem(Item.Properties properties)
	{
		super(properties);
	}

	public static enum Shape
	{
		/**
		 * Only this shape here; its id matches the game's.
		 */
		LARGE_BALL(1);

		private final int id;

		Shape(int id)
		{
			this.id = id;
		}

		public int m_41236_()
		{
			return this.id;
		}
	}
}
