// Stand-in for Minecraft's net.minecraft.world.entity.animal.Cod: the cod.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Cod extends AbstractSchoolingFish
{
	public Cod(EntityType<? extends Cod> type, Level level)
	{
		super(type, level);
	}

	@Override
	protected SoundEvent m_5699_()
	{
		return null;
	}

	/**
	 * Empty here; Minecraft gives a cod bucket.
	 */
	@Override
	public ItemStack m_142563_()
	{
		return ItemStack.f_41583_;
	}
}
