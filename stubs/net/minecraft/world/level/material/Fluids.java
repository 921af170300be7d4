// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Fluids
{
	public static final Fluid f_76191_ = new Fluid()
	{
		@Override
		protected boolean m_6759_()
		{
			return true;
		}
	};
	public static final FlowingFluid f_76193_ = new FlowingFluid(() -> Blocks.f_49990_, () -> Items.f_42447_, 5);
	/**
	 * Minecraft's lava uses 10 ticks in ultrawarm dimensions; this stub always 30.
	 */
	public static final FlowingFluid f_76195_ = new FlowingFluid(() -> Blocks.f_49991_, () -> Items.f_42448_, 30);

	static
	{
		f_76191_.setRegistryName("minecraft:empty");
		f_76193_.setRegistryName("minecraft:water");
		f_76195_.setRegistryName("minecraft:lava");
	}
}
