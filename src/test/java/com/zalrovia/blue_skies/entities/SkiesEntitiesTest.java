/*
 * Drives entities in the shared test levels: a supporter pet's response to harm, a shade monitor
 * hatched from its egg taking its look from the level and biome it hatches in, and an azulfo's
 * drops depending on how it died. Players and mobs are added and moved through SkyTestLevel, and
 * damage and spawning go through the game's own methods. Each test uses its own x range (15000,
 * 15500 to 15670, 15800), so blocks and drops from one test never meet another's.
 */
package com.zalrovia.blue_skies.entities;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.OVERWORLD;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.entities.passive.ShadeMonitorEntity;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SkiesEntitiesTest
{
	@Test
	void petsTakeNoHarmButTheVoids()
	{
		// The pet is hit by a player two blocks away and then by DamageSource.f_19317_. The first
		// call returns false and only the second returns true.
		SupporterPetEntity pet = SkyTestLevel.spawn(SkiesEntityTypes.SUPPORTER_PET, SKY, 15000.5, 0.5);
		assertFalse(pet.m_6469_(DamageSource.m_19370_(player(SKY, "entities_pet", 15002.5, 0.5)), 5.0F));
		assertTrue(pet.m_6469_(DamageSource.f_19317_, 1.0F));
	}

	@Test
	void shadeMonitorsHatchWithTheLookOfTheirSkyBiome()
	{
		ServerPlayer player = player(SKY, "entities_monitor", 15800.5, 0.5);
		// A block is set at y 63 so the egg has a face to be used on. The monitor is then found in
		// the box at floor.m_7494_().
		BlockPos floor = new BlockPos(15800, 63, 3);
		SKY.m_46597_(floor, Blocks.f_50069_.m_49966_());
		// The egg goes into the main hand first, because the use context is built from the player
		// and that hand.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.shade_monitor_spawn_egg));
		SkiesItems.shade_monitor_spawn_egg.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false)));
		ShadeMonitorEntity monitor = SKY.m_45976_(ShadeMonitorEntity.class, new AABB(floor.m_7494_())).get(0);
		// The failure message prints the biome key the monitor got, since a failed contains check
		// alone would not show it.
		assertTrue(SkiesBiomes.EVERBRIGHT_LOCATIONS.contains(monitor.getBiomeKey()), () -> "" + monitor.getBiomeKey());
		assertEquals(ShadeMonitorEntity.Biomes.EVERBRIGHT.getId(), monitor.getBiome());

		// In the overworld's plains one takes the overworld's look.
		player.m_8999_(OVERWORLD, 15800.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		// The same floor position is reused in the overworld without clashing, because the two
		// levels hold their blocks separately.
		OVERWORLD.m_46597_(floor, Blocks.f_50069_.m_49966_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.shade_monitor_spawn_egg));
		SkiesItems.shade_monitor_spawn_egg.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false)));
		assertEquals(ShadeMonitorEntity.Biomes.OVERWORLD.getId(), OVERWORLD.m_45976_(ShadeMonitorEntity.class, new AABB(floor.m_7494_())).get(0).getBiome());
	}

	@Test
	void mobsDropWhatTheirTableGivesForHowTheyDied()
	{
		ServerPlayer player = player(SKY, "entities_hunter", 15500.5, 0.5);
		// horns[0] counts drops from deaths by DamageSource.f_19317_ and horns[1] drops from
		// player kills. Any drop that is neither beef nor a horn adds 100, so a stray item breaks
		// the zero expected of horns[0] or the upper bound on horns[1].
		int[] horns = new int[2];
		for (int i = 0; i < 8; i++)
			for (int byPlayer = 0; byPlayer < 2; byPlayer++)
			{
				// Each of the sixteen deaths gets its own spot. x steps 10 per seed and z is 0.5
				// or 20.5 by cause, so one azulfo's drops never fall inside another's search box,
				// which reaches one block past its bounds.
				LivingEntity azulfo = SkyTestLevel.spawn(SkiesEntityTypes.AZULFO, SKY, 15600.5 + 10 * i, 20 * byPlayer + 0.5);
				// The mob's own random is seeded with the loop index, so the rolls drawn from it
				// repeat across runs.
				azulfo.m_21187_().setSeed(i);
				// The drops are searched right after this single call, so the death and its drops
				// must both happen within it.
				azulfo.m_6469_(byPlayer == 1 ? DamageSource.m_19370_(player) : DamageSource.f_19317_, 1000.0F);
				int beef = 0;
				for (ItemEntity drop : SKY.m_45976_(ItemEntity.class, azulfo.m_142469_().m_82400_(1.0D)))
					if (drop.m_32055_().m_41720_() == SkiesItems.carabeef)
						beef += drop.m_32055_().m_41613_();
					else
						horns[byPlayer] += drop.m_32055_().m_41720_() == SkiesItems.azulfo_horn ? 1 : 100;
				// Two or three beef, however it died.
				assertTrue(beef >= 2 && beef <= 3, "" + beef);
			}
		// Horns come only from a player's kills, and not from each.
		assertEquals(0, horns[0]);
		// With eight player kills, a count from 1 to 7 shows horns came from some kills but not
		// all. Because any other item adds 100, staying under 8 also rules out a stray drop.
		assertTrue(horns[1] > 0 && horns[1] < 8, "" + horns[1]);
	}
}
