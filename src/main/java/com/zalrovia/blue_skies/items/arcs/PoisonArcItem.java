/*
 * Raises Attributes.f_22281_ by a flat amount while the wearer has DEADLY_VENOM or
 * MobEffects.f_19614_. serverTick adds the modifier for the functional level while either effect
 * is present, and removes all four once neither is. onUnequip also removes all four. onEquip does
 * nothing, so the boost is applied by serverTick on the next tick.
 */
package com.zalrovia.blue_skies.items.arcs;

import com.zalrovia.blue_skies.registries.SkiesEffects;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PoisonArcItem extends ArcItem {
	/**
	 * Indexed by functional level with ADDITION: 1.0 at level 0 up to 4.0 at level 3. The fixed
	 * UUIDs let later calls find the entries again.
	 */
	private static final AttributeModifier[] DAMAGE_BOOSTS = new AttributeModifier[] {
			new AttributeModifier(UUID.fromString("f785f3aa-eea3-42e4-97a0-5271490e0b94"), "poison_damage_1", 1.0D, AttributeModifier.Operation.ADDITION),
			new AttributeModifier(UUID.fromString("5752252b-ed14-4e03-b149-7e05c43152ed"), "poison_damage_2", 2.0D, AttributeModifier.Operation.ADDITION),
			new AttributeModifier(UUID.fromString("f24a19fe-2893-4372-a5b3-11b5d571a7d7"), "poison_damage_3", 3.0D, AttributeModifier.Operation.ADDITION),
			new AttributeModifier(UUID.fromString("948033ce-317c-4d6a-bb14-1ef306ebe88e"), "poison_damage_4", 4.0D, AttributeModifier.Operation.ADDITION) };

	public PoisonArcItem(int slotId) {
		super(slotId, "poison");
	}

	@Override
	public void onEquip(ItemStack stack, Player player) {
	}

	@Override
	public void onUnequip(ItemStack stack, Player player) {
		AttributeInstance attribute = player.m_21051_(Attributes.f_22281_);
		for (int i = 0; i < DAMAGE_BOOSTS.length; i++) {
			if (attribute.m_22109_(DAMAGE_BOOSTS[i])) {
				attribute.m_22130_(DAMAGE_BOOSTS[i]);
			}
		}
	}

	@Override
	public void serverTick(ItemStack stack, ServerPlayer player) {
		AttributeInstance attribute = player.m_21051_(Attributes.f_22281_);

		// This is checked every tick, so the boost is added on the tick either effect appears and
		// cleared on the tick neither remains.
		boolean isPoisoned = player.m_21124_(SkiesEffects.DEADLY_VENOM) != null || player.m_21124_(MobEffects.f_19614_) != null;
		int level = this.getFunctionalLevel(stack, player);
		if (isPoisoned) {
			// m_22118_ runs only when m_22109_ is false for the level's entry.
			if (!attribute.m_22109_(PoisonArcItem.DAMAGE_BOOSTS[level]))
				attribute.m_22118_(PoisonArcItem.DAMAGE_BOOSTS[level]);
		} else {
			for (int i = 0; i < DAMAGE_BOOSTS.length; i++) {
				if (attribute.m_22109_(DAMAGE_BOOSTS[i])) {
					attribute.m_22130_(DAMAGE_BOOSTS[i]);
				}
			}
		}
	}
}
