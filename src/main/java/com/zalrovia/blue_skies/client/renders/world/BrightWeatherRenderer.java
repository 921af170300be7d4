package com.zalrovia.blue_skies.client.renders.world;

import com.zalrovia.blue_skies.client.audio.ambient.SkiesWeatherAmbientSounds;
import com.zalrovia.blue_skies.client.audio.ambient.SnowstormAmbientSoundHandler;
import com.zalrovia.blue_skies.client.events.SkiesClientEvents;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.client.IWeatherRenderHandler;

/**
 * The Everbright's weather: every wet biome gets snow, and the snowstorm makes it fall faster and
 * blow sideways. Its update also keeps the storm's wind sounds going.
 */
public class BrightWeatherRenderer implements IWeatherRenderHandler
{
	/**
	 * A single shared instance, so the wind sound and the storm sound handler carry over between
	 * ticks.
	 */
	public static final BrightWeatherRenderer INSTANCE = new BrightWeatherRenderer();

	static final ResourceLocation SNOW = new ResourceLocation("textures/environment/snow.png");

	/**
	 * Built with whatever player exists now; the handler looks the player up itself while it has
	 * none.
	 */
	private final SnowstormAmbientSoundHandler snowstormSounds = new SnowstormAmbientSoundHandler(Minecraft.m_91087_().f_91074_, Minecraft.m_91087_().m_91106_());
	/**
	 * The last wind sound started, null before the first. Kept so onUpdate can tell whether it is
	 * still playing.
	 */
	private SoundInstance windSound;

	/**
	 * Called every client tick while the player is in the Everbright.
	 */
	public void onUpdate()
	{
		Minecraft mc = Minecraft.m_91087_();
		Level level = mc.f_91073_;
		BlockPos pos = mc.m_91288_().m_142538_();

		// The wind stops itself for good once the weather leaves the player, so a new one is
		// started whenever the player stands in falling snow again without one playing.
		boolean inWeather = level.m_46471_() && level.m_45517_(LightLayer.SKY, pos) > 0 && level.m_46857_(pos).m_47530_() != Biome.Precipitation.NONE;
		if (inWeather && (this.windSound == null || !mc.m_91106_().m_120403_(this.windSound)))
			mc.m_91106_().m_120367_(this.windSound = new SkiesWeatherAmbientSounds.SnowWindSound(mc.f_91074_));

		// Ticked on every update, in falling weather or not.
		this.snowstormSounds.m_7551_();
	}

	@Override
	public void render(int ticks, float partialTicks, ClientLevel level, Minecraft mc, LightTexture lightTexture, double camX, double camY, double camZ)
	{
		float rain = level.f_46438_;
		// With no rain nothing is drawn; the rain level also sets the alpha of every sheet.
		if (rain <= 0.0F)
			return;

		// The strength runs up to about 200 while a snowstorm builds.
		float storm = Mth.m_14036_(SkiesClientEvents.snowstormStrength / 200.0F, 0.0F, 1.0F);
		// With no storm, snow falls 0.004 a tick with no drift; from strength 200 up it falls
		// 0.044 and drifts 0.06. Any biome with precipitation gets snow, rain biomes included.
		renderColumns(ticks, partialTicks, level, lightTexture, camX, camY, camZ, biome -> biome.m_47530_() != Biome.Precipitation.NONE, SNOW, 0.004F + storm * 0.04F, storm * 0.06F, 1.0F, 1.0F, 1.0F, rain);
	}

