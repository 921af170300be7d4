// Stand-in for Forge's net.minecraftforge.client.gui.IIngameOverlay: one element of the in-game HUD, drawn each frame.
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

@FunctionalInterface
public interface IIngameOverlay
{
	void render(ForgeIngameGui gui, PoseStack poseStack, float partialTick, int width, int height);
}
