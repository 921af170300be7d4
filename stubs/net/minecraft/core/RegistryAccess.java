// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: finds a registry by its key among all registries made; holds the dimension types.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.DimensionType;

public abstract class RegistryAccess
{
	// Made so that the dimension type registry is found by its key.
	private static final Registry<DimensionType> DIMENSION_TYPES = new MappedRegistry<>(Registry.f_122818_);

	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key)
	{
		return Registry.<E>byKey(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}

	public static RegistryAccess.RegistryHolder m_123086_()
	{
		return new RegistryAccess.RegistryHolder();
	}

	public static final class RegistryHolder extends RegistryAccess
	{
	}
}
