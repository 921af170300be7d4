package com.zalrovia.blue_skies.client.renders.world;

import com.zalrovia.blue_skies.client.audio.ambient.SkiesWeatherAmbientSounds;
import com.zalrovia.blue_skies.client.events.SkiesClientEvents;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.util.BiomeUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.client.IWeatherRenderHandler;

/**
 * The Everdawn's weather: rain in its rainy biomes, and in the sandstorm biomes blowing sand whose
 * thickness follows the sandstorm. Its update keeps the sandstorm's wind sound going.
 */
public class DawnWeatherRenderer implements IWeatherRenderHandler
{
	public static final DawnWeatherRenderer INSTANCE = new DawnWeatherRenderer();

	private static final ResourceLocation RAIN = new ResourceLocation("textures/environment/rain.png");

	/**
	 * The last sandstorm sound started, null before the first. Checked on each update so a second
	 * one is not started while it plays.
	 */
	private SoundInstance windSound;

	/**
	 * Called every client tick while the player is in the Everdawn.
	 */
	public void onUpdate()
	{
		Minecraft mc = Minecraft.m_91087_();
		Level level = mc.f_91073_;
		BlockPos pos = mc.m_91288_().m_142538_();

		// The wind stops itself for good once the storm leaves the player, so a new one is started
		// whenever the player is back under an open sky in a sandstorm biome.
		boolean inWeather = level.m_46471_() && level.m_45517_(LightLayer.SKY, pos) > 0 && isSandstormBiome(level, level.m_46857_(pos));
		if (inWeather && (this.windSound == null || !mc.m_91106_().m_120403_(this.windSound)))
			mc.m_91106_().m_120367_(this.windSound = new SkiesWeatherAmbientSounds.SandstormSound(mc.f_91074_));
	}

	@Override
	public void render(int ticks, float partialTicks, ClientLevel level, Minecraft mc, LightTexture lightTexture, double camX, double camY, double camZ)
	{
		float rain = level.f_46438_;
		// Both rain and sand need the level's rain above zero, and both fade with it.
		if (rain <= 0.0F)
			return;

		// Rain falls only where the biome rains and has no sandstorm, so rain and sand never share
		// a column. It falls 0.12 a tick with no drift.
		BrightWeatherRenderer.renderColumns(ticks, partialTicks, level, lightTexture, camX, camY, camZ, biome -> biome.m_47530_() == Biome.Precipitation.RAIN && !isSandstormBiome(level, biome), RAIN, 0.12F, 0.0F, 1.0F, 1.0F, 1.0F, rain);

		// The strength starts below zero and runs up to about 200, so no sand shows until it has
		// risen past zero.
		float storm = Mth.m_14036_(SkiesClientEvents.sandstormStrength / 200.0F, 0.0F, 1.0F);
		// Storm 0.5 gives a drift of 0.1 a tick and half the rain level as alpha; at full storm
		// the drift is 0.15.
		if (storm > 0.0F)
		{
			// The snow sheet tinted the colour of sand, blown mostly sideways.
			BrightWeatherRenderer.renderColumns(ticks, partialTicks, level, lightTexture, camX, camY, camZ, biome -> isSandstormBiome(level, biome), BrightWeatherRenderer.SNOW, 0.01F, 0.05F + storm * 0.1F, 0.86F, 0.74F, 0.55F, rain * storm);
		}
	}

	/**
	 * Used by the sound, the rain test and the sand test, so all three agree on which biomes have
	 * sandstorms.
	 */
	private static boolean isSandstormBiome(LevelAccessor level, Biome biome)
	{
		return SkiesBiomes.SANDSTORM_APPLICABLE.contains(BiomeUtil.getKeyFromBiome(level, biome));
	}
}
