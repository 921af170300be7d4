/*
 * Picks an arm pose for the crushing hammer. useHammerPose is true only for a non-empty
 * crushing_hammer in a hand equal to m_7655_() while m_21212_() is above zero, and getHammerPose
 * always answers THROW_SPEAR.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class PlayerRendererHooks
{
	public static boolean useHammerPose(AbstractClientPlayer player, InteractionHand hand)
	{
		ItemStack itemstack = player.m_21120_(hand);

		// the hammer is still being used in this hand
		if (!itemstack.m_41619_() && player.m_7655_() == hand && player.m_21212_() > 0)
			if (itemstack.m_41720_() == SkiesItems.crushing_hammer)
				return true;

		return false;
	}

	public static HumanoidModel.ArmPose getHammerPose()
	{
		return HumanoidModel.ArmPose.THROW_SPEAR;
	}
}
