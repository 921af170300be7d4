/*
 * Keeps a nature health pool in SkiesPlayer. onEquip starts it at 1 when it is 0, serverTick adds
 * one point every 200 ticks while m_21225_ is null, and onUnequip clears it.
 */
package com.zalrovia.blue_skies.items.arcs;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class NatureArcItem extends ArcItem {
	public NatureArcItem(int arcId) {
		super(arcId, "nature");
	}

	@Override
	public void serverTick(ItemStack stack, ServerPlayer player) {
		SkiesPlayer.ifPresent(player, skiesPlayer -> {
			int regenRate = 200;
			if (player.f_19797_ % regenRate == 0) {
				if (player.m_21225_() == null) {
					// The cap is (level + 1) * 2, so level 0 caps at 2 and level 2 caps at 6.
					float maxHealth = (this.getFunctionalLevel(stack, player) + 1) * 2;
					float currentHealth = skiesPlayer.getNatureHealth();
					if (currentHealth < maxHealth)
						skiesPlayer.setNatureHealth(Math.min(currentHealth + 1, maxHealth));
				}
			}
		});

	}

	@Override
	public void onUnequip(ItemStack stack, Player player) {
		SkiesPlayer.ifPresent(player, skiesPlayer -> {
			// The pool is cleared only when no nature_arc remains in the arc inventory.
			if (!skiesPlayer.getArcInventory().hasArc(SkiesItems.nature_arc))
				skiesPlayer.setNatureHealth(0);
		});
	}

	@Override
	public void onEquip(ItemStack stack, Player player) {
		SkiesPlayer.ifPresent(player, skiesPlayer -> {
			if (skiesPlayer.getNatureHealth() == 0) {
				skiesPlayer.setNatureHealth(1);
			}
		});
	}
}
