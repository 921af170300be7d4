// Stand-in for Minecraft's net.minecraft.client.gui.Font: text measuring and drawing; nothing is drawn and text has no width here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/**
 * Every width is 0 and wrapping gives no lines here, unlike Minecraft, which measures glyphs and
 * wraps text.
 */
public class Font
{
	public final int f_92714_ = 9;
	private final StringSplitter splitter = new StringSplitter();

	public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color)
	{
		return 0;
	}

	public int m_92877_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color)
	{
		return 0;
	}

	public int m_92895_(String text)
	{
		return 0;
	}

	public int m_92852_(FormattedText text)
	{
		return 0;
	}

	public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth)
	{
		return new ArrayList<>();
	}

	public StringSplitter m_92865_()
	{
		return this.splitter;
	}
}
