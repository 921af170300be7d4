// Stand-in for Forge's net.minecraftforge.client.gui.OverlayRegistry: where mods add HUD elements in the drawing order (nothing is drawn here).
package net.minecraftforge.client.gui;

public class OverlayRegistry
{
	/**
	 * Records nothing and ignores the other arguments; Forge adds the overlay to the HUD's drawing
	 * order.
	 */
	public static IIngameOverlay registerOverlayAbove(IIngameOverlay other, String displayName, IIngameOverlay overlay)
	{
		return overlay;
	}
}
