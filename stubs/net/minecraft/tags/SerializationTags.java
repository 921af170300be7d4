// Stand-in for Minecraft's net.minecraft.tags.SerializationTags: the current tag container.
package net.minecraft.tags;

public class SerializationTags
{
	private static final TagContainer INSTANCE = new TagContainer();

	public static TagContainer m_13199_()
	{
		return INSTANCE;
	}
}
