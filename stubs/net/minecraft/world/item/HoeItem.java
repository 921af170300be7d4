// Stand-in for Minecraft's net.minecraft.world.item.HoeItem: a digger tool, which tills by its block-to-farmland map.
package net.minecraft.world.item;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import com.google.common.collect.Maps;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class HoeItem extends DiggerItem
{
	/**
	 * Starts empty here, so nothing tills until entries are put in; the game's map holds the
	 * dirt-like blocks.
	 */
	public static Map<Block, Pair<Predicate<UseOnContext>, Consumer<UseOnContext>>> f_41332_ = Maps.newHashMap();

	public HoeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties)
	{
		super(attackDamage, attackSpeed, tier, BlockTags.f_144281_, properties);
	}

	// As the game's hoe does: the block clicked is tilled where its test allows, and the hoe wears.
	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		Pair<Predicate<UseOnContext>, Consumer<UseOnContext>> tilling = f_41332_.get(context.m_43725_().m_8055_(context.m_8083_()).m_60734_());
		if (tilling == null || !tilling.getFirst().test(context))
			return InteractionResult.PASS;
		// No till sound plays, unlike the game's hoe.
		if (!context.m_43725_().f_46443_)
		{
			tilling.getSecond().accept(context);
			if (context.m_43723_() != null)
				context.m_43722_().m_41622_(1, context.m_43723_(), player -> player.m_21190_(context.m_43724_()));
		}
		return InteractionResult.m_19078_(context.m_43725_().f_46443_);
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
