// Stand-in for Minecraft's net.minecraft.client.gui.chat.NarratorChatListener: the narrator; speaking does nothing here.
package net.minecraft.client.gui.chat;

public class NarratorChatListener
{
	public static final NarratorChatListener f_93311_ = new NarratorChatListener();

	public void m_93328_()
	{
	}

	public void m_168785_(String text)
	{
	}
}
