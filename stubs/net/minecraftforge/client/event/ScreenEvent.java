// Stand-in for Forge's net.minecraftforge.client.event.ScreenEvent: posted when a screen is set up and drawn, so mods can add widgets or draw over it.
package net.minecraftforge.client.event;

import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event
{
	private final Screen screen;

	public ScreenEvent(Screen screen)
	{
		this.screen = screen;
	}

	public Screen getScreen()
	{
		return this.screen;
	}

	public static class InitScreenEvent extends ScreenEvent
	{
		private final Consumer<GuiEventListener> add;

		public InitScreenEvent(Screen screen, Consumer<GuiEventListener> add)
		{
			super(screen);
			this.add = add;
		}

		public void addListener(GuiEventListener listener)
		{
			this.add.accept(listener);
		}

		public static class Post extends InitScreenEvent
		{
			public Post(Screen screen, Consumer<GuiEventListener> add)
			{
				super(screen, add);
			}
		}
	}

	public static class DrawScreenEvent extends ScreenEvent
	{
		private final PoseStack poseStack;

		/**
		 * Forge's draw event also carries the mouse position and partial tick; this stub keeps
		 * only the pose stack.
		 */
		public DrawScreenEvent(Screen screen, PoseStack poseStack)
		{
			super(screen);
			this.poseStack = poseStack;
		}

		public PoseStack getPoseStack()
		{
			return this.poseStack;
		}

		public static class Post extends DrawScreenEvent
		{
			public Post(Screen screen, PoseStack poseStack)
			{
				super(screen, poseStack);
			}
		}
	}

	@Cancelable
	public static class PotionShiftEvent extends ScreenEvent
	{
		public PotionShiftEvent(Screen screen)
		{
			super(screen);
		}
	}
}
