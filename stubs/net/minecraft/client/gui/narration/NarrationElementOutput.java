// Stand-in for Minecraft's net.minecraft.client.gui.narration.NarrationElementOutput: where narratable parts put their text.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput
{
}
