/*
 * An arc that changes swim speed while equipped and, from level 2, adjusts a player value on
 * server ticks. Equipping adds one of two fixed multiplier modifiers chosen by functional level.
 * Unequipping removes whichever of them is present, and refresh reapplies the boost by doing both,
 * in that order.
 */
package com.zalrovia.blue_skies.items.arcs;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;

public class AquaticArcItem extends ArcItem
{
	/**
	 * The fixed UUIDs let each modifier be found and removed later; index 0 is a 0.1 total
	 * multiplier and index 1 is 0.2.
	 */
	private static final AttributeModifier[] SWIM_SPEED_BOOSTS = new AttributeModifier[] {
			new AttributeModifier(UUID.fromString("f8edab1e-d58d-45b3-9615-d9f72f21c763"), "aquatic_swim_speed_1", 0.1, Operation.MULTIPLY_TOTAL),
			new AttributeModifier(UUID.fromString("4291562c-d877-4c00-b354-92758e421ee0"), "aquatic_swim_speed_2", 0.2, Operation.MULTIPLY_TOTAL) };

	public AquaticArcItem(int slotId)
	{
		super(slotId, "aquatic", new Properties().m_41491_(null).m_41487_(1));
	}

	@Override
	public void onEquip(ItemStack stack, Player player)
	{
		AttributeInstance swimSpeed = player.m_21051_(ForgeMod.SWIM_SPEED.get());
		int level = this.getFunctionalLevel(stack, player);

		// Level 0 picks the 0.1 boost and any higher level the 0.2 one; the presence check keeps
		// the same modifier from being added twice.
		if (!swimSpeed.m_22109_(SWIM_SPEED_BOOSTS[Math.min(1, level)]))
			swimSpeed.m_22118_(SWIM_SPEED_BOOSTS[Math.min(1, level)]);
	}

	@Override
	public void onUnequip(ItemStack stack, Player player)
	{
		AttributeInstance swimSpeed = player.m_21051_(ForgeMod.SWIM_SPEED.get());

		// Both are checked because the level, and so the modifier that was added, may have changed
		// since equipping.
		for (int i = 0; i < SWIM_SPEED_BOOSTS.length; i++)
			if (swimSpeed.m_22109_(SWIM_SPEED_BOOSTS[i]))
				swimSpeed.m_22130_(SWIM_SPEED_BOOSTS[i]);
	}

	@Override
	public void serverTick(ItemStack stack, ServerPlayer player)
	{
		int level = getFunctionalLevel(stack, player);

		// Acts only at level 2 or above, and only on ticks where the value is positive and a
		// multiple of 15; at level 2 a value of 30 becomes 20, and at level 3 a value of 45
		// becomes 25.
		if (level > 1 && player.m_20094_() > 0 && player.m_20094_() % 15 == 0)
		{
			int amount = player.m_20094_() - (level - 1) * 10;
			player.m_7311_(amount);
		}
	}

	@Override
	public void refresh(ItemStack stack, Player player)
	{
		// Removing first clears the boost for the old level; onEquip alone would only add the new
		// one beside it.
		this.onUnequip(stack, player);
		this.onEquip(stack, player);
	}
}
