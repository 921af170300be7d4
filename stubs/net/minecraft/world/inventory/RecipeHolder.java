// Stand-in for Minecraft's net.minecraft.world.inventory.RecipeHolder: a container that remembers the recipe it last used.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeHolder
{
	void m_6029_(@Nullable Recipe<?> recipe);

	@Nullable
	Recipe<?> m_7928_();

	default void m_8015_(Player player)
	{
	}
}
