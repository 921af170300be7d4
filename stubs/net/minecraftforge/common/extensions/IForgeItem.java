// Stand-in for Forge's net.minecraftforge.common.extensions.IForgeItem: the hooks Forge adds to every item.
package net.minecraftforge.common.extensions;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IForgeItem
{
	default <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken)
	{
		return amount;
	}
}
