// Stand-in for Minecraft's net.minecraft.client.gui.screens.worldselection.CreateWorldScreen: the world creation screen.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;

/**
 * Holds no widgets or settings, unlike Minecraft.
 */
public class CreateWorldScreen extends Screen
{
	private final Screen lastScreen;

	public CreateWorldScreen(Screen lastScreen)
	{
		super(new TranslatableComponent("selectWorld.create"));
		this.lastScreen = lastScreen;
	}
}
