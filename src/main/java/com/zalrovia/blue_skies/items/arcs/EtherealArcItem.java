/*
 * Adds a movement modifier on Attributes.f_22279_, picked by the stack's functional level. onEquip
 * adds one of four entries, onUnequip calls m_22130_ on each entry that m_22109_ reports, and
 * refresh chains the two.
 */
package com.zalrovia.blue_skies.items.arcs;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class EtherealArcItem extends ArcItem {
	/**
	 * Indexed by functional level with MULTIPLY_TOTAL: level 0 uses 0.1 and level 3 uses 0.25. The
	 * fixed UUIDs keep each entry identifiable across calls.
	 */
	private static final AttributeModifier[] SPEED_BOOSTS = new AttributeModifier[] {
			new AttributeModifier(UUID.fromString("9b997a54-73f4-4cea-9527-d24220cc98f6"), "ethereal_speed_1", 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL),
			new AttributeModifier(UUID.fromString("33b4f594-371b-11e9-b210-d663bd873d94"), "ethereal_speed_2", 0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL),
			new AttributeModifier(UUID.fromString("945684da-5657-4294-9342-803c3528dbc6"), "ethereal_speed_3", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL),
			new AttributeModifier(UUID.fromString("9f6ef2b9-a342-4a6f-adf9-13b30fb71ea7"), "ethereal_speed_4", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL) };

	public EtherealArcItem(int slotId) {
		super(slotId, "ethereal");
	}

	@Override
	public void onEquip(ItemStack stack, Player player) {
		AttributeInstance attribute = player.m_21051_(Attributes.f_22279_);
		int level = this.getFunctionalLevel(stack, player);
		// m_22118_ runs only when m_22109_ is false for the level's entry.
		if (!attribute.m_22109_(SPEED_BOOSTS[level]))
			attribute.m_22118_(SPEED_BOOSTS[level]);
	}

	@Override
	public void onUnequip(ItemStack stack, Player player) {
		AttributeInstance attribute = player.m_21051_(Attributes.f_22279_);
		for (int i = 0; i < SPEED_BOOSTS.length; i++) {
			if (attribute.m_22109_(SPEED_BOOSTS[i])) {
				attribute.m_22130_(SPEED_BOOSTS[i]);
			}
		}
	}

	@Override
	public void refresh(ItemStack stack, Player player) {
		// Unequip runs first, so the pass over all four entries happens before the current level's
		// entry is added; at level 2 the last call adds SPEED_BOOSTS[2].
		this.onUnequip(stack, player);
		this.onEquip(stack, player);
	}
}
