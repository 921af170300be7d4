// Stand-in for Minecraft's net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener: a screen told when the known recipes change.
package net.minecraft.client.gui.screens.recipebook;

public interface RecipeUpdateListener
{
	void m_6916_();

	RecipeBookComponent m_5564_();
}
