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
		SMALL_BALL(0),
		LARGE_BALL(1),
		STAR(2),
		CREEPER(3),
		BURST(4);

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
