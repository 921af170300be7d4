// Stand-in for Forge's net.minecraftforge.client.event.ScreenOpenEvent: posted before a screen opens; listeners may swap the screen or cancel.
package net.minecraftforge.client.event;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ScreenOpenEvent extends Event
{
	@Nullable
	private Screen screen;

	public ScreenOpenEvent(@Nullable Screen screen)
	{
		this.screen = screen;
	}

	@Nullable
	public Screen getScreen()
	{
		return this.screen;
	}

	public void setScreen(@Nullable Screen screen)
	{
		this.screen = screen;
	}
}
