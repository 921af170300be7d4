// Stand-in for Minecraft's net.minecraft.advancements.AdvancementProgress: whether an advancement is done (never, here).
package net.minecraft.advancements;

public class AdvancementProgress
{
	public boolean m_8193_()
	{
		return false;
	}
}
