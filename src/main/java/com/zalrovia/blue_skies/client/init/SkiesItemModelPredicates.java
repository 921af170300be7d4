/*
 * Registers item model properties so item models can switch appearance from live state: use
 * progress, blocking or throwing, cooldown flags, trophy tier and astrolabe readiness. init()
 * feeds each item or item set into small helpers, and each helper registers one lambda under a
 * property name. Every lambda returns a float that model files compare against; most return 0 or
 * 1, while the use-duration value is fractional and the trophy value is a tier ordinal.
 */
package com.zalrovia.blue_skies.client.init;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.items.tools.AstrolabeItem;
import com.zalrovia.blue_skies.items.tools.weapons.InfusedArcSwordItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class SkiesItemModelPredicates
{
	public static void init()
	{
		ImmutableSet<Item> spears = ImmutableSet.of(SkiesItems.bluebright_spear, SkiesItems.starlit_spear, SkiesItems.frostbright_spear, SkiesItems.lunar_spear, SkiesItems.dusk_spear, SkiesItems.maple_spear, SkiesItems.soulbound_spear);
		spears.forEach(spear -> createActivePredicate(spear, "throwing"));
		
		createActivePredicate(SkiesItems.moonstone_shield, "blocking");
		createActivePredicate(SkiesItems.spike_shield, "blocking");
		
		createActivePredicate(SkiesItems.venom_sac, "pulling");
		// The venom sac gets both a 0/1 "pulling" flag and a fractional "pull" value, so its model
		// can pick stages from use progress.
		createUseDurationPredicate(SkiesItems.venom_sac, "pull", 20);

		createChargedPredicate(SkiesItems.crushing_hammer, "charged", 20);

		ImmutableSet<Item> arcTierItems = ImmutableSet.of(SkiesItems.ethereal_arc, SkiesItems.dusk_arc, SkiesItems.nature_arc, SkiesItems.poison_arc, SkiesItems.aquatic_arc, SkiesItems.life_arc, SkiesItems.runic_arc);
		arcTierItems.forEach(arc -> createCooldownPredicate(arc, "drained"));
		createInfusedArcSwordPredicate(SkiesItems.infused_arc_sword, "drained");

		createTrophyPredicate(SkiesBlocks.summoner_trophy, SkiesBlocks.alchemist_trophy, SkiesBlocks.starlit_crusher_trophy, SkiesBlocks.arachnarch_trophy);

		createAstrolabePredicate(SkiesItems.astrolabe, "can_use");
	}

	private static void createChargedPredicate(Item item, String predicateName, int maxUseTime)
	{
		// Returns 1 once the stack's duration value minus the entity's remaining count reaches
		// maxUseTime, the same difference the pull predicate divides. The entity value is compared
		// to the stack with ==, so only this exact stack instance matches and another stack of the
		// same item reads 0.
		ItemProperties.register(item, new ResourceLocation(predicateName), (stack, world, entity, num) -> entity != null && entity.m_21211_() == stack && entity.m_21212_() <= stack.m_41779_() - maxUseTime ? 1.0F : 0.0F);
	}

	private static void createUseDurationPredicate(Item item, String predicateName, int maxUseTime)
	{
		// Progress is (duration minus remaining) / maxUseTime with no clamp: with maxUseTime 20, a
		// difference of 10 gives 0.5 and a difference of 30 gives 1.5.
		ItemProperties.register(item, new ResourceLocation(predicateName), (stack, world, entity, num) -> entity != null && entity.m_21211_() == stack ? (float) (stack.m_41779_() - entity.m_21212_()) / (float) maxUseTime : 0.0F);
	}

	private static void createActivePredicate(Item item, String predicateName)
	{
		ItemProperties.register(item, new ResourceLocation(predicateName), (stack, world, entity, num) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
	}

	private static void createCooldownPredicate(Item item, String predicateName)
	{
		// Non-player entities, including a null holder, always read 0.
		ItemProperties.register(item, new ResourceLocation(predicateName), (stack, world, entity, num) -> entity != null && entity instanceof Player && ((Player) entity).m_36335_().m_41519_(stack.m_41720_()) ? 1.0F : 0.0F);
	}

    private static void createInfusedArcSwordPredicate(Item item, String predicateName)
	{
		ItemProperties.register(item, new ResourceLocation(predicateName), (stack, world, entity, num) -> 
		{
			// The entity is never consulted, so this value also shows for stacks with no holder;
			// the instanceof check limits the cooldown lookup to infused arc sword stacks.
			if(stack.m_41720_() instanceof InfusedArcSwordItem)
			{
				if(InfusedArcSwordItem.getInfusedCooldown(stack) > 0)
					return 1.0F;
			}
			return 0.0F;
		});
	}

    private static void createTrophyPredicate(Block... blocks)
	{
		for(Block b : blocks)
		{
			// Every trophy's item shares the "tier" property. A stack without a tag reads 0;
			// otherwise the tier string from BlockStateTag is mapped through
			// TrophyBlock.Tier.from, and its ordinal becomes the value, so ordinal 2 yields 2.0.
			ItemProperties.register(b.m_5456_(), new ResourceLocation("tier"), (stack, world, entity, num) -> 
			{
				CompoundTag tag = stack.m_41783_();
				if(tag != null)
				{
					CompoundTag stateTag = tag.m_128469_("BlockStateTag");
					String tier = stateTag.m_128461_("tier");
					return TrophyBlock.Tier.from(tier).ordinal();
				}
				return 0.0F;
			});
		}
	}

	private static void createAstrolabePredicate(Item item, String predicateName)
	{
		// Reads 1 only when the teleport cooldown is exactly 0 and AstrolabeItem.isWithinDistance
		// accepts this stack, entity and world; any other cooldown value reads 0.
		ItemProperties.register(item, new ResourceLocation(predicateName), (stack, world, entity, num) -> AstrolabeItem.getTeleportCooldown(stack) == 0 && AstrolabeItem.isWithinDistance(stack, entity, world) ? 1.0F : 0.0F);
	}
}
