// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistryEntry: keeps the registry name given to an entry.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V>
{
	@SuppressWarnings("unchecked")
	public final IRegistryDelegate<V> delegate = () -> (V) this;
	private ResourceLocation registryName;

	@SuppressWarnings("unchecked")
	@Override
	public final V setRegistryName(ResourceLocation name)
	{
		if (this.registryName != null)
			throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + this.registryName);
		this.registryName = name;
		return (V) this;
	}

	/**
	 * A name with no namespace gets the game's default namespace here, where Forge adds the active
	 * mod's.
	 */
	public final V setRegistryName(String name)
	{
		return this.setRegistryName(new ResourceLocation(name));
	}

	@Nullable
	@Override
	public final ResourceLocation getRegistryName()
	{
		return this.registryName;
	}
}
