// Stand-in for Minecraft's net.minecraft.network.chat.TextComponent: a component holding literal text.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent
{
	public static final Component f_131282_ = new TextComponent("");
	private final String text;

	public TextComponent(String text)
	{
		this.text = text;
	}

	@Override
	public String m_6111_()
	{
		return this.text;
	}

	@Override
	public TextComponent m_6879_()
	{
		return new TextComponent(this.text);
	}
}
