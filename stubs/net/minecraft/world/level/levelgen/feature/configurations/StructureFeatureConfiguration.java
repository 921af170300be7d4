// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration: a structure's spacing, separation and salt, kept as given.
package net.minecraft.world.level.levelgen.feature.configurations;

public class StructureFeatureConfiguration
{
	private final int spacing;
	private final int separation;
	private final int salt;

	public StructureFeatureConfiguration(int spacing, int separation, int salt)
	{
		this.spacing = spacing;
		this.separation = separation;
		this.salt = salt;
	}

	public int spacing()
	{
		return this.spacing;
	}
}
