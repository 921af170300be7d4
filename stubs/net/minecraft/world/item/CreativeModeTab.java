// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a creative tab with an id, a label (also its recipe folder) and an icon.
package net.minecraft.world.item;

public abstract class CreativeModeTab
{
	private static int nextId;
	public static final CreativeModeTab f_40754_ = new CreativeModeTab("search")
	{
		@Override
		public ItemStack m_6976_()
		{
			// Empty icon; the game shows a compass.
			return ItemStack.f_41583_;
		}
	};
	public static final CreativeModeTab f_40761_ = new CreativeModeTab("inventory")
	{
		@Override
		public ItemStack m_6976_()
		{
			return ItemStack.f_41583_;
		}
	};
	private final int id;
	private final String langId;

	public CreativeModeTab(String label)
	{
		this.id = nextId++;
		this.langId = label;
	}

	public int m_40775_()
	{
		return this.id;
	}

	public String m_40786_()
	{
		return this.langId;
	}

	public abstract ItemStack m_6976_();
}
