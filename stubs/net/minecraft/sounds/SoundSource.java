// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: the sound categories.
package net.minecraft.sounds;

public enum SoundSource
{
	/**
	 * Fewer categories than Minecraft, which also has MASTER, RECORDS, WEATHER and VOICE.
	 */
	MUSIC,
	BLOCKS,
	HOSTILE,
	NEUTRAL,
	PLAYERS,
	AMBIENT;
}
