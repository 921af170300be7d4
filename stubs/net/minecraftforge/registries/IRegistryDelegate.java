// Stand-in for Forge's net.minecraftforge.registries.IRegistryDelegate: a handle that gives back a registry entry.
package net.minecraftforge.registries;

public interface IRegistryDelegate<T>
{
	T get();
}
