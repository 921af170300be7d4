// Stand-in for Minecraft's net.minecraft.client.resources.sounds.BiomeAmbientSoundsHandler: keeps the looping ambience of each biome.
package net.minecraft.client.resources.sounds;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.biome.Biome;

public class BiomeAmbientSoundsHandler implements AmbientSoundHandler
{
	public final Object2ObjectArrayMap<Biome, BiomeAmbientSoundsHandler.LoopSoundInstance> f_119633_ = new Object2ObjectArrayMap<>();

	@Override
	public void m_7551_()
	{
	}

	public static class LoopSoundInstance extends AbstractTickableSoundInstance
	{
		public LoopSoundInstance(SoundEvent sound)
		{
			super(sound, SoundSource.AMBIENT);
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119573_ = 1.0F;
			this.f_119582_ = true;
		}

		/**
		 * Empty, so this loop never fades or stops; Minecraft fades its volume each tick.
		 */
		@Override
		public void m_7788_()
		{
		}

		public void m_119659_()
		{
		}

		public void m_119660_()
		{
		}
	}
}
