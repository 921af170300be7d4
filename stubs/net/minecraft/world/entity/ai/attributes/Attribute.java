// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute: an attribute with its default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute
{
	private final String descriptionId;
	private final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue)
	{
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
	}

	public double m_22082_()
	{
		return this.defaultValue;
	}

	@Override
	public String toString()
	{
		return this.descriptionId;
	}
}
