// Stand-in for Minecraft's net.minecraft.client.resources.language.I18n: translates keys; with no language loaded a key stands for itself.
package net.minecraft.client.resources.language;

public class I18n
{
	public static String m_118938_(String key, Object... args)
	{
		return key;
	}
}
