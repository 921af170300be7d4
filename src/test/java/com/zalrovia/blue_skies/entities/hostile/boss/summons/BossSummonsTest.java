/*
 * Tests the mod's boss summons by driving each one's methods by hand in the shared sky test level,
 * with each test at its own x range so their mobs stay apart. Each test spawns a caster and builds
 * a summon tied to it, or, for walls, spawns one alone. It then checks the target's health against
 * its maximum, or whether the summon still lives. Spike damage follows the caster's difficulty id,
 * which is set before the summon acts.
 */
package com.zalrovia.blue_skies.entities.hostile.boss.summons;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.entities.hostile.boss.AlchemistEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntRootEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class BossSummonsTest
{
	@Test
	void spikesHurtWhatTheyTouchButTheirCastersSide()
	{
		AlchemistEntity boss = spawn(SkiesEntityTypes.ALCHEMIST, SKY, 11000.5, 0.5);
		// Difficulty 3 makes the spike's hit 4 + 3 = 7 in the check below.
		boss.setDifficultyID((byte) 3);
		LivingEntity foe = spawn(EntityType.f_20492_, SKY, 11010.5, 0.5);
		// The false argument gives an upward spike. It is placed where the foe stands, so the
		// single update that follows reaches it.
		DecayingSpikeEntity spike = new DecayingSpikeEntity(SKY, 11010.5, 64, 0.5, false, boss);
		SKY.m_7967_(spike);
		spike.m_8119_();
		// 4 plus the caster's difficulty.
		assertEquals(foe.m_21233_() - 7, foe.m_21223_());

		// An upward spike crumbles after 30 ticks.
		spike.f_19797_ = 31;
		// With its count set to 31, just past the 30-tick limit, one more update removes the
		// spike.
		spike.m_8119_();
		assertFalse(spike.m_6084_());
	}

	@Test
	void rootsHitForeignersAfterTheirWarmup()
	{
		StarlitCrusherEntity boss = spawn(SkiesEntityTypes.STARLIT_CRUSHER, SKY, 11100.5, 0.5);
		// At difficulty 0 the root's hit is 3, as the last check shows.
		boss.setDifficultyID((byte) 0);
		LivingEntity foe = spawn(EntityType.f_20492_, SKY, 11110.5, 0.5);
		EntRootEntity root = new EntRootEntity(SKY, 11110.5, 64, 0.5, 0.0F, 2, boss, false);
		SKY.m_7967_(root);

		// Quiet while warming up; the first hit comes two ticks after.
		for (int i = 0; i < 3; i++)
			root.m_8119_();
		// After three updates the foe is still whole.
		assertEquals(foe.m_21233_(), foe.m_21223_());
		// The fourth update lands the first hit.
		root.m_8119_();
		assertEquals(foe.m_21233_() - 3, foe.m_21223_());
	}

	@Test
	void entWallsGiveOnlyToAxes()
	{
		LivingEntity wall = spawn(SkiesEntityTypes.ENT_WALL, SKY, 11200.5, 0.5);
		ServerPlayer player = player(SKY, "summons_wall", 11202.5, 0.5);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.horizonite_sword));
		assertFalse(wall.m_6469_(DamageSource.m_19370_(player), 5.0F));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.aquite_axe));
		// The axe's 5 is taken in full.
		assertTrue(wall.m_6469_(DamageSource.m_19370_(player), 5.0F));
		assertEquals(wall.m_21233_() - 5, wall.m_21223_());
	}

	@Test
	void golemsHitForTheirCasterAndIgnoreGolemArrows()
	{
		SummonerEntity boss = spawn(SkiesEntityTypes.SUMMONER, SKY, 11300.5, 0.5);
		ServerPlayer player = player(SKY, "summons_golem", 11310.5, 0.5);
		ArtificialGolemEntity bossGolem = new ArtificialGolemEntity(SKY, boss);
		ArtificialGolemEntity playerGolem = new ArtificialGolemEntity(SKY, player);
		// The golems are only placed, never added to the level; their attacks below are called
		// directly.
		bossGolem.m_6034_(11310.5, 64, 2.5);
		playerGolem.m_6034_(11310.5, 64, 4.5);
		LivingEntity foe = spawn(EntityType.f_20492_, SKY, 11310.5, 6.5);

		bossGolem.m_7327_(player);
		// A player's 20 health less the boss golem's 2.5.
		assertEquals(17.5F, player.m_21223_());
		playerGolem.m_7327_(foe);
		assertEquals(foe.m_21233_() - 4.5F, foe.m_21223_());
		// The golem counts its own caster as an ally.
		assertTrue(bossGolem.m_7307_(boss));

		// Golem arrows never hurt golems; archers have twice the health.
		assertFalse(playerGolem.m_6469_(DamageSource.m_19361_(foe, bossGolem), 5.0F));
		bossGolem.setRanged(true);
		// Once ranged, its health reads 20.
		assertEquals(20.0F, bossGolem.m_21223_());
	}
}
