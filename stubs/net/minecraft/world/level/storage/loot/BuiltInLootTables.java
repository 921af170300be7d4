// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.BuiltInLootTables: names of the vanilla loot tables the mod refers to.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables
{
	public static final ResourceLocation f_78712_ = new ResourceLocation("empty");
	public static final ResourceLocation f_78755_ = new ResourceLocation("chests/village/village_plains_house");
}
