// Stand-in for Minecraft's net.minecraft.world.level.biome.AmbientMoodSettings: a biome's cave mood sound and its timing.
package net.minecraft.world.level.biome;

import net.minecraft.sounds.SoundEvent;

public class AmbientMoodSettings
{
	/**
	 * The sound is null here, where the game's default mood plays the cave ambience.
	 */
	public static final AmbientMoodSettings f_47387_ = new AmbientMoodSettings(null, 6000, 8, 2.0D);

	private final SoundEvent soundEvent;
	private final int tickDelay;
	private final int blockSearchExtent;
	private final double soundPositionOffset;

	public AmbientMoodSettings(SoundEvent soundEvent, int tickDelay, int blockSearchExtent, double soundPositionOffset)
	{
		this.soundEvent = soundEvent;
		this.tickDelay = tickDelay;
		this.blockSearchExtent = blockSearchExtent;
		this.soundPositionOffset = soundPositionOffset;
	}
}
