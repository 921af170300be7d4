// Stand-in for Forge's net.minecraftforge.client.gui.ForgeIngameGui: the in-game HUD that draws the overlays, with the height the left-side elements reach.
package net.minecraftforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class ForgeIngameGui extends Gui
{
	public static final IIngameOverlay PLAYER_HEALTH_ELEMENT = (gui, poseStack, partialTick, width, height) ->
	{
	};
	public int left_height = 39;

	public ForgeIngameGui(Minecraft minecraft)
	{
		super(minecraft);
	}

	/**
	 * Always false in this stub; Forge's is true when the game mode can hurt the player and the
	 * camera entity is a player.
	 */
	public boolean shouldDrawSurvivalElements()
	{
		return false;
	}

	public void setupOverlayRenderState(boolean blend, boolean depthTest)
	{
	}
}
