// Stand-in for Minecraft's net.minecraft.world.item.WaterLilyBlockItem: the lily pad's block item, placed from its use on the water the player looks at.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public class WaterLilyBlockItem extends BlockItem
{
	public WaterLilyBlockItem(Block block, Item.Properties properties)
	{
		super(block, properties);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		return InteractionResult.PASS;
	}

	/**
	 * As the game does: placed on top of the water source the player looks at.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
		InteractionResult result = super.m_6225_(new UseOnContext(player, hand, new BlockHitResult(hit.m_82450_(), Direction.UP, hit.m_82425_().m_7494_(), false)));
		return new InteractionResultHolder<>(result, player.m_21120_(hand));
	}
}
