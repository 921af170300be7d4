// Stand-in for Minecraft's net.minecraft.util.valueproviders.ConstantInt: always the same int.
package net.minecraft.util.valueproviders;

import java.util.Random;

public class ConstantInt extends IntProvider
{
	private final int value;

	private ConstantInt(int value)
	{
		this.value = value;
	}

	public static ConstantInt m_146483_(int value)
	{
		return new ConstantInt(value);
	}

	@Override
	public int sample(Random random)
	{
		return this.value;
	}
}
