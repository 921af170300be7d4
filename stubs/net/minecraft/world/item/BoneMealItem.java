// Stand-in for Minecraft's net.minecraft.world.item.BoneMealItem: bone meal, which grows the block it is used on.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item
{
	public BoneMealItem(Item.Properties properties)
	{
		super(properties);
	}

	// As the game does: on a block that can grow, the server grows it by the block's own chance, and one is used.
	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		BlockState state = level.m_8055_(pos);
		// Growable blocks only; the game's also grows plants in water.
		if (!(state.m_60734_() instanceof BonemealableBlock block) || !block.m_7370_(level, pos, state, level.f_46443_))
			return InteractionResult.PASS;
		if (level instanceof ServerLevel server)
		{
			if (block.m_5491_(level, level.f_46441_, pos, state))
				block.m_7719_(server, level.f_46441_, pos, state);
			context.m_43722_().m_41774_(1);
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
