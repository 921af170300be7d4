/*
 * Protects a wearer for whom m_20094_ is above 0. onHit halves damage when m_21223_ is low, and
 * from functional level 3 upward serverTick removes harmful effects.
 */
package com.zalrovia.blue_skies.items.arcs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public class LifeArcItem extends ArcItem {
	public LifeArcItem(int arcId) {
		super(arcId, "life", new Item.Properties().m_41491_(null).m_41487_(1));
	}

	@Override
	public void serverTick(ItemStack stack, ServerPlayer player) {
		if (player.m_20094_() > 0 && this.getFunctionalLevel(stack, player) >= 3 && player.f_19797_ % 60 == 0) {
			// Runs every 60 ticks and walks a copy, so m_21195_ cannot alter the collection being
			// iterated.
			List<MobEffectInstance> effects = new ArrayList<>(player.m_21220_());
			effects.forEach(effect -> {
				if (effect.m_19544_().m_19483_().equals(MobEffectCategory.HARMFUL))
					player.m_21195_(effect.m_19544_());
			});
		}
	}

	@Override
	public void onHit(ItemStack stack, Player player, LivingDamageEvent event) {
		int level = this.getFunctionalLevel(stack, player);
		// Levels 0, 1, and 2 or higher give thresholds of 4, 8 and 12. At level 1 with m_21223_ at
		// 6, a hit of 10 becomes 5.
		float reductionHealth = level == 0 ? 4 : level == 1 ? 8 : 12;
		if (player.m_20094_() > 0 && player.m_21223_() <= reductionHealth)
			event.setAmount(event.getAmount() / 2.0F);
	}
}
