// Stand-in for Minecraft's net.minecraft.tags.StaticTagHelper: the named tags of one registry, each answering from the tag bound to it.
package net.minecraft.tags;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.Tags;

public class StaticTagHelper<T>
{
	private final Map<ResourceLocation, StaticTagHelper.Wrapper<T>> wrappers = new LinkedHashMap<>();

	public Tag.Named<T> m_13244_(String name)
	{
		return this.wrapper(new ResourceLocation(name));
	}

	public Tags.IOptionalNamedTag<T> createOptional(ResourceLocation name)
	{
		return this.wrapper(name);
	}

	@Nullable
	Tag.Named<T> getWrapper(ResourceLocation name)
	{
		return this.wrappers.get(name);
	}

	private StaticTagHelper.Wrapper<T> wrapper(ResourceLocation name)
	{
		return this.wrappers.computeIfAbsent(name, StaticTagHelper.Wrapper::new);
	}

	// A named tag holding the values last bound to it (none until then).
	public static class Wrapper<T> implements Tags.IOptionalNamedTag<T>
	{
		private final ResourceLocation name;
		private List<T> values = List.of();

		Wrapper(ResourceLocation name)
		{
			this.name = name;
		}

		public void rebind(Collection<? extends T> values)
		{
			this.values = List.copyOf(new LinkedHashSet<>(values));
		}

		@Override
		public ResourceLocation m_6979_()
		{
			return this.name;
		}

		@Override
		public boolean m_8110_(T value)
		{
			return this.values.contains(value);
		}

		@Override
		public List<T> m_6497_()
		{
			return this.values;
		}

		public boolean isDefaulted()
		{
			return false;
		}

		@Override
		public String toString()
		{
			return "NamedTag[" + this.name + "]";
		}
	}
}
