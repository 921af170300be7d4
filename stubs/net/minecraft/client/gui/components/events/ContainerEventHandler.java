// Stand-in for Minecraft's net.minecraft.client.gui.components.events.ContainerEventHandler: hands input on to its children, the focused one for keys.
package net.minecraft.client.gui.components.events;

import java.util.List;

/**
 * Clicks are offered to every child in turn, not only the one under the mouse. Drags reach the
 * focused child without the dragging check Minecraft makes.
 */
public interface ContainerEventHandler extends GuiEventListener
{
	List<? extends GuiEventListener> m_6702_();

	GuiEventListener m_7222_();

	void m_7522_(GuiEventListener focused);

	@Override
	default boolean m_6375_(double mouseX, double mouseY, int button)
	{
		for (GuiEventListener child : this.m_6702_())
		{
			if (child.m_6375_(mouseX, mouseY, button))
			{
				this.m_7522_(child);
				return true;
			}
		}
		return false;
	}

	@Override
	default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY)
	{
		return this.m_7222_() != null && this.m_7222_().m_7979_(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	default boolean m_6050_(double mouseX, double mouseY, double delta)
	{
		for (GuiEventListener child : this.m_6702_())
			if (child.m_5953_(mouseX, mouseY) && child.m_6050_(mouseX, mouseY, delta))
				return true;
		return false;
	}

	@Override
	default boolean m_7933_(int keyCode, int scanCode, int modifiers)
	{
		return this.m_7222_() != null && this.m_7222_().m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	default boolean m_5534_(char codePoint, int modifiers)
	{
		return this.m_7222_() != null && this.m_7222_().m_5534_(codePoint, modifiers);
	}
}
