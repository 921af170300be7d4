// Stand-in for Minecraft's net.minecraft.world.item.ShieldItem: a shield, raised by using it, which blocks as Forge's shield action.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class ShieldItem extends Item
{
	public ShieldItem(Item.Properties properties)
	{
		super(properties);
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		return 72000;
	}

	/**
	 * As the game does: the shield is raised for as long as the use goes on.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction)
	{
		return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
	}
}
