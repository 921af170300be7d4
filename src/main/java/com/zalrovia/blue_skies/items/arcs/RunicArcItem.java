/*
 * Has no levels of its own. On both equip and unequip, it asks the player's arc inventory to run
 * refreshArcs.
 */
package com.zalrovia.blue_skies.items.arcs;

import com.zalrovia.blue_skies.capability.SkiesPlayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RunicArcItem extends ArcItem {
	public RunicArcItem(int slotId) {
		super(slotId, "runic", new Item.Properties().m_41491_(null).m_41487_(1));
	}

	@Override
	public int getMaxLevel() {
		// With 0, the bounds in setLevel are 0 and 0.
		return 0;
	}

	@Override
	public void onEquip(ItemStack stack, Player player) {
		this.refreshOthers(stack, player);
	}

	@Override
	public void onUnequip(ItemStack stack, Player player) {
		this.refreshOthers(stack, player);
	}

	private void refreshOthers(ItemStack stack, Player player) {
		SkiesPlayer.ifPresent(player, skiesPlayer -> {
			skiesPlayer.getArcInventory().refreshArcs(player);
		});
	}
}
