// Stand-in for Minecraft's net.minecraft.tags.Tag: a set of values that answers membership.
package net.minecraft.tags;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface Tag<T>
{
	boolean m_8110_(T value);

	List<T> m_6497_();

	public interface Named<T> extends Tag<T>
	{
		ResourceLocation m_6979_();
	}
}
