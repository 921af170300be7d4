// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability: one kind of data an object can carry, known by its type's name.
package net.minecraftforge.common.capabilities;

public class Capability<T>
{
	private final String name;

	Capability(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}
}
