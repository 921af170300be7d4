// Stand-in for Minecraft's net.minecraft.stats.StatFormatter: turns a stat value into display text.
package net.minecraft.stats;

public interface StatFormatter
{
	/**
	 * Plain digits here (1234); Minecraft's default groups them (1,234).
	 */
	StatFormatter f_12873_ = String::valueOf;

	String m_12874_(int value);
}
