// Stand-in for Minecraft's net.minecraft.world.inventory.DataSlot: one int a menu keeps.
package net.minecraft.world.inventory;

public abstract class DataSlot
{
	public static DataSlot m_39401_()
	{
		return new DataSlot()
		{
			private int value;

			@Override
			public int m_6501_()
			{
				return this.value;
			}

			@Override
			public void m_6422_(int value)
			{
				this.value = value;
			}
		};
	}

	/**
	 * As the game makes the data slots of a container's data: one reads and writes one index.
	 */
	public static DataSlot forContainer(ContainerData data, int index)
	{
		return new DataSlot()
		{
			@Override
			public int m_6501_()
			{
				return data.m_6413_(index);
			}

			@Override
			public void m_6422_(int value)
			{
				data.m_8050_(index, value);
			}
		};
	}

	public abstract int m_6501_();

	public abstract void m_6422_(int value);
}
