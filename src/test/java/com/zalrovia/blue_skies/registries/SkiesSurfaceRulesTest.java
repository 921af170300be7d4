package com.zalrovia.blue_skies.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.SurfaceSystem;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

import org.junit.jupiter.api.Test;

class SkiesSurfaceRulesTest
{
	/**
	 * Runs each rule over a field of columns, checking each block against the band of the surface
	 * noise it falls in. Neither rule looks at the height.
	 */
	@Test
	void everdawnSurfacesFollowTheNoiseBands()
	{
		TestGame.load();
		SurfaceSystem system = new SurfaceSystem(42L);
		// The rules' context wraps this same system, so the noise read here is the value each rule
		// bands on.
		NormalNoise noise = system.m_189983_(Noises.f_189256_);
		SurfaceRules.Context context = new SurfaceRules.Context(system, 0, 0);
		SurfaceRules.SurfaceRule reservoir = SkiesSurfaceRules.ReservoirMuddiness.INSTANCE.apply(context), roughs = SkiesSurfaceRules.CrystalRoughness.INSTANCE.apply(context);
		Set<Block> reservoirBlocks = new HashSet<>(), roughsBlocks = new HashSet<>();
		// Every third block of 400 gives 134 × 134 = 17956 columns.
		for (int x = 0; x < 400; x += 3)
			for (int z = 0; z < 400; z += 3)
			{
				// Worked bounds: mud needs |noise| < 0.067, coarse dirt < 0.152; sand is forced
				// above 0.242, grass at or below -0.182 and from 0 to 0.121.
				double value = noise.m_75380_(x, 0, z);
				Block mud = reservoir.m_183550_(x, 70, z).m_60734_(), sand = roughs.m_183550_(x, 70, z).m_60734_();
				// Each rule must give the same block at y 70 and y 140.
				assertEquals(mud, reservoir.m_183550_(x, 140, z).m_60734_());
				assertEquals(sand, roughs.m_183550_(x, 140, z).m_60734_());
				reservoirBlocks.add(mud);
				roughsBlocks.add(sand);

				// Mud in the narrow band around 0, coarse dirt up to the wider one, grass outside
				String at = "x=" + x + " z=" + z + " noise=" + value;
				if (mud == SkiesBlocks.lunar_mud)
					assertTrue(Math.abs(value) < 0.55D / 8.25D, at);
				else if (mud == SkiesBlocks.coarse_lunar_dirt)
					assertTrue(Math.abs(value) < 1.25D / 8.25D, at);
				// Inside the wider band grass is not ruled out; only outside it is grass required.
				if (Math.abs(value) >= 1.25D / 8.25D)
					assertEquals(SkiesBlocks.lunar_grass_block, mud, at);

				// Sand well above 0 and on some of the band just below it, grass elsewhere
				if (value > 2.0D / 8.25D)
					assertEquals(SkiesBlocks.crystal_sand, sand, at);
				else if (value <= -1.5D / 8.25D || value >= 0.0D && value <= 1.0D / 8.25D)
					assertEquals(SkiesBlocks.lunar_grass_block, sand, at);
			}
		// Each band must be hit at least once, so a smaller field could miss the narrow mud band
		// and fail here.
		assertEquals(Set.of(SkiesBlocks.lunar_mud, SkiesBlocks.coarse_lunar_dirt, SkiesBlocks.lunar_grass_block), reservoirBlocks);
		assertEquals(Set.of(SkiesBlocks.crystal_sand, SkiesBlocks.lunar_grass_block), roughsBlocks);
	}
}