	/**
	 * Draws a sheet of falling weather in each column around the camera that passes the test,
	 * from the ground (or below the camera) up past it. Each sheet is turned across the line of
	 * sight and its texture scrolls down by fallSpeed and sideways by drift per tick. Shared with
	 * DawnWeatherRenderer.
	 */
	static void renderColumns(int ticks, float partialTicks, ClientLevel level, LightTexture lightTexture, double camX, double camY, double camZ, Predicate<Biome> test, ResourceLocation texture, float fallSpeed, float drift, float red, float green, float blue, float alpha)
	{
		// Either 10 or 5 blocks out, a square of 21 by 21 or 11 by 11 columns.
		int radius = Minecraft.m_91085_() ? 10 : 5;
		int camBlockX = Mth.m_14107_(camX);
		int camBlockY = Mth.m_14107_(camY);
		int camBlockZ = Mth.m_14107_(camZ);
		// Kept in double and wrapped at a whole texture, so the scroll neither jitters nor jumps
		// over long play.
		double time = ticks + partialTicks;
		// For example fallSpeed 0.004 at time 1250.5 gives 5.002, which wraps to 0.002.
		float fall = (float) (time * fallSpeed % 1.0D);
		float side = (float) (time * drift % 1.0D);

		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder builder = tesselator.m_85915_();
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

		lightTexture.m_109896_();
		RenderSystem.m_69464_();
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157427_(GameRenderer::m_172829_);
		RenderSystem.m_157456_(0, texture);
		// Every column goes into this one buffer and is drawn by a single call after the loop.
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);

		for (int z = camBlockZ - radius; z <= camBlockZ + radius; z++)
		{
			for (int x = camBlockX - radius; x <= camBlockX + radius; x++)
			{
				// The biome is read at the camera's height, not at the column's ground.
				if (!test.test(level.m_46857_(pos.m_122178_(x, camBlockY, z))))
					continue;

				int ground = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);
				// Camera at 64, radius 10, ground 80: bottom and top are both 80, so the column is
				// skipped because the ground is above the whole range.
				int bottom = Math.max(camBlockY - radius, ground);
				int top = Math.max(camBlockY + radius, ground);
				if (bottom == top)
					continue;

				double dx = x + 0.5D - camX;
				double dz = z + 0.5D - camZ;
				// Floored at 0.01 so the column under the camera does not divide by zero below.
				float distance = Math.max((float) Math.sqrt(dx * dx + dz * dz), 0.01F);
				// Half a block to each side, at right angles to the line from the camera.
				float sideX = (float) (-dz / distance) * 0.5F;
				float sideZ = (float) (dx / distance) * 0.5F;
				// A fixed offset per column, so neighbouring sheets do not scroll in step.
				float phase = ((x * 3121 + z * 418711) & 31) / 32.0F;
				// Sheets fade toward the edge of the radius.
				float fade = Math.max((1.0F - distance * distance / (radius * radius)) * 0.5F + 0.5F, 0.0F);
				// Light is sampled at the higher of camera height and ground, and shared by all
				// four corners.
				int light = LevelRenderer.m_109541_(level, pos.m_122178_(x, Math.max(camBlockY, ground), z));

				float u = side + phase;
				// The texture repeats every four blocks; the lower corners take the top height so
				// the image stands upright.
				float vTop = bottom * 0.25F - fall + phase;
				// Bottom 54 and top 74 give v from 13.5 to 18.5, five repeats over the 20-block
				// sheet.
				float vBottom = top * 0.25F - fall + phase;
				// Positions are relative to the camera, like dx and dz above.
				float yBottom = (float) (bottom - camY);
				float yTop = (float) (top - camY);
				float a = alpha * fade;

				builder.m_5483_(dx - sideX, yBottom, dz - sideZ).m_7421_(u, vBottom).m_85950_(red, green, blue, a).m_85969_(light).m_5752_();
				builder.m_5483_(dx + sideX, yBottom, dz + sideZ).m_7421_(u + 1.0F, vBottom).m_85950_(red, green, blue, a).m_85969_(light).m_5752_();
				builder.m_5483_(dx + sideX, yTop, dz + sideZ).m_7421_(u + 1.0F, vTop).m_85950_(red, green, blue, a).m_85969_(light).m_5752_();
				builder.m_5483_(dx - sideX, yTop, dz - sideZ).m_7421_(u, vTop).m_85950_(red, green, blue, a).m_85969_(light).m_5752_();
			}
		}

		// The state changes made before the loop are undone after this draw.
		tesselator.m_85914_();
		RenderSystem.m_69481_();
		RenderSystem.m_69461_();
		lightTexture.m_109891_();
	}
}
