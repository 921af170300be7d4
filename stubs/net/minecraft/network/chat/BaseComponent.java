// Stand-in for Minecraft's net.minecraft.network.chat.BaseComponent: keeps a component's style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent
{
	protected final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	@Override
	public MutableComponent m_7220_(Component sibling)
	{
		this.siblings.add(sibling);
		return this;
	}

	@Override
	public String m_6111_()
	{
		return "";
	}

	@Override
	public List<Component> m_7360_()
	{
		return this.siblings;
	}

	@Override
	public MutableComponent m_6270_(Style style)
	{
		this.style = style;
		return this;
	}

	@Override
	public Style m_7383_()
	{
		return this.style;
	}

	@Override
	public abstract BaseComponent m_6879_();

	@Override
	public final MutableComponent m_6881_()
	{
		BaseComponent copy = this.m_6879_();
		// Copies each sibling deeply; the game's copy adds the same sibling objects.
		for (Component sibling : this.siblings)
			copy.m_7220_(sibling.m_6881_());
		copy.m_6270_(this.style);
		return copy;
	}

	@Override
	public String toString()
	{
		return this.getClass().getSimpleName() + "{'" + this.getString() + "', style=" + this.style + ", siblings=" + this.siblings + "}";
	}
}
