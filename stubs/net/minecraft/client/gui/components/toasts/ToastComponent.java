// Stand-in for Minecraft's net.minecraft.client.gui.components.toasts.ToastComponent: keeps the toasts added to it.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;

/**
 * Only queues toasts and never shows them, unlike Minecraft.
 */
public class ToastComponent extends GuiComponent
{
	private final Minecraft minecraft;
	private final Deque<Toast> queued = new ArrayDeque<>();

	public ToastComponent(Minecraft minecraft)
	{
		this.minecraft = minecraft;
	}

	public void m_94922_(Toast toast)
	{
		this.queued.add(toast);
	}

	public Minecraft m_94929_()
	{
		return this.minecraft;
	}
}
