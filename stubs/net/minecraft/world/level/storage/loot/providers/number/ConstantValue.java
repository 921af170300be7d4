// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.ConstantValue: one fixed number, kept as given.
package net.minecraft.world.level.storage.loot.providers.number;

public class ConstantValue implements NumberProvider
{
	private final float value;

	private ConstantValue(float value)
	{
		this.value = value;
	}

	public static ConstantValue m_165692_(float value)
	{
		return new ConstantValue(value);
	}
}
