/*
 * Adjusts player armour values and boss dismount positions. getArmorValue acts for a player in a
 * sky dimension who hasn't completed progression. It subtracts a per-piece amount for each armour
 * piece that isn't a SkyArmorItem, skipping leather, gold and turtle materials.
 * shouldRepositionDismount moves a rider beside an ArachnarchEntity mount and returns true.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.items.SkyArmorItem;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LivingEntityHooks
{
	public static int getArmorValue(int original, LivingEntity entity)
	{
		if (entity instanceof Player player)
		{
			if (player != null && SkiesDimensions.inSkyDimension(entity))
			{
				// If the SkiesPlayer capability is absent, the fallback supplier returns original
				// unchanged.
				return SkiesPlayer.getIfPresent(player, skyPlayer ->
				{
					if (!EntityUtil.hasPlayerCompletedProgression(skyPlayer))
					{
						int oldVal = original;
						int newVal = 0;

						for (ItemStack armor : player.m_6168_())
						{
							if (!(armor.m_41720_() instanceof SkyArmorItem))
							{
								Item item = armor.m_41720_();
								if (item instanceof ArmorItem armorItem)
								{
									ArmorMaterial material = armorItem.m_40401_();

									if (material == ArmorMaterials.LEATHER || material == ArmorMaterials.GOLD || material == ArmorMaterials.TURTLE)
										continue;

									// Each counted piece adds half its m_7365_ value clamped to
									// 2..4, so 6 gives 3, 1 gives 2 and 10 gives 4.
									newVal += Math.max(2, Math.min(4, material.m_7365_(armorItem.m_40402_()) / 2));
								}
							}
						}

						// With original 12 and newVal 7 the result is 5, and because newVal must
						// be smaller, this branch never returns zero or less.
						if (oldVal > 1 && newVal < oldVal)
							return oldVal - newVal;

					}
					return original;
				}, () -> original);
			}
		}

		return original;
	}

	public static boolean shouldRepositionDismount(LivingEntity rider, Entity mount)
	{
		if (mount instanceof ArachnarchEntity boss)
		{
			Vec3 vec3d = boss.m_20252_(1.0F);
			// The rider lands 3 times boss.m_20252_(1.0F)'s x and z away. Vertically it sits at
			// m_20186_ plus m_6049_, plus a cosine of f_19797_ * 0.1 scaled by 0.05 and 1.4 above.
			// When ceiling-locked the cosine is negated and the offset is 1.2 below instead.
			rider.m_6021_(boss.m_20185_() + vec3d.f_82479_ * 3.0D, boss.m_20186_() + rider.m_6049_() + (boss.isCeilingLocked() ? -Mth.m_14089_((float) boss.f_19797_ * 0.1F) : Mth.m_14089_((float) boss.f_19797_ * 0.1F)) * 0.05D + (boss.isCeilingLocked() ? -1.2F : 1.4D), boss.m_20189_() + vec3d.f_82481_ * 3.0D);
			return true;
		}

		return false;
	}
}
