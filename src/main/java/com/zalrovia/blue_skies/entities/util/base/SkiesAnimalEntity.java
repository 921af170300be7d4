/*
 * Base animal that lets subclasses name one extra breeding item and build their own offspring.
 * m_6898_ accepts that item in addition to whatever the superclass accepts, and m_142606_ hands
 * offspring creation to createChild, dropping the ServerLevel argument.
 */
package com.zalrovia.blue_skies.entities.util.base;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class SkiesAnimalEntity extends Animal
{
	protected SkiesAnimalEntity(EntityType<? extends SkiesAnimalEntity> type, Level worldIn)
	{
		super((EntityType<? extends Animal>) type, worldIn);
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
	}

	@Override
	public boolean m_6898_(ItemStack stack)
	{
		// With the default null item the item test is skipped, and the superclass alone decides.
		return this.getMainBreedingItem() != null && stack.m_41720_() == this.getMainBreedingItem() ? true : super.m_6898_(stack);
	}

	@Nullable
	public Item getMainBreedingItem()
	{
		// Subclasses override this to return their item; null means there is none.
		return null;
	}

	/**
	 * Receives the mate passed to m_142606_ and returns the child.
	 */
	public abstract AgeableMob createChild(AgeableMob mate);

	@Override
	public AgeableMob m_142606_(ServerLevel worldIn, AgeableMob ageableIn)
	{
		return this.createChild(ageableIn);
	}
}
