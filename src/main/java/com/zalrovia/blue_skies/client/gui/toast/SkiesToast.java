/*
 * Builds and draws a custom notification toast. A Builder collects title, description, optional
 * sound, background, icon item and fallback title color; build() copies them into a SkiesToast,
 * and beginDisplaying() hands it to the client. The overridden draw method then runs with the
 * elapsed time in ms. It paints the background, title and description, cross-fading between title
 * and text when the description wraps onto several lines. It also plays the sound once, draws the
 * icon, and reports HIDE after 5000 ms.
 */
package com.zalrovia.blue_skies.client.gui.toast;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class SkiesToast implements Toast
{
	private final ResourceLocation backgroundTexture;
	private final Component desc;
	private final Component name;
	private final Item displayItem;
	private final ChatFormatting defaultColor;
	/**
	 * Keeps the sound to a single play even though the draw method runs every frame.
	 */
	private boolean hasPlayedSound;
	@Nullable
	private final SoundEvent sound;

	public SkiesToast(Component nameIn, Component description, @Nullable SoundEvent soundIn, ResourceLocation backgroundTextureIn, Item itemIn, ChatFormatting defaultColorIn)
	{
		this.desc = description;
		this.name = nameIn;
		this.sound = soundIn;
		this.backgroundTexture = backgroundTextureIn;
		this.displayItem = itemIn;
		this.defaultColor = defaultColorIn;
	}

	public void beginDisplaying()
	{
		Minecraft.m_91087_().m_91300_().m_94922_(this);
	}

	@Override
	public Visibility m_7172_(PoseStack matrix, ToastComponent toast, long toastTime)
	{
		// render the background texture
		SkiesClientUtil.bind(this.backgroundTexture);
		toast.m_93228_(matrix, 0, 0, 0, 0, this.m_7828_(), this.m_94899_());

		// render the description lines
		List<FormattedCharSequence> list = toast.m_94929_().f_91062_.m_92923_(this.desc, 125);
		// The title color comes from the description's m_7383_().m_131135_() when both are
		// non-null, otherwise from the builder's fallback color.
		int color = this.desc.m_7383_() == null ? this.defaultColor.m_126665_() : this.desc.m_7383_().m_131135_() == null ? this.defaultColor.m_126665_() : this.desc.m_7383_().m_131135_().m_131265_();

		// A one-line description stays under the title for the whole lifetime, and the title is
		// forced opaque by ORing in 0xFF000000.
		if (list.size() == 1)
		{
			toast.m_94929_().f_91062_.m_92889_(matrix, this.name, 30.0F, 7.0F, 0xFF000000 | color);
			toast.m_94929_().f_91062_.m_92877_(matrix, list.get(0), 30.0F, 18.0F, -1);
		}
		else
		{
			if (toastTime < 1500L)
			{
				// The title fades out. At 1350 ms, (1500-1350)/300 = 0.5, and times 255 that
				// floors to 127 for the top byte. Up to 1200 ms it clamps to 255, and at 1500 ms
				// it reaches 0; 67108864 is ORed in either way.
				int alpha = Mth.m_14143_(Mth.m_14036_((float) (1500L - toastTime) / 300.0F, 0.0F, 1.0F) * 255.0F) << 24 | 67108864;
				toast.m_94929_().f_91062_.m_92889_(matrix, this.name, 30.0F, 11.0F, color | alpha);
			}
			else
			{
				// The wrapped lines fade in the same way, from 0 at 1500 ms to 252 at 1800 ms; at
				// 1650 ms, 0.5*252 gives 126.
				int alpha = Mth.m_14143_(Mth.m_14036_((float) (toastTime - 1500L) / 300.0F, 0.0F, 1.0F) * 252.0F) << 24 | 67108864;
				// Centres the block of 9-unit lines on half of m_94899_(). With 3 lines, 3*9/2 =
				// 13 by integer division, so lines start at half minus 13 and step by 9.
				int leftLimit = this.m_94899_() / 2 - list.size() * 9 / 2;

				for (FormattedCharSequence L : list)
				{
					toast.m_94929_().f_91062_.m_92877_(matrix, L, 30.0F, (float) leftLimit, 16777215 | alpha);
					leftLimit += 9;
				}
			}
		}

		// play sound and render display item
		if (!hasPlayedSound && toastTime > 0L)
		{
			// The flag is set before the null check, so a toast without sound also skips this
			// block afterwards.
			hasPlayedSound = true;
			if (this.sound != null)
				toast.m_94929_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(this.sound, 1.0F, 1.0F));
		}

		toast.m_94929_().m_91291_().m_115218_(new ItemStack(this.displayItem), 8, 8);
		return toastTime >= 5000L ? Toast.Visibility.HIDE : Toast.Visibility.SHOW;
	}

	@SuppressWarnings("deprecation")
	public static class Builder
	{
		/**
		 * Defaults are the Toast.f_94893_ background, an empty title and description, the
		 * blue_journal icon, no sound, and AQUA as the fallback title color.
		 */
		private ResourceLocation backgroundTexture = Toast.f_94893_;
		private Component desc = new TextComponent("");
		private Component name = new TextComponent("");
		private Item displayItem = SkiesItems.blue_journal;
		private SoundEvent sound = null;
		private ChatFormatting defaultColor = ChatFormatting.AQUA;

		public static Builder get()
		{
			return new Builder();
		}

		@SuppressWarnings("hiding")
		public Builder withTexture(ResourceLocation backgroundTexture)
		{
			this.backgroundTexture = backgroundTexture;
			return this;
		}

		@SuppressWarnings("hiding")
		public Builder withDesc(Component desc)
		{
			this.desc = desc;
			return this;
		}

		@SuppressWarnings("hiding")
		public Builder withTitle(Component name)
		{
			this.name = name;
			return this;
		}

		@SuppressWarnings("hiding")
		public Builder withDisplayItem(ItemLike displayItem)
		{
			// Accepts any ItemLike but keeps only the Item from m_5456_().
			this.displayItem = displayItem.m_5456_();
			return this;
		}

		@SuppressWarnings("hiding")
		public Builder withSound(SoundEvent sound)
		{
			this.sound = sound;
			return this;
		}

		@SuppressWarnings("hiding")
		public Builder withTitleColor(ChatFormatting color)
		{
			this.defaultColor = color;
			return this;
		}

		public SkiesToast build()
		{
			return new SkiesToast(this.name, this.desc, this.sound, this.backgroundTexture, this.displayItem, this.defaultColor);
		}
	}
}
