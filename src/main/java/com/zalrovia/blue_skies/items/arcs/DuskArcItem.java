/*
 * Drives a hidden state for the wearer from a set of player checks and mirrors it to clients.
 * serverTick runs its checks only while m_21124_(MobEffects.f_19609_) is null and m_5833_ is
 * false. It recomputes invisCondition, and when that differs from m_20145_ it calls m_6842_ and
 * sends a SetInvisiblePacket. onUnequip resets m_6842_ to false and clears the SkiesPlayer full
 * dusk flag.
 */
package com.zalrovia.blue_skies.items.arcs;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.SetInvisiblePacket;
import com.zalrovia.blue_skies.network.s_to_c.SpawnParticlePacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DuskArcItem extends ArcItem {
	public DuskArcItem(int slotId) {
		super(slotId, "dusk");
	}

	@Override
	public void serverTick(ItemStack stack, ServerPlayer player) {
		if (player.m_21124_(MobEffects.f_19609_) == null && !player.m_5833_()) {
			boolean invisCondition = player.m_6144_() && !player.m_6069_() && !player.m_6067_() && !player.m_21255_() && !player.m_20142_();
			// Packets go out only on a change, not on every tick. Flag 0 goes to the wearer, and
			// flag 1 goes to every client in f_19853_ only when hasEmpoweredDusk holds.
			if (invisCondition != player.m_20145_()) {
				player.m_6842_(invisCondition);
				PacketHandler.sendToClient(new SetInvisiblePacket(invisCondition, (byte) 0, Player.m_36198_(player.m_36316_())), player);
				SkiesPlayer.ifPresent(player, skiesPlayer -> {
					if (skiesPlayer.getArcInventory().hasEmpoweredDusk(player)) {
						skiesPlayer.setFullDuskInvis(invisCondition);
						PacketHandler.sendToAllClients(new SetInvisiblePacket(invisCondition, (byte) 1, Player.m_36198_(player.m_36316_())), player.f_19853_);
					}
				});
			}

			if (invisCondition && player.m_20145_()) {
				// Level 0 sends a particle packet on about 30% of ticks and level 1 on about 10%;
				// any other level falls through and sends none.
				switch (this.getFunctionalLevel(stack, player)) {
					case 0:
						if (player.m_183503_().m_5822_().nextFloat() < 0.3)
							PacketHandler.sendToAllClients(new SpawnParticlePacket((byte) 1, player.m_20182_()), player.f_19853_);
						break;
					case 1:
						if (player.m_183503_().m_5822_().nextFloat() < 0.1)
							PacketHandler.sendToAllClients(new SpawnParticlePacket((byte) 1, player.m_20182_()), player.f_19853_);
						break;
				}

			}
		}
	}

	@Override
	public void onUnequip(ItemStack stack, Player player) {
		player.m_6842_(false);
		SkiesPlayer.ifPresent(player, skiesPlayer -> {
			skiesPlayer.setFullDuskInvis(false);
		});
	}

	/**
	 * Applies the same checks as serverTick as one static test that needs no item or stack.
	 */
	public static boolean shouldBeInvisible(Player player) {
		return player.m_6144_() && player.m_21124_(MobEffects.f_19609_) == null && !player.m_6069_() && !player.m_6067_() && !player.m_21255_() && !player.m_20142_() && !player.m_5833_();
	}
}
