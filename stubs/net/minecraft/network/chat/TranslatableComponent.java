// Stand-in for Minecraft's net.minecraft.network.chat.TranslatableComponent: a component holding a translation key and its arguments (its text is the key).
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent
{
	private final String key;
	private final Object[] args;

	public TranslatableComponent(String key)
	{
		this(key, new Object[0]);
	}

	public TranslatableComponent(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	public String m_131328_()
	{
		return this.key;
	}

	public Object[] m_131329_()
	{
		return this.args;
	}

	@Override
	public String m_6111_()
	{
		// Minecraft's getString gives the translation instead.
		return this.key;
	}

	@Override
	public TranslatableComponent m_6879_()
	{
		return new TranslatableComponent(this.key, this.args.clone());
	}
}
