// Stand-in for Minecraft's net.minecraft.util.random.Weight: a non-negative weight.
package net.minecraft.util.random;

public class Weight
{
	private final int value;

	private Weight(int value)
	{
		this.value = value;
	}

	public static Weight m_146282_(int value)
	{
		// Negative weights become 0 here, while Minecraft's throws.
		return new Weight(Math.max(value, 0));
	}

	public int m_146281_()
	{
		return this.value;
	}
}
