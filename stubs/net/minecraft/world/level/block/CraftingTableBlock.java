// Stand-in for Minecraft's net.minecraft.world.level.block.CraftingTableBlock: the crafting table, which opens its menu when used.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CraftingTableBlock extends Block
{
	public CraftingTableBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		if (level.f_46443_)
			return InteractionResult.SUCCESS;
		// This stub does not override m_60750_, so the menu comes from the inherited one; the
		// game's table supplies a crafting menu and counts a stat.
		player.m_5893_(state.m_60750_(level, pos));
		return InteractionResult.CONSUME;
	}
}
