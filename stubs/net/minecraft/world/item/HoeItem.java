// Stand-in for Minecraft's net.minecraft.world.item.HoeItem: a digger tool, with the block-to-farmland map.
package net.minecraft.world.item;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import com.google.common.collect.Maps;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class HoeItem extends DiggerItem
{
	public static Map<Block, Pair<Predicate<UseOnContext>, Consumer<UseOnContext>>> f_41332_ = Maps.newHashMap();

	public HoeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties)
	{
		super(attackDamage, attackSpeed, tier, BlockTags.f_144281_, properties);
	}

	public static Consumer<UseOnContext> m_150858_(BlockState state)
	{
		return context -> context.m_43725_().m_7731_(context.m_8083_(), state, 11);
	}

	public static boolean m_150856_(UseOnContext context)
	{
		return context.m_43719_() != Direction.DOWN && context.m_43725_().m_8055_(context.m_8083_().m_7494_()).m_60795_();
	}
}
