// Stand-in for Minecraft's net.minecraft.client.gui.components.Button: a widget that runs its handler when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Pressing passes the button to its handler, but nothing is drawn, unlike Minecraft.
 */
public class Button extends AbstractWidget
{
	private final Button.OnPress onPress;

	public Button(int x, int y, int width, int height, Component message, Button.OnPress onPress)
	{
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public void m_5691_()
	{
		this.onPress.m_93750_(this);
	}

	@Override
	public void m_5716_(double mouseX, double mouseY)
	{
		this.m_5691_();
	}

	public interface OnPress
	{
		void m_93750_(Button button);
	}
}
