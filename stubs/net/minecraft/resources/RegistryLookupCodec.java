// Stand-in for Minecraft's net.minecraft.resources.RegistryLookupCodec: a codec field that yields the registry under a key.
package net.minecraft.resources;

import java.util.Map;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;

public final class RegistryLookupCodec<E> extends MapCodec<Registry<E>>
{
	private final ResourceKey<? extends Registry<E>> registryKey;

	private RegistryLookupCodec(ResourceKey<? extends Registry<E>> registryKey)
	{
		this.registryKey = registryKey;
	}

	public static <E> RegistryLookupCodec<E> m_135622_(ResourceKey<? extends Registry<E>> registryKey)
	{
		return new RegistryLookupCodec<>(registryKey);
	}

	@Override
	public <T> DataResult<Registry<E>> decode(DynamicOps<T> ops, Map<String, T> input)
	{
		try
		{
			// This reads the built-in registries whatever the ops are, while Minecraft's reads
			// only from RegistryReadOps and gives an error for any other ops.
			return DataResult.success(RegistryAccess.m_123086_().m_175515_(this.registryKey));
		}
		catch (IllegalStateException e)
		{
			return DataResult.error(e.getMessage());
		}
	}

	@Override
	public <T> void encode(Registry<E> input, DynamicOps<T> ops, Map<String, T> output)
	{
	}
}
