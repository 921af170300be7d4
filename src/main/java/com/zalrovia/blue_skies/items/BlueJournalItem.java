/*
 * Stack-of-one item (m_41487_(1)) that first acts as a one-time unlock and then opens
 * BlueJournalScreen. Use reads the player's SkiesPlayer data. The first use sets the used flag,
 * sends a gold message, plays two sounds and shrinks the held stack by one unless m_7500_() is
 * true. It also shows a toast under an f_46443_ check. Later uses play one sound and open the
 * screen under the same check. The tooltip adds two translated lines.
 */
package com.zalrovia.blue_skies.items;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.zalrovia.blue_skies.client.gui.toast.SkiesToast;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlueJournalItem extends Item
{

	public BlueJournalItem()
	{
		super(new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player player, InteractionHand handIn)
	{
		ItemStack stack = player.m_21120_(handIn);

		// The second lambda builds an m_19100_ holder for the stack; it is passed to getIfPresent
		// as the alternative to the first lambda.
		return SkiesPlayer.getIfPresent(player, skyPlayer ->
		{
			// Once the flag is set, later uses skip this branch and fall through to opening the
			// journal.
			if (!skyPlayer.hasUsedBlueLore())
			{
				skyPlayer.setUsedBlueLore(true);
				player.m_5661_(new TranslatableComponent("gui.blue_skies.blue_journal.unlock_status").m_130940_(ChatFormatting.GOLD), true);

				player.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
				player.m_5496_(SoundEvents.f_11887_, 1.0F, 1.0F);

				// Shrinks the stack re-read from the hand; the local stack is still the one placed
				// in the returned holder.
				if (!player.m_7500_())
					player.m_21120_(handIn).m_41774_(1);

				if (worldIn.f_46443_)
					showToast();

				return InteractionResultHolder.m_19090_(stack);
			}

			// openJournal and showToast are marked @OnlyIn(Dist.CLIENT), and each call to them
			// sits behind an f_46443_ check.
			if (worldIn.f_46443_)
				this.openJournal();

			player.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
			return InteractionResultHolder.m_19090_(stack);
		}, () -> InteractionResultHolder.m_19100_(stack));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
	{
		tooltip.add(new TranslatableComponent("item.blue_skies.blue_journal.info").m_130940_(ChatFormatting.YELLOW));
		tooltip.add(new TranslatableComponent("item.blue_skies.blue_journal.notice").m_130940_(ChatFormatting.GRAY));
	}

	@OnlyIn(Dist.CLIENT)
	public void showToast()
	{
		SkiesToast.Builder.get().withTitle(StringUtil.getBasicKey("toasts", "unlock_journal_entry")).withDesc(StringUtil.getBasicKey("toasts", "unlock_journal_entry.desc")).withSound(SoundEvents.f_12493_).build().beginDisplaying();
	}

	@OnlyIn(Dist.CLIENT)
	public void openJournal()
	{
		BlueJournalScreen.open(false);
	}

}
