// Stand-in for Minecraft's net.minecraft.network.chat.FormattedText: a piece of text that gives its plain string.
package net.minecraft.network.chat;

/**
 * Only getString here; Minecraft's also has visit methods.
 */
public interface FormattedText
{
	String getString();
}
