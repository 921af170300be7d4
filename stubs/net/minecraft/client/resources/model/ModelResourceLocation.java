// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelResourceLocation: a model name with its variant, "namespace:path#variant".
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
	private final String variant;

	public ModelResourceLocation(ResourceLocation location, String variant)
	{
		super(location.m_135827_(), location.m_135815_());
		// Kept as given; Minecraft lower-cases the variant in the constructor.
		this.variant = variant;
	}

	@Override
	public String toString()
	{
		return super.toString() + "#" + this.variant;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ModelResourceLocation location && super.equals(location) && this.variant.equals(location.variant);
	}

	@Override
	public int hashCode()
	{
		return 31 * super.hashCode() + this.variant.hashCode();
	}
}
