/*
 * Rewrites the trade offers of qualifying villagers in the Everbright and Everdawn dimensions,
 * swapping items from Items and Blocks for ones from SkiesItems and SkiesBlocks. replaceOffers
 * works out the dimension, filters the villager, then runs a profession-specific list of replace
 * calls on each offer. Each call checks the offer's two costs and its result and swaps any slot
 * holding the old item for the new stack, keeping that slot's count. The only state is local to
 * one call: the two dimension flags and the two stick items chosen from them.
 */
package com.zalrovia.blue_skies.entities.villager;

import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesVillagers;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public class SkiesTradeModifiers
{
	/**
	 * Edits the villager's offers in place, and changes nothing unless the villager is in one of
	 * the two dimensions and its m_7141_().m_35560_() is listed in SkiesVillagers.SKIES_TYPES.
	 */
	public static void replaceOffers(Villager pEntity)
	{
		// Keys are compared by reference; every two-way choice below tests only everbright, so the
		// Everdawn variant is used whenever everbright is false.
		boolean everbright = pEntity.f_19853_.m_46472_() == SkiesDimensions.everbrightKey();
		boolean everdawn = pEntity.f_19853_.m_46472_() == SkiesDimensions.everdawnKey();

		if (!everbright && !everdawn)
			return;
		if (!SkiesVillagers.SKIES_TYPES.contains(pEntity.m_7141_().m_35560_()))
			return;

		// Handle items for crafted tools: the weaponsmith uses stick and the toolsmith uses
		// strongStick, each pair differing by dimension.
		Item stick = everbright ? SkiesItems.bluebright_stick : SkiesItems.lunar_stick;
		Item strongStick = everbright ? SkiesItems.frostbright_stick : SkiesItems.maple_stick;

		// Compared by reference with the VillagerProfession constants below; a profession matching
		// none of them leaves every offer as it was.
		VillagerProfession prof = pEntity.m_7141_().m_35571_();

		// The replace calls on one offer run in order, so a slot swapped by an earlier call is
		// compared by its new item in later calls; stacks are built inside the lambda, so each
		// offer gets fresh instances.
		pEntity.m_6616_().forEach(offer ->
		{

			// farmer
			if (prof == VillagerProfession.f_35590_)
			{
				// Example: in the Everbright an offer costing 20 of f_42405_ ends up costing 20
				// pine_fruit; in the Everdawn it costs 20 scalefruit.
				replace(offer, Items.f_42405_, everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit);
				replace(offer, Items.f_42620_, SkiesItems.winter_leaves);
				replace(offer, Items.f_42619_, SkiesItems.fiery_beans);
				replace(offer, Items.f_42732_, SkiesItems.solnut);
				replace(offer, Items.f_42406_, SkiesItems.cryo_root);
				replace(offer, Items.f_42028_, everbright ? SkiesItems.brewberry : SkiesItems.crescent_fruit);
				replace(offer, Items.f_42502_, SkiesBlocks.cherry_pie);
			}

			// fisherman
			else if (prof == VillagerProfession.f_35591_)
			{
				// The two dimensions swap different fish sets; only f_42527_, f_42531_ and
				// f_42458_ are handled in both, and each gets a different target.
				if (everbright)
				{
					replace(offer, Items.f_42527_, SkiesItems.municipal_monkfish);
					replace(offer, Items.f_42531_, SkiesItems.cooked_municipal_monkfish);
					replace(offer, Items.f_42528_, SkiesItems.grittle_flatfish);
					replace(offer, Items.f_42458_, SkiesItems.ventium_municipal_monkfish_bucket);
				}
				else
				{
					replace(offer, Items.f_42526_, SkiesItems.charscale_moki);
					replace(offer, Items.f_42530_, SkiesItems.cooked_charscale_moki);
					replace(offer, Items.f_42458_, SkiesItems.ventium_charscale_moki_bucket);
					replace(offer, Items.f_42527_, SkiesItems.horizofin_tunid);
					replace(offer, Items.f_42531_, SkiesItems.cooked_horizofin_tunid);
				}
			}

			// cartographer
			else if (prof == VillagerProfession.f_35588_)
			{
				replace(offer, Blocks.f_50185_, everbright ? SkiesBlocks.midnight_glass_pane : SkiesBlocks.crystal_glass_pane);
			}

			// librarian
			else if (prof == VillagerProfession.f_35594_)
			{
				replace(offer, Blocks.f_50078_, everbright ? SkiesBlocks.bluebright_bookshelf : SkiesBlocks.lunar_bookshelf);
			}

			// fletcher
			else if (prof == VillagerProfession.f_35592_)
			{
				replace(offer, Items.f_42398_, everbright ? SkiesItems.bluebright_stick : SkiesItems.lunar_stick);
			}

			// mason
			else if (prof == VillagerProfession.f_35595_)
			{
				// In the Everbright, f_42011_ and f_42117_ both become polished_taratite; brumble
				// and polished_brumble below are the same in both dimensions.
				replace(offer, Items.f_42460_, everbright ? SkiesBlocks.lunar_stonebrick : SkiesBlocks.turquoise_stonebrick);
				replace(offer, Items.f_41958_, everbright ? SkiesBlocks.taratite : SkiesBlocks.umber);
				replace(offer, Items.f_42011_, everbright ? SkiesBlocks.polished_taratite : SkiesBlocks.polished_umber);
				replace(offer, Items.f_42064_, everbright ? SkiesBlocks.rimestone : SkiesBlocks.cinderstone);
				replace(offer, Items.f_42117_, everbright ? SkiesBlocks.polished_taratite : SkiesBlocks.polished_cinderstone);

				replace(offer, Items.f_42170_, SkiesBlocks.brumble);
				replace(offer, Items.f_42223_, SkiesBlocks.polished_brumble);
				replace(offer, Items.f_41905_, everbright ? SkiesBlocks.turquoise_stone : SkiesBlocks.lunar_stone);
				replace(offer, Items.f_42021_, everbright ? SkiesBlocks.chiseled_turquoise_stonebrick : SkiesBlocks.chiseled_lunar_stonebrick);
			}

			// butcher
			else if (prof == VillagerProfession.f_35587_)
			{
				// raws
				replace(offer, Items.f_42581_, SkiesItems.monitor_tail);
				replace(offer, Items.f_42485_, SkiesItems.venison);
				replace(offer, Items.f_42697_, SkiesItems.grittle_flatfish);
				replace(offer, Items.f_42699_, SkiesItems.prepared_food);

				// cooked
				replace(offer, Items.f_42582_, SkiesItems.cooked_monitor_tail);
				replace(offer, Items.f_42485_, SkiesItems.cooked_venison);

				// curveball
				replace(offer, Items.f_42579_, SkiesItems.carabeef);
				replace(offer, Items.f_42780_, SkiesItems.brewberry);
			}

			// shepherd
			else if (prof == VillagerProfession.f_35597_)
			{
				replace(offer, Items.f_42574_, SkiesItems.ventium_shears);
			}

			// armorer
			else if (prof == VillagerProfession.f_35586_)
			{
				// The armorer, the weaponsmith and the toolsmith all start with this same swap,
				// chosen by dimension.
				replace(offer, Items.f_42413_, everbright ? SkiesBlocks.snowcap_mushroom : SkiesBlocks.sunstone_crystal);

				// Only the armorer picks its f_42416_ replacement by dimension; the weaponsmith
				// and the toolsmith always use aquite.
				replace(offer, Items.f_42416_, everbright ? SkiesItems.ventium_ingot : SkiesItems.horizonite_ingot);
				replace(offer, Items.f_42415_, SkiesItems.diopside_gem);
				replace(offer, Items.f_42448_, SkiesItems.ventium_lava_bucket);

				replace(offer, Items.f_42468_, SkiesItems.aquite_helmet);
				replace(offer, Items.f_42469_, SkiesItems.aquite_chestplate);
				replace(offer, Items.f_42470_, SkiesItems.aquite_leggings);
				replace(offer, Items.f_42471_, SkiesItems.aquite_boots);

				replace(offer, Items.f_42740_, SkiesItems.moonstone_shield);

				replace(offer, Items.f_42472_, SkiesItems.diopside_helmet);
				replace(offer, Items.f_42473_, SkiesItems.diopside_chestplate);
				replace(offer, Items.f_42474_, SkiesItems.diopside_leggings);
				replace(offer, Items.f_42475_, SkiesItems.diopside_boots);
			}

			// weaponsmith
			else if (prof == VillagerProfession.f_35599_)
			{
				replace(offer, Items.f_42413_, everbright ? SkiesBlocks.snowcap_mushroom : SkiesBlocks.sunstone_crystal);

				replace(offer, Items.f_42416_, SkiesItems.aquite);
				replace(offer, Items.f_42415_, SkiesItems.charoite);

				// setStickType receives a new stack each time, and replace then sets its count;
				// when it lands in the result slot, the old result's enchantment entries are
				// carried over as well.
				replace(offer, Items.f_42383_, ToolUtils.setStickType(new ItemStack(SkiesItems.aquite_sword), stick));
				replace(offer, Items.f_42386_, ToolUtils.setStickType(new ItemStack(SkiesItems.aquite_axe), stick));
				replace(offer, Items.f_42388_, ToolUtils.setStickType(new ItemStack(SkiesItems.charoite_sword), stick));
				replace(offer, Items.f_42391_, ToolUtils.setStickType(new ItemStack(SkiesItems.charoite_axe), stick));
			}

			// toolsmith
			else if (prof == VillagerProfession.f_35598_)
			{
				replace(offer, Items.f_42413_, everbright ? SkiesBlocks.snowcap_mushroom : SkiesBlocks.sunstone_crystal);

				replace(offer, Items.f_42416_, SkiesItems.aquite);
				replace(offer, Items.f_42415_, SkiesItems.diopside_gem);

				// Toolsmith tools use strongStick, and the stone tier also picks its tool item by
				// dimension.
				replace(offer, Items.f_42425_, ToolUtils.setStickType(new ItemStack(everbright ? SkiesItems.turquoise_stone_sword : SkiesItems.lunar_stone_sword), strongStick));
				replace(offer, Items.f_42427_, ToolUtils.setStickType(new ItemStack(everbright ? SkiesItems.turquoise_stone_pickaxe : SkiesItems.lunar_stone_pickaxe), strongStick));
				replace(offer, Items.f_42428_, ToolUtils.setStickType(new ItemStack(everbright ? SkiesItems.turquoise_stone_axe : SkiesItems.lunar_stone_axe), strongStick));
				replace(offer, Items.f_42426_, ToolUtils.setStickType(new ItemStack(everbright ? SkiesItems.turquoise_stone_shovel : SkiesItems.lunar_stone_shovel), strongStick));
				replace(offer, Items.f_42429_, ToolUtils.setStickType(new ItemStack(everbright ? SkiesItems.turquoise_stone_hoe : SkiesItems.lunar_stone_hoe), strongStick));

				replace(offer, Items.f_42386_, ToolUtils.setStickType(new ItemStack(SkiesItems.aquite_axe), strongStick));
				replace(offer, Items.f_42384_, ToolUtils.setStickType(new ItemStack(SkiesItems.aquite_shovel), strongStick));
				replace(offer, Items.f_42385_, ToolUtils.setStickType(new ItemStack(SkiesItems.aquite_pickaxe), strongStick));

				replace(offer, Items.f_42392_, ToolUtils.setStickType(new ItemStack(SkiesItems.diopside_hoe), strongStick));
				replace(offer, Items.f_42391_, ToolUtils.setStickType(new ItemStack(SkiesItems.diopside_axe), strongStick));
				replace(offer, Items.f_42389_, ToolUtils.setStickType(new ItemStack(SkiesItems.diopside_shovel), strongStick));
				replace(offer, Items.f_42390_, ToolUtils.setStickType(new ItemStack(SkiesItems.diopside_pickaxe), strongStick));
			}
		});
	}

	/**
	 * Wraps newItem in a new ItemStack and delegates; oldItem goes through m_5456_ here, and the
	 * stack overload applies m_5456_ again when it compares.
	 */
	private static void replace(MerchantOffer offer, ItemLike oldItem, ItemLike newItem)
	{
		replace(offer, oldItem.m_5456_(), new ItemStack(newItem));
	}

	/**
	 * Checks the first cost, then the second cost, then the result, replacing each slot whose
	 * stack is not m_41619_ and whose m_41720_ equals oldItem's; slots that do not match are left
	 * alone.
	 */
	private static void replace(MerchantOffer offer, ItemLike oldItem, ItemStack newItem)
	{
		ItemStack costA = offer.m_45358_();
		if (!costA.m_41619_() && costA.m_41720_() == oldItem.m_5456_())
		{
			// The new stack takes the matched slot's count, so a cost of 3 becomes a new cost of
			// 3.
			newItem.m_41764_(costA.m_41613_());
			offer.f_45310_ = newItem;
		}
		// The same newItem instance goes into every slot that matches, so if two slots match they
		// share one stack, whose count is that of the last slot matched.
		ItemStack costB = offer.m_45364_();
		if (!costB.m_41619_() && costB.m_41720_() == oldItem.m_5456_())
		{
			newItem.m_41764_(costB.m_41613_());
			offer.f_45311_ = newItem;
		}
		ItemStack result = offer.m_45368_();
		if (!result.m_41619_() && result.m_41720_() == oldItem.m_5456_())
		{

			newItem.m_41764_(result.m_41613_());
			// Entries that EnchantmentHelper.m_44831_ returns for the old result are applied to
			// newItem through m_41663_ before it takes the result slot.
			EnchantmentHelper.m_44831_(result).forEach(newItem::m_41663_);
			offer.f_45312_ = newItem;
		}
	}

}
