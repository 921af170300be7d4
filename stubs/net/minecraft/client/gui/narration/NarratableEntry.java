// Stand-in for Minecraft's net.minecraft.client.gui.narration.NarratableEntry: a screen part the narrator can read.
package net.minecraft.client.gui.narration;

public interface NarratableEntry
{
}
