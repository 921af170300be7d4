/*
 * Defines the mod's creative tabs, each built from a label and the registry path of the item used
 * as its icon, and exposes seven of them as shared constants.
 */
package com.zalrovia.blue_skies.items;

import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class SkiesItemGroups extends CreativeModeTab
{

	/**
	 * This is only a path; BlueSkies.locate turns it into a full registry name when the icon is
	 * requested.
	 */
	private final String iconName;

	public SkiesItemGroups(String label, String iconName)
	{
		super(label);
		this.iconName = iconName;
	}

	@Override
	public ItemStack m_6976_()
	{
		// The item is looked up in ForgeRegistries.ITEMS on every call, so the name is not
		// resolved when the constants are created.
		return new ItemStack((ItemLike) ForgeRegistries.ITEMS.getValue(BlueSkies.locate(this.iconName)));
	}

	public static final SkiesItemGroups BRIGHT_BLOCKS = new SkiesItemGroups("blue_skies_everbright_blocks", "turquoise_grass_block");
	public static final SkiesItemGroups DAWN_BLOCKS = new SkiesItemGroups("blue_skies_everdawn_blocks", "lunar_grass_block");
	public static final SkiesItemGroups BLOCKS = new SkiesItemGroups("blue_skies_blocks", "cherry_log");
	public static final SkiesItemGroups TOOLS = new SkiesItemGroups("blue_skies_tools", "diopside_pickaxe");
	public static final SkiesItemGroups COMBAT = new SkiesItemGroups("blue_skies_combat", "diopside_sword");
	public static final SkiesItemGroups MISC = new SkiesItemGroups("blue_skies_misc", "blue_journal");
	public static final SkiesItemGroups DUNGEON = new SkiesItemGroups("blue_skies_dungeon", "blinding_key");
}
