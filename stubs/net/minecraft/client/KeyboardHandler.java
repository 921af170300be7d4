// Stand-in for Minecraft's net.minecraft.client.KeyboardHandler: keyboard input; keeps whether held keys repeat in screens.
package net.minecraft.client;

public class KeyboardHandler
{
	private boolean sendRepeatsToGui;

	public void m_90926_(boolean sendRepeatsToGui)
	{
		this.sendRepeatsToGui = sendRepeatsToGui;
	}
}
