// Stand-in for Minecraft's net.minecraft.client.gui.components.events.GuiEventListener: receives mouse and key input; by default takes none.
package net.minecraft.client.gui.components.events;

/**
 * Has no mouse-release, key-release or focus-change callbacks, unlike Minecraft's interface.
 */
public interface GuiEventListener
{
	default boolean m_6375_(double mouseX, double mouseY, int button)
	{
		return false;
	}

	default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY)
	{
		return false;
	}

	default boolean m_6050_(double mouseX, double mouseY, double delta)
	{
		return false;
	}

	default boolean m_7933_(int keyCode, int scanCode, int modifiers)
	{
		return false;
	}

	default boolean m_5534_(char codePoint, int modifiers)
	{
		return false;
	}

	default boolean m_5953_(double mouseX, double mouseY)
	{
		return false;
	}
}
