// Stand-in for Forge's net.minecraftforge.common.PlantType: the kind of soil a plant needs.
package net.minecraftforge.common;

public final class PlantType
{
	public static final PlantType PLAINS = new PlantType("plains");
	public static final PlantType BEACH = new PlantType("beach");
	public static final PlantType CROP = new PlantType("crop");
	private final String name;

	private PlantType(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
