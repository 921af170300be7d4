// Stand-in for Minecraft's net.minecraft.world.item.AxeItem: a digger tool for wood, with the log-to-stripped-log map.
package net.minecraft.world.item;

import java.util.Map;

import com.google.common.collect.Maps;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;

public class AxeItem extends DiggerItem
{
	public static Map<Block, Block> f_150683_ = Maps.newHashMap();

	public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties)
	{
		super(attackDamage, attackSpeed, tier, BlockTags.f_144280_, properties);
	}
}
