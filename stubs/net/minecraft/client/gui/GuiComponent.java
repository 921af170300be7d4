// Stand-in for Minecraft's net.minecraft.client.gui.GuiComponent: blitting and text drawing, which do nothing here.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * The drawing methods here do nothing, unlike Minecraft, where they draw text and texture regions.
 */
public abstract class GuiComponent
{
	public static ResourceLocation f_93096_ = new ResourceLocation("textures/gui/options_background.png");
	public static final ResourceLocation f_93098_ = new ResourceLocation("textures/gui/icons.png");

	public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color)
	{
	}

	public void m_93228_(PoseStack poseStack, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight)
	{
	}

	public static void m_93133_(PoseStack poseStack, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight)
	{
	}
}
