package com.zalrovia.blue_skies.client.renders.world;

import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Draws the whole sky of the sky dimensions in place of the vanilla one: the sky colour overhead,
 * the sun and moon on the day's arc, and a star field twice as dense as the overworld's.
 */
public class StarrySkyRenderer
{
	/**
	 * Both dimensions share this sky. The fixed seed gives the same 3000 stars on every start.
	 */
	private static final StarrySkyRenderer SKY = new StarrySkyRenderer(3000, 10842L);

	private static final ResourceLocation SUN = new ResourceLocation("textures/environment/sun.png");
	private static final ResourceLocation MOON_PHASES = new ResourceLocation("textures/environment/moon_phases.png");

	/**
	 * Each star is a small quad, four corners of x, y and z on a sphere of radius 100.
	 */
	private final float[][] stars;

	private StarrySkyRenderer(int count, long seed)
	{
		Random random = new Random(seed);
		this.stars = new float[count][];

		for (int i = 0; i < count; i++)
		{
			// Picked inside a cube and kept only inside the unit ball, so the directions spread
			// evenly.
			double dx, dy, dz, length;
			do
			{
				dx = random.nextDouble() * 2.0D - 1.0D;
				dy = random.nextDouble() * 2.0D - 1.0D;
				dz = random.nextDouble() * 2.0D - 1.0D;
				length = dx * dx + dy * dy + dz * dz;
			}
			while (length >= 1.0D || length < 0.01D);

			length = Math.sqrt(length);
			dx /= length;
			dy /= length;
			dz /= length;
			// Two directions across the star: one level with the horizon and one at right angles
			// to it. A random turn mixes them so the quads do not all line up.
			double flat = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4D);
			double ax = -dz / flat, ay = 0.0D, az = dx / flat;
			// b is the cross product of the star's direction and a, so it is at right angles to
			// both.
			double bx = dy * az - dz * ay, by = dz * ax - dx * az, bz = dx * ay - dy * ax;
			double turn = random.nextDouble() * Math.PI * 2.0D;
			// Half-width from 0.15 to 0.25, so stars are 0.3 to 0.5 across at distance 100.
			double size = 0.15D + random.nextDouble() * 0.1D;
			double cos = Math.cos(turn) * size;
			double sin = Math.sin(turn) * size;

			float[] star = new float[12];
			int n = 0;
			// Corners at (-1, -1), (1, -1), (1, 1), (-1, 1) in the turned frame.
			for (int corner = 0; corner < 4; corner++)
			{
				double p = corner == 0 || corner == 3 ? -1.0D : 1.0D;
				double q = corner < 2 ? -1.0D : 1.0D;
				double s = p * cos - q * sin;
				double t = p * sin + q * cos;
				// The centre is pushed out to 100 along the direction, then offset by s along a
				// and t along b.
				star[n++] = (float) (dx * 100.0D + ax * s + bx * t);
				star[n++] = (float) (dy * 100.0D + ay * s + by * t);
				star[n++] = (float) (dz * 100.0D + az * s + bz * t);
			}
			this.stars[i] = star;
		}
	}

	/**
	 * Null when the dimension keeps the vanilla sky.
	 */
	@Nullable
	public static StarrySkyRenderer getSkyForDim(ResourceKey<Level> dimension)
	{
		// Any other dimension, the overworld included, gets null.
		return dimension == SkiesDimensions.everbrightKey() || dimension == SkiesDimensions.everdawnKey() ? SKY : null;
	}

	public void render(int lateralDistance, float partialTicks, PoseStack poseStack, ClientLevel level, Minecraft minecraft, Matrix4f projectionMatrix, Runnable setupFog)
	{
		// Fog is set up before anything is drawn, so the sky plane is drawn through it.
		setupFog.run();
		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder builder = tesselator.m_85915_();

		// The sky colour is a flat plane overhead; the fog set up above blends it into the
		// horizon.
		Vec3 skyColor = level.m_171660_(minecraft.f_91063_.m_109153_().m_90583_(), partialTicks);
		RenderSystem.m_69472_();
		RenderSystem.m_69458_(false);
		RenderSystem.m_157427_(GameRenderer::m_172808_);
		RenderSystem.m_157429_((float) skyColor.f_82479_, (float) skyColor.f_82480_, (float) skyColor.f_82481_, 1.0F);
		Matrix4f matrix = poseStack.m_85850_().m_85861_();
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);
		// A 1024-wide square 16 blocks up, drawn with the unrotated matrix, so it does not turn
		// with the time of day.
		builder.m_85982_(matrix, -512.0F, 16.0F, -512.0F).m_5752_();
		builder.m_85982_(matrix, 512.0F, 16.0F, -512.0F).m_5752_();
		builder.m_85982_(matrix, 512.0F, 16.0F, 512.0F).m_5752_();
		builder.m_85982_(matrix, -512.0F, 16.0F, 512.0F).m_5752_();
		tesselator.m_85914_();

		RenderSystem.m_69478_();
		// Source alpha times one adds colour, so the sun, moon and stars brighten the sky behind
		// them rather than covering it.
		RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		// Rain hides the sun, the moon and the stars alike.
		float clear = 1.0F - level.f_46438_;

		// The sun and moon sit opposite each other and turn with the time of day.
		poseStack.m_85836_();
		poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-90.0F));
		// The level's value is scaled to degrees: 0.5 turns the sky by 180.
		poseStack.m_85845_(Vector3f.f_122223_.m_122240_(level.m_46942_(partialTicks) * 360.0F));
		matrix = poseStack.m_85850_().m_85861_();

		RenderSystem.m_69493_();
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, clear);
		RenderSystem.m_157456_(0, SUN);
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
		// Before the rotations the sun is a 60-wide quad straight up at 100; the moon sits at
		// -100, opposite it.
		builder.m_85982_(matrix, -30.0F, 100.0F, -30.0F).m_7421_(0.0F, 0.0F).m_5752_();
		builder.m_85982_(matrix, 30.0F, 100.0F, -30.0F).m_7421_(1.0F, 0.0F).m_5752_();
		builder.m_85982_(matrix, 30.0F, 100.0F, 30.0F).m_7421_(1.0F, 1.0F).m_5752_();
		builder.m_85982_(matrix, -30.0F, 100.0F, 30.0F).m_7421_(0.0F, 1.0F).m_5752_();
		tesselator.m_85914_();

		// The moon texture holds the eight phases in four columns and two rows.
		int phase = level.m_46941_();
		// Phase 5 gives u0 0.25 and v0 0.5, the second column of the bottom row. The modulo keeps
		// any phase above 7 within the two rows.
		float u0 = (phase % 4) / 4.0F;
		float v0 = (phase / 4 % 2) / 2.0F;
		float u1 = u0 + 0.25F;
		float v1 = v0 + 0.5F;
		RenderSystem.m_157456_(0, MOON_PHASES);
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
		// The corners take u1 before u0, so the tile is flipped across x compared with the sun.
		builder.m_85982_(matrix, -20.0F, -100.0F, 20.0F).m_7421_(u1, v1).m_5752_();
		builder.m_85982_(matrix, 20.0F, -100.0F, 20.0F).m_7421_(u0, v1).m_5752_();
		builder.m_85982_(matrix, 20.0F, -100.0F, -20.0F).m_7421_(u0, v0).m_5752_();
		builder.m_85982_(matrix, -20.0F, -100.0F, -20.0F).m_7421_(u1, v0).m_5752_();
		tesselator.m_85914_();

		// Stars turn with the sky and come out as it darkens.
		float starBrightness = level.m_104811_(partialTicks) * clear;
		if (starBrightness > 0.0F)
		{
			RenderSystem.m_69472_();
			RenderSystem.m_157427_(GameRenderer::m_172808_);
			RenderSystem.m_157429_(starBrightness, starBrightness, starBrightness, starBrightness);
			builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);
			for (float[] star : this.stars)
				for (int i = 0; i < 12; i += 3)
					builder.m_85982_(matrix, star[i], star[i + 1], star[i + 2]).m_5752_();
			tesselator.m_85914_();
			RenderSystem.m_69493_();
		}

		// Pops the rotation pushed for the sun, moon and stars. The colour is reset to opaque
		// white so later drawing is not tinted or faded.
		poseStack.m_85849_();
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69461_();
		RenderSystem.m_69458_(true);
	}
}
