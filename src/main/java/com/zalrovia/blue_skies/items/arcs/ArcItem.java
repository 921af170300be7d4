/*
 * Base item for arcs: arcId chooses its name colour and equip sound, and its ability name forms
 * tooltip translation keys. Right-clicking moves a copy into the first empty slot of the player's
 * arc inventory, calls onEquip and syncs to the client. The functional level is the stored level
 * plus one when a runic arc shares the arc inventory with this stack, capped at getMaxLevel; it
 * drives the tooltip, m_5812_ and subclass behaviour. The tick, equip, unequip, refresh and hit
 * hooks do nothing here, so subclasses override them.
 */
package com.zalrovia.blue_skies.items.arcs;

import com.google.common.collect.Sets;
import com.zalrovia.blue_skies.capability.ArcInventory;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.items.SkiesItemGroups;
import com.zalrovia.blue_skies.items.util.ColoredNameItem;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public class ArcItem extends ColoredNameItem implements IArcItem
{
	/**
	 * Chooses the name colour in the constructor and the equip sound in m_7203_; ids 0 to 6 have
	 * their own values, and any other id gets a default.
	 */
	private final int arcId;
	/**
	 * Forms the key gui.blue_skies.item.ability.<ability>.<level>; the value "missing" selects a
	 * single placeholder key instead.
	 */
	private final String ability;

	public ArcItem(int slotId)
	{
		// Only the slot id is given, so the ability is the "missing" placeholder.
		this(slotId, "missing");
	}

	public ArcItem(int arcId, String ability)
	{
		// The default properties put the item in the MISC tab and apply m_41487_(1); subclasses
		// such as AquaticArcItem pass their own.
		this(arcId, ability, new Properties().m_41491_(SkiesItemGroups.MISC).m_41487_(1));
	}

	public ArcItem(int arcId, String ability, Properties props)
	{
		super(getColorFromType(arcId), props);

		this.ability = ability;
		this.arcId = arcId;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		ItemStack stack = player.m_21120_(hand);

		return SkiesPlayer.getIfPresent(player, skiesPlayer ->
		{
			// Equipping goes ahead only if the player holds no arc of this kind yet; otherwise, or
			// if every slot is filled, the call fails and the stack is kept.
			if (stack.m_41720_() instanceof IArcItem && !skiesPlayer.getArcInventory().hasArc((IArcItem) stack.m_41720_()))
			{
				for (int slot = 0; slot < skiesPlayer.getArcInventory().m_6643_(); slot++)
					if (skiesPlayer.getArcInventory().m_8020_(slot).m_41619_())
					{
						// A copy is stored before the held count is set to 0, because zeroing
						// first would put an empty stack in the slot.
						skiesPlayer.getArcInventory().m_6836_(slot, stack.m_41777_());
						((IArcItem) stack.m_41720_()).onEquip(stack, player);
						stack.m_41764_(0);
						// The change is sent to the client right after equipping; the method
						// returns at the first empty slot, so only one slot is filled.
						skiesPlayer.syncDataToClient();

						player.m_5496_(this.getEquipSound(this.arcId), 1.0f, 1.0f);

						return InteractionResultHolder.m_19090_(stack);
					}
			}

			return InteractionResultHolder.m_19100_(stack);
		}, () -> InteractionResultHolder.m_19100_(stack));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> lore, TooltipFlag flag)
	{
		if (stack.m_41720_() == SkiesItems.aquatic_arc || stack.m_41720_() == SkiesItems.life_arc || stack.m_41720_() == SkiesItems.runic_arc)
		{
			lore.add(StringUtil.UNFINISHED);
		}

		// The level shown in the tooltip depends on the local client player's arc inventory.
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;

		int level = getFunctionalLevel(stack, player);

		Component abilityLabel = (new TranslatableComponent("gui.blue_skies.item.ability")).m_130940_(ChatFormatting.GREEN);
		Component itemAbility;

		if (((ArcItem) stack.m_41720_()).ability.equals("missing"))
			itemAbility = new TranslatableComponent(String.format("gui.blue_skies.item.ability.missing"));
			else
				itemAbility = new TranslatableComponent(String.format("gui.blue_skies.item.ability.%s.%s", ((ArcItem) stack.m_41720_()).ability, level));

		// The outer component uses "%s: %s" as its format and fills it with the green label and
		// the ability text.
		lore.add(new TranslatableComponent("%s: %s", abilityLabel, itemAbility));

		// With a max level of 0, no rarity line is shown.
		if (this.getMaxLevel() > 0)
		{
			Component rarityLabel = (new TranslatableComponent("gui.blue_skies.item.rarity")).m_130940_(ChatFormatting.LIGHT_PURPLE);
			Component itemRarity = new TranslatableComponent(String.format("gui.blue_skies.item.rarity.%s", level));

			// This repeats the runic check from getFunctionalLevel to decide whether to name the
			// runic arc.
			Boolean hasRunic = SkiesPlayer.getIfPresent(player, skyPlayer ->
			{
				ArcInventory inv = skyPlayer.getArcInventory();
				return inv.m_18949_(Sets.newHashSet(new Item[] { SkiesItems.runic_arc })) && inv.getStacks().contains(stack);
			}, () -> false);

			// The runic arc's name is added in parentheses only while it is raising the level,
			// that is, while the stored level is below the maximum. Example: stored level 1 with a
			// runic arc shows rarity 2 followed by that name.
			if (hasRunic && this.getLevel(stack) < this.getMaxLevel())
				lore.add(new TranslatableComponent("%s: %s (%s)", rarityLabel, itemRarity, SkiesItems.runic_arc.m_7626_(new ItemStack(SkiesItems.runic_arc)).getString()));
				else
					lore.add(new TranslatableComponent("%s: %s", rarityLabel, itemRarity));
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack stack)
	{
		Minecraft mc = Minecraft.m_91087_();
		// This reads as (functional level equals max and max is above 0) or the parent result;
		// with max 3, a stack stored at level 2 returns true only while a runic arc boosts it.
		return this.getFunctionalLevel(stack, mc.f_91074_) == getMaxLevel() && getMaxLevel() > 0 || super.m_5812_(stack);
	}

	@Override
	public int getMaxLevel()
	{
		// The cap used by the runic bonus, the tooltip and the creative listing; subclasses may
		// override it.
		return 3;
	}

	@Override
	public int getFunctionalLevel(ItemStack stack, Player player)
	{
		int level = this.getLevel(stack);
		Boolean hasRunic = SkiesPlayer.getIfPresent(player, skyPlayer ->
		{
			ArcInventory inv = skyPlayer.getArcInventory();
			return inv.m_18949_(Sets.newHashSet(new Item[] { SkiesItems.runic_arc })) && inv.getStacks().contains(stack);
		}, () -> false);

		// The bonus is added at most once and never past the cap: stored 2 with a runic arc gives
		// 3, stored 3 stays 3, and a stack with no runic arc beside it keeps its stored level.
		if (level < this.getMaxLevel() && hasRunic)
			level++;

		return level;
	}

	@Override
	public boolean m_41470_()
	{
		// Paired with getContainerItem below.
		return true;
	}

	@Override
	public ItemStack getContainerItem(ItemStack itemStack)
	{
		// Returns a copy of the same stack, so the arc is left behind with its tag rather than
		// used up.
		return itemStack.m_41777_();
	}

	@Override
	public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> stacks)
	{
		// For tab f_40754_, one stack is listed for each level from 0 to getMaxLevel minus one, so
		// the default max of 3 gives levels 0, 1 and 2; an item with max 0 gets one plain stack.
		if (group == CreativeModeTab.f_40754_)
		{
			for (int level = 0; level < this.getMaxLevel(); level++)
			{
				ItemStack stack = new ItemStack(this);
				this.setLevel(stack, level);
				stacks.add(stack);
			}
			if (this.getMaxLevel() == 0)
				stacks.add(new ItemStack(this));
		}
		else
		{
			super.m_6787_(group, stacks);
		}
	}

	private static ChatFormatting getColorFromType(int dungeonTypeIn)
	{
		// Ids 0 to 6 each map to a colour; any other id, including a negative one, gives white.
		switch (dungeonTypeIn)
		{
		case 0:
			return ChatFormatting.DARK_AQUA;
		case 1:
			return ChatFormatting.GRAY;
		case 2:
			return ChatFormatting.GREEN;
		case 3:
			return ChatFormatting.LIGHT_PURPLE;
		case 4:
			return ChatFormatting.BLUE;
		case 5:
			return ChatFormatting.RED;
		case 6:
			return ChatFormatting.GOLD;
		default:
			return ChatFormatting.WHITE;
		}
	}

	private SoundEvent getEquipSound(int id)
	{
		// Uses the same ids as the colours; an unknown id gets a vanilla sound.
		switch (id)
		{
		case 0:
			return SkiesSounds.ITEM_ETHEREAL_ARC_EQUIP;
		case 1:
			return SkiesSounds.ITEM_DUSK_ARC_EQUIP;
		case 2:
			return SkiesSounds.ITEM_NATURE_ARC_EQUIP;
		case 3:
			return SkiesSounds.ITEM_POISON_ARC_EQUIP;
		case 4:
			return SkiesSounds.ITEM_AQUATIC_ARC_EQUIP;
		case 5:
			return SkiesSounds.ITEM_LIFE_ARC_EQUIP;
		case 6:
			return SkiesSounds.ITEM_RUNIC_ARC_EQUIP;
		default:
			return SoundEvents.f_11675_;
		}
	}

	/**
	 * No-op by default; subclasses override it to act on server ticks, as AquaticArcItem does.
	 */
	@Override
	public void serverTick(ItemStack stack, ServerPlayer player)
	{}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientTick(ItemStack stack, LocalPlayer player)
	{}

	/**
	 * Called from m_7203_ after the arc enters the arc inventory; it does nothing here.
	 */
	@Override
	public void onEquip(ItemStack stack, Player player)
	{}

	@Override
	public void onUnequip(ItemStack stack, Player player)
	{}

	/**
	 * Does nothing here; AquaticArcItem uses it to remove and reapply its modifier.
	 */
	@Override
	public void refresh(ItemStack stack, Player player)
	{}

	/**
	 * No-op by default, for subclasses that react to damage events.
	 */
	@Override
	public void onHit(ItemStack stack, Player player, LivingDamageEvent event)
	{}
}
