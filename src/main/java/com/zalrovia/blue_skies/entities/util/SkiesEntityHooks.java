/*
 * Static damage adjusters that lower a player's damage in a sky dimension until the player's
 * SkiesPlayer capability shows progression completed. nerfDamage reads the direct source (m_7640_)
 * and cuts only hits from weapons outside the blue_skies namespace that PlayerHooks.isNerfableTool
 * accepts. nerfIndirectDamage reads m_7639_ and caps by the namespace of the source entity's type.
 * Both use the reduced value and log an error when the capability is absent, and they return the
 * amount unchanged for any other source.
 */
package com.zalrovia.blue_skies.entities.util;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.asm_hooks.PlayerHooks;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SkiesEntityHooks
{
	public static float nerfDamage(DamageSource source, float amount)
	{
		if (source.m_7640_() instanceof Player player)
			if (SkiesDimensions.inSkyDimension(player))
			{
				// The reduced hit is 30% of the amount, capped at 7: 10 becomes 3, and 30 becomes
				// 7 rather than 9.
				float def = Math.min(7.0F, amount * 0.3F);

				ItemStack weapon = player.m_21205_();

				return SkiesPlayer.getIfPresent(player, skyPlayer ->
				{
					// All four tests must pass for the cut: progression not completed, weapon item
					// outside the blue_skies namespace, m_21133_ for Attributes.f_22281_ above 1,
					// and isNerfableTool accepting the stack. Otherwise the full amount goes
					// through.
					if (!EntityUtil.hasPlayerCompletedProgression(skyPlayer) && !weapon.m_41720_().getRegistryName().m_135827_().equals("blue_skies") && player.m_21133_(Attributes.f_22281_) > 1)
						if (PlayerHooks.isNerfableTool(weapon, null))
						{
							// Shows the player a translation key rather than literal text whenever
							// a hit is reduced.
							player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.invalid_weapon"), true);
							return def;
						}

					return amount;
				}, () -> {
					// A missing capability is treated like incomplete progression, so the reduced
					// value is returned.
					BlueSkies.LOGGER.error("Blue Skies' player capability wasn't present for {} when trying to do damage progression checks. This should be reported if happening consistently!", player.m_142081_().toString());
					return def;
				});
			}

		return amount;
	}

	/**
	 * As with nerfDamage, only damage caused by a Player in a sky dimension can be capped, at 5,
	 * so 8 becomes 5 and 3 stays 3. Everything else passes through unchanged.
	 */
	public static float nerfIndirectDamage(DamageSource source, float amount)
	{
		// Computed before any check so the lambda and the missing-capability fallback share one
		// value.
		float def = Math.min(5.0F, amount);

		if (source.m_7639_() != null && source.m_7639_() instanceof Player player)
			if (SkiesDimensions.inSkyDimension(source.m_7639_()))
			{
				// The name comes from the direct source's entity type, while the player and
				// dimension checks use m_7639_.
				ResourceLocation name = source.m_7640_().m_6095_().getRegistryName();

				return SkiesPlayer.getIfPresent(player, skyPlayer ->
				{
					// A null registry name counts as foreign, so it is capped like any type
					// outside blue_skies.
					if (!EntityUtil.hasPlayerCompletedProgression(skyPlayer) && (name == null || (name != null && !name.m_135827_().equals("blue_skies"))))
						return def;

					return amount;
				}, () -> {
					BlueSkies.LOGGER.error("Blue Skies' player capability wasn't present for {} when trying to do indirect damage progression checks. This should be reported if happening consistently!", player.m_142081_().toString());
					return def;
				});
			}

		return amount;
	}
}
