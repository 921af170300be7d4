// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets: the loot context kinds the mod uses.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets
{
	/**
	 * Unlike Minecraft's sets, these name no required or allowed parameters.
	 */
	public static final LootContextParamSet f_81410_ = new LootContextParamSet("empty");
	public static final LootContextParamSet f_81411_ = new LootContextParamSet("chest");
	public static final LootContextParamSet f_81415_ = new LootContextParamSet("entity");
	public static final LootContextParamSet f_81416_ = new LootContextParamSet("gift");
	public static final LootContextParamSet f_81421_ = new LootContextParamSet("block");
}
