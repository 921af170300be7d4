// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox: a text field keeping its value, length limit and responder; typed characters are appended while it has focus.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * A text field with no cursor or selection: typing appends at the end and backspace drops the last
 * character. Minecraft instead edits at the cursor and handles many more keys.
 */
public class EditBox extends AbstractWidget
{
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private boolean bordered = true;
	private int textColor = 14737632;
	private Consumer<String> responder;

	public EditBox(Font font, int x, int y, int width, int height, Component message)
	{
		super(x, y, width, height, message);
		this.font = font;
	}

	public void m_94151_(Consumer<String> responder)
	{
		this.responder = responder;
	}

	public void m_94120_()
	{
	}

	public void m_94144_(String value)
	{
		this.value = value.length() > this.maxLength ? value.substring(0, this.maxLength) : value;
		if (this.responder != null)
			this.responder.accept(this.value);
	}

	public String m_94155_()
	{
		return this.value;
	}

	public void m_94199_(int maxLength)
	{
		this.maxLength = maxLength;
		if (this.value.length() > maxLength)
			this.m_94144_(this.value);
	}

	public void m_94182_(boolean bordered)
	{
		this.bordered = bordered;
	}

	public void m_94202_(int textColor)
	{
		this.textColor = textColor;
	}

	public boolean m_94204_()
	{
		return this.f_93624_ && this.m_93696_() && this.f_93623_;
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers)
	{
		if (!this.m_94204_() || Character.isISOControl(codePoint))
			return false;
		if (this.value.length() < this.maxLength)
			this.m_94144_(this.value + codePoint);
		return true;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers)
	{
		if (!this.m_94204_())
			return false;
		if (keyCode == 259 && !this.value.isEmpty())
		{
			this.m_94144_(this.value.substring(0, this.value.length() - 1));
			return true;
		}
		return false;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button)
	{
		boolean inside = this.m_5953_(mouseX, mouseY);
		this.m_93692_(inside);
		return inside;
	}
}
