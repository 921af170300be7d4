// Stand-in for Forge's net.minecraftforge.common.extensions.IForgeItem: the hooks Forge adds to every item.
package net.minecraftforge.common.extensions;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public interface IForgeItem
{
	default int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType)
	{
		return -1;
	}

	default <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken)
	{
		return amount;
	}
}
