// Stand-in for Minecraft's net.minecraft.client.gui.components.events.AbstractContainerEventHandler: keeps which child has focus.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.gui.GuiComponent;

/**
 * Keeps only the focused child. Minecraft also tracks whether a drag is in progress.
 */
public abstract class AbstractContainerEventHandler extends GuiComponent implements ContainerEventHandler
{
	private GuiEventListener focused;

	@Override
	public GuiEventListener m_7222_()
	{
		return this.focused;
	}

	@Override
	public void m_7522_(GuiEventListener focused)
	{
		this.focused = focused;
	}
}
