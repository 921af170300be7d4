// Stand-in for Minecraft's net.minecraft.tags.BlockTags: the block tags the mod reads, by name.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;

public final class BlockTags
{
	/**
	 * Until StaticTagHelper.bindAll runs, these tags are empty here; Minecraft's throw when used
	 * before being bound.
	 */
	static final StaticTagHelper<Block> HELPER = new StaticTagHelper<>();
	public static final Tag.Named<Block> f_13032_ = HELPER.m_13244_("walls");
	public static final Tag.Named<Block> f_13035_ = HELPER.m_13244_("leaves");
	public static final Tag.Named<Block> f_13039_ = HELPER.m_13244_("fences");
	public static final Tag.Named<Block> f_13057_ = HELPER.m_13244_("mushroom_grow_block");
	public static final Tag.Named<Block> f_13106_ = HELPER.m_13244_("logs");
	public static final Tag.Named<Block> f_144274_ = HELPER.m_13244_("dirt");
	public static final Tag.Named<Block> f_144280_ = HELPER.m_13244_("mineable/axe");
	public static final Tag.Named<Block> f_144281_ = HELPER.m_13244_("mineable/hoe");
	public static final Tag.Named<Block> f_144282_ = HELPER.m_13244_("mineable/pickaxe");
	public static final Tag.Named<Block> f_144283_ = HELPER.m_13244_("mineable/shovel");
	public static final Tag.Named<Block> NEEDS_DIAMOND_TOOL = HELPER.m_13244_("needs_diamond_tool");
	public static final Tag.Named<Block> NEEDS_IRON_TOOL = HELPER.m_13244_("needs_iron_tool");
	public static final Tag.Named<Block> NEEDS_STONE_TOOL = HELPER.m_13244_("needs_stone_tool");

	public static Tags.IOptionalNamedTag<Block> createOptional(ResourceLocation name)
	{
		return HELPER.createOptional(name);
	}
}
