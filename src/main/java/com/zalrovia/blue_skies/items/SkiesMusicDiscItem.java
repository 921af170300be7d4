/*
 * A music disc item that uses one translation key for all discs and builds its description from
 * the artist and song names it stores.
 */
package com.zalrovia.blue_skies.items;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkiesMusicDiscItem extends RecordItem
{

	public final String artistName;
	public final String songName;

	public SkiesMusicDiscItem(SoundEvent soundIn, String artist, String song, Item.Properties builder)
	{
		// The sound is wrapped in a supplier that always returns the event given here.
		super(7, () -> soundIn, builder);
		this.artistName = artist;
		this.songName = song;
	}

	@Override
	public String m_5671_(ItemStack stack)
	{
		// Every disc returns this same key, whatever the stack.
		return String.format("item.blue_skies.sky_music_disc");
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public MutableComponent m_43050_()
	{
		// The artist and song, joined with a dash, are used as the translation key, so they
		// display as written unless a translation exists for that exact key.
		return new TranslatableComponent(this.artistName + " - " + this.songName);
	}

}
