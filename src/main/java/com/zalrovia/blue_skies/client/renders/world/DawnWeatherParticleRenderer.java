package com.zalrovia.blue_skies.client.renders.world;

import com.zalrovia.blue_skies.client.events.SkiesClientEvents;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.util.BiomeUtil;

import java.util.Random;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IWeatherParticleRenderHandler;

/**
 * The Everdawn's weather particles: during a sandstorm, dust is blown along the ground around the
 * camera in the sandstorm biomes.
 */
public class DawnWeatherParticleRenderer implements IWeatherParticleRenderHandler
{
	public static final DawnWeatherParticleRenderer INSTANCE = new DawnWeatherParticleRenderer();

	/**
	 * Puffs land up to 16 blocks from the camera on x and z, and only where the ground is within
	 * 16 blocks of its height.
	 */
	private static final int RANGE = 16;

	private final Random random = new Random();

	@Override
	public void render(int ticks, ClientLevel level, Minecraft mc, Camera camera)
	{
		float storm = Mth.m_14036_(SkiesClientEvents.sandstormStrength / 200.0F, 0.0F, 1.0F);
		// The clamp turns a negative strength into 0, so nothing spawns before the storm starts.
		if (storm <= 0.0F)
			return;

		Vec3 cam = camera.m_90583_();
		// Up to 30 puffs a tick at the storm's height.
		int count = (int) (30.0F * storm);
		// The wind turns slowly, once round every few minutes.
		float windAngle = ticks * 0.001F;
		double windX = Mth.m_14089_(windAngle) * 0.02D;
		double windZ = Mth.m_14031_(windAngle) * 0.02D;

		for (int i = 0; i < count; i++)
		{
			// nextInt(33) minus 16 gives an offset from -16 to 16 inclusive.
			int x = Mth.m_14107_(cam.f_82479_) + this.random.nextInt(RANGE * 2 + 1) - RANGE;
			int z = Mth.m_14107_(cam.f_82481_) + this.random.nextInt(RANGE * 2 + 1) - RANGE;
			BlockPos ground = new BlockPos(x, level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z), z);

			// Only open ground near the camera's height, in a biome that has sandstorms.
			if (Math.abs(ground.m_123342_() - cam.f_82480_) > RANGE || !SkiesBiomes.SANDSTORM_APPLICABLE.contains(BiomeUtil.getKeyFromBiome(level, level.m_46857_(ground))))
				continue;

			// Spread over the three blocks above the ground surface.
			double y = ground.m_123342_() + this.random.nextDouble() * 3.0D;
			// DustParticle scales the sideways speed up and the upward speed down.
			level.m_7106_(SkiesParticles.DUST, x + this.random.nextDouble(), y, z + this.random.nextDouble(), windX, this.random.nextDouble() * 0.1D, windZ);
		}
	}
}
