// Stand-in for Minecraft's net.minecraft.util.FormattedCharSequence: a line of styled text split for drawing.
package net.minecraft.util;

public interface FormattedCharSequence
{
}
