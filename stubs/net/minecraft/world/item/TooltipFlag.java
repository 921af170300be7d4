// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag: whether tooltips show advanced lines.
package net.minecraft.world.item;

public interface TooltipFlag
{
	boolean m_7050_();
}
