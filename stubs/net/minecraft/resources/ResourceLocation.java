// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation: a namespaced name, "namespace:path".
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.ResourceLocationException;

public class ResourceLocation implements Comparable<ResourceLocation>
{
	public static final Codec<ResourceLocation> f_135803_ = Codec.STRING.flatXmap(ResourceLocation::m_135837_, location -> DataResult.success(location.toString()));
	private final String namespace;
	private final String path;

	public ResourceLocation(String location)
	{
		this(decompose(location));
	}

	public ResourceLocation(String namespace, String path)
	{
		this(new String[] { namespace, path });
	}

	private ResourceLocation(String[] parts)
	{
		this.namespace = parts[0].isEmpty() ? "minecraft" : parts[0];
		this.path = parts[1];
		if (!this.namespace.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')))
			throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + this.namespace + ":" + this.path);
		if (!this.path.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')))
			throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + this.namespace + ":" + this.path);
	}

	private static String[] decompose(String location)
	{
		int colon = location.indexOf(':');
		return colon < 0 ? new String[] { "minecraft", location } : new String[] { location.substring(0, colon), location.substring(colon + 1) };
	}

	public static DataResult<ResourceLocation> m_135837_(String location)
	{
		try
		{
			return DataResult.success(new ResourceLocation(location));
		}
		catch (ResourceLocationException e)
		{
			return DataResult.error("Not a valid resource location: " + location + " " + e.getMessage());
		}
	}

	public String m_135815_()
	{
		return this.path;
	}

	public String m_135827_()
	{
		return this.namespace;
	}

	@Override
	public String toString()
	{
		return this.namespace + ":" + this.path;
	}

	@Override
	public boolean equals(Object other)
	{
		return this == other || other instanceof ResourceLocation location && this.namespace.equals(location.namespace) && this.path.equals(location.path);
	}

	@Override
	public int hashCode()
	{
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other)
	{
		int i = this.path.compareTo(other.path);
		return i != 0 ? i : this.namespace.compareTo(other.namespace);
	}
}
