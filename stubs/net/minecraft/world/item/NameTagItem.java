// Stand-in for Minecraft's net.minecraft.world.item.NameTagItem: the name tag, which names the mob it is used on after its own name.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class NameTagItem extends Item
{
	public NameTagItem(Item.Properties properties)
	{
		super(properties);
	}

	/**
	 * As the game does: a renamed tag names a living thing other than a player, which then stays,
	 * and is used up; on the server only.
	 */
	@Override
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand)
	{
		if (!stack.m_41788_() || entity instanceof Player)
			return InteractionResult.PASS;
		if (!player.f_19853_.f_46443_ && entity.m_6084_())
		{
			entity.m_6593_(stack.m_41786_());
			if (entity instanceof Mob mob)
				mob.m_21530_();
			stack.m_41774_(1);
		}
		return InteractionResult.m_19078_(player.f_19853_.f_46443_);
	}
}
