// Stand-in for Minecraft's net.minecraft.tags.TagContainer: finds a registry's named tags by name, and a tag's name.
package net.minecraft.tags;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagContainer
{
	@SuppressWarnings("unchecked")
	public <T, E extends Exception> Tag<T> m_144458_(ResourceKey<? extends Registry<T>> registry, ResourceLocation name, Function<ResourceLocation, E> exceptionFactory) throws E
	{
		// Only item tags already made through ItemTags are found here; Minecraft finds any loaded
		// tag of each tag registry.
		StaticTagHelper<?> helper = Registry.f_122904_.equals(registry) ? ItemTags.HELPER : null;
		Tag<T> tag = helper == null ? null : (Tag<T>) helper.getWrapper(name);
		if (tag == null)
			throw exceptionFactory.apply(name);
		return tag;
	}

	public <T, E extends Exception> ResourceLocation m_144454_(ResourceKey<? extends Registry<T>> registry, Tag<T> tag, Supplier<E> exceptionSupplier) throws E
	{
		if (tag instanceof Tag.Named<T> named)
			return named.m_6979_();
		throw exceptionSupplier.get();
	}
}
