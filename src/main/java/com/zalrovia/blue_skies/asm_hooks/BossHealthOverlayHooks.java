/*
 * Draws an extra frame texture behind boss bars whose m_18861_() text contains a star and whose
 * colour is purple, red, green or pink. render walks the events in map iteration order with a y
 * cursor. It stops once the cursor passes a third of m_91268_().m_85446_(). shouldDisplayFrame
 * picks which bars get a frame, and offsetForEntity picks the texture row by colour.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.google.common.collect.Sets;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;

public class BossHealthOverlayHooks
{
	/**
	 * Any colour outside this set never gets a frame, even when the star is present.
	 */
	private static final Set<BossEvent.BossBarColor> COLORED_INFO_FRAMES = Sets.newHashSet(BossEvent.BossBarColor.PURPLE, BossEvent.BossBarColor.RED, BossEvent.BossBarColor.GREEN, BossEvent.BossBarColor.PINK);
	private static final ResourceLocation BOSSBAR_FRAMES = BlueSkies.locate("textures/gui/bossbar_frames.png");

	public static void render(Minecraft minecraft, Map<UUID, LerpingBossEvent> map, PoseStack matrix)
	{
		if (!map.isEmpty())
		{
			int i = minecraft.m_91268_().m_85445_();
			// The y cursor starts at 12 and grows by 10 plus minecraft.f_91062_.f_92714_ per bar,
			// so each later frame is drawn that far below the previous one.
			int j = 12;

			for (LerpingBossEvent bossinfo : map.values())
			{
				// With i = 320, k is 160 - 91 = 69, and the frame call receives k - 7 = 62 and l -
				// 2.
				int k = i / 2 - 91;
				int l = j;

				// render the bossbar frame if needed
				if (shouldDisplayFrame(bossinfo))
				{
					SkiesClientUtil.bind(BOSSBAR_FRAMES, false);
					// The row offset is offsetForEntity times 9, so GREEN gives 2 * 9 = 18 and
					// PURPLE gives 0.
					GuiComponent.m_93133_(matrix, k - 7, l - 2, -4.0F, offsetForEntity(bossinfo) * 9, 192, 9, 256, 256);
				}

				j += 10 + minecraft.f_91062_.f_92714_;

				// The cursor advances before this check, so with m_85446_() at 240 the loop ends
				// once the cursor reaches 80.
				if (j >= minecraft.m_91268_().m_85446_() / 3)
				{
					break;
				}
			}
		}
	}

	private static boolean shouldDisplayFrame(LerpingBossEvent info)
	{
		// A star alone is not enough; the m_18862_() colour must also be in COLORED_INFO_FRAMES.
		return info.m_18861_().getString().contains("⭐") && COLORED_INFO_FRAMES.contains(info.m_18862_());
	}

	private static int offsetForEntity(LerpingBossEvent info)
	{
		// PURPLE and any other unlisted colour fall through to 0, the first row.
		if (info.m_18862_() == BossEvent.BossBarColor.RED)
			return 1;
		else if (info.m_18862_() == BossEvent.BossBarColor.GREEN)
			return 2;
		else if (info.m_18862_() == BossEvent.BossBarColor.PINK)
			return 3;

		return 0;
	}
}
