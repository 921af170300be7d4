// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent: a sound's id (nothing is played).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent>
{
	private final ResourceLocation location;

	public SoundEvent(ResourceLocation location)
	{
		this.location = location;
	}
}
