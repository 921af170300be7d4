// Stand-in for Forge's net.minecraftforge.common.util.ForgeSoundType: a block sound type made from sound suppliers (the sounds are not played here).
package net.minecraftforge.common.util;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public class ForgeSoundType extends SoundType
{
	public ForgeSoundType(float volume, float pitch, Supplier<SoundEvent> breakSound, Supplier<SoundEvent> stepSound, Supplier<SoundEvent> placeSound, Supplier<SoundEvent> hitSound, Supplier<SoundEvent> fallSound)
	{
		// All five suppliers are dropped, so every sound getter gives null; Forge's getters call
		// the matching supplier.
		super(volume, pitch, null, null, null, null, null);
	}
}
