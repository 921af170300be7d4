/*
 * Registers three color providers on the client's m_91298_() BlockColors. The first two tint grass
 * and plant blocks with a biome color only when the biome's key is in EVERBRIGHT_KEYS or
 * EVERDAWN_KEYS respectively, and return a fixed fallback otherwise. The third always returns
 * 9269656 for moonlit_water_lily.
 */
package com.zalrovia.blue_skies.client.init;

import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.util.BiomeUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SkiesBlockColoring
{
	public static void init()
	{
		BlockColors event = Minecraft.m_91087_().m_91298_();
		Minecraft mc = Minecraft.m_91087_();
		// Falls back to 0xFFFFFF whenever the client level, pos or biome is null. The biome is
		// looked up in mc.f_91073_, not the world argument, and a keyless biome becomes
		// Biomes.f_48202_ before the set check. The tint comes from BiomeColors.m_108793_ on the
		// world argument, so that must be non-null too.
		event.m_92589_((state, world, pos, index) -> 
		{
			if (mc.f_91073_ != null)
			{
				if (pos != null)
				{
					Biome biome = mc.f_91073_.m_46857_(pos);
					if (biome != null)
					{
						if (SkiesBiomes.EVERBRIGHT_KEYS.contains(BiomeUtil.getOptionalKeyFromBiome(mc.f_91073_, biome).orElse(Biomes.f_48202_)))
						{
							return world != null ? BiomeColors.m_108793_(world, pos) : 0xFFFFFF;
						}
						else
							return 0xFFFFFF;
					}
					else
						return 0xFFFFFF;
				}
				else
					return 0xFFFFFF;
			}
			else
				return 0xFFFFFF;
		}, SkiesBlocks.turquoise_grass_block, SkiesBlocks.turquoise_grass, SkiesBlocks.tall_turquoise_grass, SkiesBlocks.brittlebush, SkiesBlocks.potted_brittlebush, SkiesBlocks.chillweed, SkiesBlocks.potted_chillweed);
		// Runs the same checks against EVERDAWN_KEYS, with 14843647 as the fallback instead of
		// white.
		event.m_92589_((state, world, pos, index) -> 
		{
			if (mc.f_91073_ != null)
			{
				if (pos != null)
				{
					Biome biome = mc.f_91073_.m_46857_(pos);
					if (biome != null)
					{
						if (SkiesBiomes.EVERDAWN_KEYS.contains(BiomeUtil.getOptionalKeyFromBiome(mc.f_91073_, biome).orElse(Biomes.f_48202_)))
						{
							return world != null ? BiomeColors.m_108793_(world, pos) : 14843647;
						}
						else
							return 14843647;
					}
					else
						return 14843647;
				}
				else
					return 14843647;
			}
			else
				return 14843647;
		}, SkiesBlocks.lunar_grass_block, SkiesBlocks.lunar_grass, SkiesBlocks.tall_lunar_grass, SkiesBlocks.muckweed, SkiesBlocks.potted_muckweed, SkiesBlocks.lucentroot, SkiesBlocks.potted_lucentroot);
		event.m_92589_((state, world, pos, index) -> 9269656, SkiesBlocks.moonlit_water_lily);
	}
}
