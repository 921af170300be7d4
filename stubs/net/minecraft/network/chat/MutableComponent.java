// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a component whose style and siblings can be changed.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component
{
	MutableComponent m_6270_(Style style);

	MutableComponent m_7220_(Component sibling);

	default MutableComponent m_130946_(String text)
	{
		return this.m_7220_(new TextComponent(text));
	}

	default MutableComponent m_130948_(Style style)
	{
		return this.m_6270_(style);
	}

	default MutableComponent m_130940_(ChatFormatting format)
	{
		return this.m_6270_(this.m_7383_().m_131140_(format));
	}

	default MutableComponent m_130944_(ChatFormatting... formats)
	{
		// Formats after a RESET still apply here, while Minecraft's applyFormats stops at RESET
		// and gives the empty style.
		Style style = this.m_7383_();
		for (ChatFormatting format : formats)
			style = style.m_131140_(format);
		return this.m_6270_(style);
	}
}
