// Stand-in for Minecraft's net.minecraft.world.item.RecordItem: a music disc with its sound.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item
{
	private final Supplier<SoundEvent> soundSupplier;

	/**
	 * Drops the comparator value, which the game's disc keeps.
	 */
	public RecordItem(int comparatorValue, Supplier<SoundEvent> soundSupplier, Item.Properties properties)
	{
		super(properties);
		this.soundSupplier = soundSupplier;
	}

	public MutableComponent m_43050_()
	{
		return new TranslatableComponent(this.m_5671_(ItemStack.f_41583_) + ".desc");
	}
}
