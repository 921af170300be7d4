// Stand-in for Minecraft's net.minecraft.world.item.AxeItem: a digger tool for wood, which strips logs by its log-to-stripped-log map.
package net.minecraft.world.item;

import java.util.Map;

import com.google.common.collect.Maps;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

public class AxeItem extends DiggerItem
{
	public static Map<Block, Block> f_150683_ = Maps.newHashMap();

	public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties)
	{
		super(attackDamage, attackSpeed, tier, BlockTags.f_144280_, properties);
	}

	// As the game's axe does: the log clicked turns to its stripped log, lying the same way, and the axe wears.
	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		Level level = context.m_43725_();
		BlockState state = level.m_8055_(context.m_8083_());
		// Only mapped logs are stripped, with no sound; the game's axe also scrapes copper.
		Block stripped = f_150683_.get(state.m_60734_());
		if (stripped == null)
			return InteractionResult.PASS;
		level.m_7731_(context.m_8083_(), stripped.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_)), 11);
		if (context.m_43723_() != null)
			context.m_43722_().m_41622_(1, context.m_43723_(), player -> player.m_21190_(context.m_43724_()));
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
