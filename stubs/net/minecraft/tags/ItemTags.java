// Stand-in for Minecraft's net.minecraft.tags.ItemTags: the item tags the mod reads, by name.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.Tags;

public final class ItemTags
{
	/**
	 * As with block tags, these stay empty until bound, rather than throwing as Minecraft's do.
	 */
	static final StaticTagHelper<Item> HELPER = new StaticTagHelper<>();
	public static final Tag.Named<Item> f_13146_ = HELPER.m_13244_("beds");
	public static final Tag.Named<Item> f_13156_ = HELPER.m_13244_("fishes");
	public static final Tag.Named<Item> f_13160_ = HELPER.m_13244_("coals");
	public static final Tag.Named<Item> f_13167_ = HELPER.m_13244_("wool");
	public static final Tag.Named<Item> f_13168_ = HELPER.m_13244_("planks");
	public static final Tag.Named<Item> f_13172_ = HELPER.m_13244_("carpets");
	public static final Tag.Named<Item> f_13175_ = HELPER.m_13244_("wooden_slabs");
	public static final Tag.Named<Item> f_13180_ = HELPER.m_13244_("saplings");
	public static final Tag.Named<Item> f_13181_ = HELPER.m_13244_("logs_that_burn");
	public static final Tag.Named<Item> f_13182_ = HELPER.m_13244_("logs");
	public static final Tag.Named<Item> f_13191_ = HELPER.m_13244_("banners");
	public static final Tag.Named<Item> f_144319_ = HELPER.m_13244_("candles");

	public static Tags.IOptionalNamedTag<Item> createOptional(ResourceLocation name)
	{
		return HELPER.createOptional(name);
	}
}
