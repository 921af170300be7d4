/*
 * Item that, when used, spawns the drops of a loot table named in its stack tag at the player's
 * position. setLootTable stores the id as a string under "LootTable" and getLootTable reads it
 * back; the use handler, the tooltip and BossLootBagItem depend on this pair. Use first empties
 * the hand unless m_150110_().f_35937_ is true, and rolls the table only when world.f_46443_ is
 * false. A missing id logs an error and fails. Creative listings add rarity-tagged stacks through
 * IRarityItem.
 */
package com.zalrovia.blue_skies.items;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.items.util.IRarityItem;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LootBagItem extends Item implements IRarityItem
{

	public LootBagItem(Item.Properties properties)
	{
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		ItemStack stack = player.m_21120_(hand);
		// The tag is captured before the hand may be emptied, so the error branch can still log
		// it.
		CompoundTag stackNbt = stack.m_41783_();

		// Replacing the hand with ItemStack.f_41583_ leaves the local stack pointing at the
		// original, so its loot table is still read below. This happens before the id check, so
		// the hand is emptied on the error path too.
		if (!player.m_150110_().f_35937_)
			player.m_21008_(hand, ItemStack.f_41583_);

		ResourceLocation lootTableLocation = this.getLootTable(stack);

		if (lootTableLocation != null)
		{
			if (!world.f_46443_)
			{
				// Fetches the table by id through m_142572_().m_129898_() and builds the context
				// with only the f_81410_ parameter set. Each generated stack becomes an ItemEntity
				// at the player's x, y, z.
				LootTable lootTable = world.m_142572_().m_129898_().m_79217_(lootTableLocation);
				LootContext.Builder lootContext = new LootContext.Builder((ServerLevel) world);
				LootContext ctx = lootContext.m_78975_(LootContextParamSets.f_81410_);

				lootTable.m_79129_(ctx).forEach(item -> world.m_7967_(new ItemEntity(world, player.m_20185_(), player.m_20186_(), player.m_20189_(), item)));

				// Pitch is nextFloat() * 0.1 + 1.0, which lies in [1.0, 1.1); a draw of 0.5 gives
				// 1.05.
				world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SkiesSounds.ITEM_BAG_OPEN, SoundSource.BLOCKS, 1F, world.f_46441_.nextFloat() * 0.1F + 1.0F);
				player.m_5496_(SoundEvents.f_11675_, 1.0F, 1.0F);
				player.m_36246_(Stats.f_12982_.m_12902_(this));
			}

			// Both sides return the same holder, built with world.m_5776_() as its second
			// argument.
			return InteractionResultHolder.m_19092_(stack, world.m_5776_());
		}
		else
		{
			BlueSkies.LOGGER.error("Tag not valid: {}", stackNbt);
			return InteractionResultHolder.m_19100_(stack);
		}
	}

	@Nullable
	public ResourceLocation getLootTable(ItemStack stack)
	{
		// Returns null if the stack has no tag or the stored string is empty. Otherwise it parses
		// the string, so an id written by setLootTable comes back equal to it.
		CompoundTag nbt = stack.m_41783_();

		if (nbt != null)
		{
			String lootTable = nbt.m_128461_("LootTable");

			if (!lootTable.isEmpty())
				return new ResourceLocation(lootTable);
		}

		return null;
	}

	public void setLootTable(ItemStack stack, ResourceLocation table)
	{
		// Writes the id's toString under the same "LootTable" key that getLootTable reads.
		CompoundTag nbt = stack.m_41784_();
		nbt.m_128359_("LootTable", table.toString());
	}

	/**
	 * Lists every rarity through fillItemCategoryWithRarity in the f_40754_ tab, and one
	 * COMMON-tagged stack in other tabs accepted by m_41389_. Neither path sets a loot table here.
	 */
	@Override
	public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> stacks)
	{
		if (group == CreativeModeTab.f_40754_)
		{
			this.fillItemCategoryWithRarity(group, stacks, this);
		}
		else if (this.m_41389_(group))
		{
			ItemStack stack = new ItemStack(this);
			this.setRarityTag(stack, IRarityItem.SkiesRarity.COMMON);
			stacks.add(stack);
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> lore, TooltipFlag flag)
	{
		// Rarity text comes first. The loot table id is added in gray italic only when one is set
		// and flag.m_7050_() is true.
		this.addRarityText(stack, lore);

		if (this.getLootTable(stack) != null && flag.m_7050_())
			lore.add(new TextComponent(this.getLootTable(stack).toString()).m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
	}
}
