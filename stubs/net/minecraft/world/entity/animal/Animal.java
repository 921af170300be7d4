// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal: an animal that can breed; breeding does nothing.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob
{
	protected Animal(EntityType<? extends Animal> type, Level level)
	{
		super(type, level);
	}

	public boolean m_6898_(ItemStack stack)
	{
		// Minecraft's animal takes wheat as food; this stub takes nothing.
		return false;
	}
}
