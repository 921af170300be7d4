// Stand-in for Minecraft's net.minecraft.world.entity.animal.Salmon: the salmon.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Salmon extends AbstractSchoolingFish
{
	public Salmon(EntityType<? extends Salmon> type, Level level)
	{
		super(type, level);
	}

	@Override
	protected SoundEvent m_5699_()
	{
		return null;
	}

	/**
	 * Empty here; Minecraft gives a salmon bucket.
	 */
	@Override
	public ItemStack m_142563_()
	{
		return ItemStack.f_41583_;
	}
}
