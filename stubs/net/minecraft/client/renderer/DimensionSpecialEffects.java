// Stand-in for Minecraft's net.minecraft.client.renderer.DimensionSpecialEffects: a dimension's sky settings, registered by dimension name.
package net.minecraft.client.renderer;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IWeatherParticleRenderHandler;
import net.minecraftforge.client.IWeatherRenderHandler;

public abstract class DimensionSpecialEffects
{
	/**
	 * Starts empty here; Minecraft's holds the overworld, nether and end effects from the start.
	 */
	public static final Object2ObjectMap<ResourceLocation, DimensionSpecialEffects> f_108857_ = new Object2ObjectArrayMap<>();
	private final float cloudLevel;
	private final boolean hasGround;
	private final DimensionSpecialEffects.SkyType skyType;
	private final boolean forceBrightLightmap;
	private final boolean constantAmbientLight;

	public DimensionSpecialEffects(float cloudLevel, boolean hasGround, DimensionSpecialEffects.SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight)
	{
		this.cloudLevel = cloudLevel;
		this.hasGround = hasGround;
		this.skyType = skyType;
		this.forceBrightLightmap = forceBrightLightmap;
		this.constantAmbientLight = constantAmbientLight;
	}

	public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

	public abstract boolean m_5781_(int x, int z);

	public IWeatherRenderHandler getWeatherRenderHandler()
	{
		return null;
	}

	public IWeatherParticleRenderHandler getWeatherParticleRenderHandler()
	{
		return null;
	}

	public static enum SkyType
	{
		NORMAL;
	}

	public static class OverworldEffects extends DimensionSpecialEffects
	{
		public OverworldEffects()
		{
			super(128.0F, true, DimensionSpecialEffects.SkyType.NORMAL, false, false);
		}

		/**
		 * Returns the fog colour unscaled; Minecraft's overworld scales it by the brightness.
		 */
		@Override
		public Vec3 m_5927_(Vec3 fogColor, float brightness)
		{
			return fogColor;
		}

		@Override
		public boolean m_5781_(int x, int z)
		{
			return false;
		}
	}
}
