/*
 * Tests the mod's projectiles, mostly by handing each one a hit result from the hit helper instead
 * of letting it fly. Where a test needs flight, it ticks the level instead. Each test checks
 * damage, the effect given with its duration and amplifier, and whether the projectile is removed
 * or flies on. Across the tests, a projectile that meets its owner's ally or its owner's wall
 * leaves it whole and stays alive. Damage and venom length follow the owner's difficulty id where
 * one is set.
 */
package com.zalrovia.blue_skies.entities.projectile;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.NestedSpiderEntity;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.Test;

class SkyProjectilesTest
{
	private static EntityHitResult hit(Entity target)
	{
		// An entity hit at the target's own position, so the handler sees a direct contact with no
		// flight before it.
		return new EntityHitResult(target, target.m_20182_());
	}

	@Test
	void venomSpitPoisonsOrGivesDeadlyVenomButSparesAllies()
	{
		ArachnarchEntity boss = spawn(SkiesEntityTypes.ARACHNARCH, SKY, 10000.5, 0.5);
		// Difficulty 2 gives the deadly venom below 60 + 2 × 20 = 100 ticks.
		boss.setDifficultyID((byte) 2);
		LivingEntity first = spawn(SkiesEntityTypes.INFESTED_SWARMER, SKY, 10005.5, 0.5);
		LivingEntity second = spawn(SkiesEntityTypes.INFESTED_SWARMER, SKY, 10005.5, 5.5);
		NestedSpiderEntity ally = spawn(SkiesEntityTypes.NESTED_SPIDER, SKY, 10005.5, 10.5);

		// The true flag makes it a deadly spit. The spit built later without it gives plain poison
		// instead.
		VenomSpitEntity deadly = new VenomSpitEntity(SKY, boss, true);
		deadly.m_5790_(hit(first));
		assertEquals(first.m_21233_() - 2, first.m_21223_());
		// 60 ticks plus 20 per difficulty level of the boss.
		assertEquals(100, first.m_21124_(SkiesEffects.DEADLY_VENOM).m_19557_());
		// The deadly spit gives amplifier 2.
		assertEquals(2, first.m_21124_(SkiesEffects.DEADLY_VENOM).m_19564_());
		// A spit that lands is removed.
		assertFalse(deadly.m_6084_());

		new VenomSpitEntity(SKY, boss).m_5790_(hit(second));
		assertTrue(second.m_21023_(MobEffects.f_19614_));
		assertFalse(second.m_21023_(SkiesEffects.DEADLY_VENOM));

		VenomSpitEntity passing = new VenomSpitEntity(SKY, boss, true);
		passing.m_5790_(hit(ally));
		assertEquals(ally.m_21233_(), ally.m_21223_());
		// Passing an ally leaves the spit alive to fly on.
		assertTrue(passing.m_6084_());
	}

	/**
	 * Let go after a second of charge, the venom sac spits ahead of the player, and the spit
	 * flies by the level's tick past a dropped item, which is nothing it can hit, into the mob four
	 * blocks ahead.
	 */
	@Test
	void venomSacSpitFliesPastADroppedItemIntoTheMobAndPoisonsIt()
	{
		ServerPlayer player = player(SKY, "venom_spitter", 10500.5, 0.5);
		LivingEntity target = spawn(EntityType.f_20492_, SKY, 10500.5, 4.5);
		// The string lies halfway between player and mob, in the spit's path.
		ItemEntity string = new ItemEntity(SKY, 10500.5, 65.5, 2.5, new ItemStack(Items.f_42401_));
		SKY.m_7967_(string);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.venom_sac));
		SkiesItems.venom_sac.m_7203_(SKY, player, InteractionHand.MAIN_HAND);
		// Twenty player updates make the one second of charge.
		for (int i = 0; i < 20; i++)
			player.m_8119_();
		player.m_21253_();
		// At most ten level ticks, stopping as soon as the mob is poisoned.
		for (int i = 0; i < 10 && !target.m_21023_(MobEffects.f_19614_); i++)
			SKY.tick();
		assertTrue(target.m_21023_(MobEffects.f_19614_));
		assertEquals(target.m_21233_() - 2, target.m_21223_());
		// The item is left where it lay.
		assertTrue(string.m_6084_());
	}

	/**
	 * The Arachnarch's spit gives the player deadly venom, which hurts while it lasts and, once the
	 * boss is gone, runs out by the level's ticks, the player's client told.
	 */
	@Test
	void theArachnarchsDeadlyVenomRunsOut()
	{
		ServerPlayer player = player(SKY, "venom_bearer", 10700.5, 8.5);
		ArachnarchEntity boss = spawn(SkiesEntityTypes.ARACHNARCH, SKY, 10700.5, 0.5);
		// Up to 100 ticks for the boss to spit venom onto the player eight blocks off.
		for (int i = 0; i < 100 && !player.m_21023_(SkiesEffects.DEADLY_VENOM); i++)
			SKY.tick();
		boss.m_146870_();
		// The client side's copy of the player already shows the effect.
		assertTrue(Minecraft.m_91087_().f_91074_.m_21023_(SkiesEffects.DEADLY_VENOM));
		float health = player.m_21223_();
		// The remaining duration is read once, so the loop runs the effect out exactly.
		for (int i = player.m_21124_(SkiesEffects.DEADLY_VENOM).m_19557_(); i > 0; i--)
			SKY.tick();
		assertTrue(player.m_21223_() < health);
		assertFalse(player.m_21023_(SkiesEffects.DEADLY_VENOM));
		assertFalse(Minecraft.m_91087_().f_91074_.m_21023_(SkiesEffects.DEADLY_VENOM));
	}

	@Test
	void venomBombsBurstOnAllButTheOwnersSide()
	{
		ArachnarchEntity boss = spawn(SkiesEntityTypes.ARACHNARCH, SKY, 10100.5, 0.5);
		LivingEntity close = spawn(SkiesEntityTypes.INFESTED_SWARMER, SKY, 10110.5, 0.5);
		LivingEntity far = spawn(SkiesEntityTypes.INFESTED_SWARMER, SKY, 10116.5, 0.5);
		NestedSpiderEntity ally = spawn(SkiesEntityTypes.NESTED_SPIDER, SKY, 10110.5, 1.5);
		VenomBombEntity bomb = new VenomBombEntity(SKY, boss);
		// Set one block from the close mob. The far mob is five blocks off.
		bomb.m_6034_(10111.5, 64, 0.5);

		// Allies are flown past.
		bomb.m_5790_(hit(ally));
		assertTrue(bomb.m_6084_());
		// A block hit at the bomb's own spot makes it burst.
		bomb.m_8060_(new BlockHitResult(bomb.m_20182_(), net.minecraft.core.Direction.UP, bomb.m_142538_(), false));
		assertFalse(bomb.m_6084_());
		assertEquals(close.m_21233_() - 3, close.m_21223_());
		assertTrue(close.m_21023_(SkiesEffects.DEADLY_VENOM));
		// The far mob is outside the burst.
		assertNull(far.m_21124_(SkiesEffects.DEADLY_VENOM));
		// The owner's ally, one block from the burst, gets no venom.
		assertFalse(ally.m_21023_(SkiesEffects.DEADLY_VENOM));
	}

	@Test
	void seedBombsAndLeavesHitOnlyTheOwnersFoes()
	{
		StarlitCrusherEntity boss = spawn(SkiesEntityTypes.STARLIT_CRUSHER, SKY, 10200.5, 0.5);
		boss.setDifficultyID((byte) 2);
		LivingEntity foe = spawn(EntityType.f_20492_, SKY, 10205.5, 0.5);
		LivingEntity wall = spawn(SkiesEntityTypes.ENT_WALL, SKY, 10205.5, 5.5);

		SeedBombEntity bomb = SkiesEntityTypes.SEED_BOMB.m_20615_(SKY);
		bomb.m_5790_(hit(foe));
		// With no owner the bomb flies on.
		assertTrue(bomb.m_6084_());
		// Only after the owner is set does the bomb burst on the foe.
		bomb.m_5602_(boss);
		bomb.m_5790_(hit(foe));
		assertFalse(bomb.m_6084_());

		// A leaf does 1 plus the crusher's difficulty, and passes through its walls.
		EntLeafEntity leaf = SkiesEntityTypes.ENT_LEAF.m_20615_(SKY);
		leaf.m_5602_(boss);
		leaf.m_6532_(hit(wall));
		// The crusher's own wall is passed through, and the leaf lives on.
		assertTrue(leaf.m_6084_());
		leaf.m_6532_(hit(foe));
		// At difficulty 2, the leaf does 1 + 2 = 3.
		assertEquals(foe.m_21233_() - 3, foe.m_21223_());
		assertFalse(leaf.m_6084_());
	}

	@Test
	void fluctuantSphereShocksItsOwnersFoesNearby()
	{
		SummonerEntity boss = spawn(SkiesEntityTypes.SUMMONER, SKY, 10400.5, 0.5);
		// The foe sits where the sphere is placed. The distant one is five blocks further.
		LivingEntity foe = spawn(SkiesEntityTypes.STONELET, SKY, 10410.5, 0.5);
		LivingEntity distant = spawn(SkiesEntityTypes.STONELET, SKY, 10415.5, 0.5);
		FluctuantSphereEntity sphere = new FluctuantSphereEntity(SKY, boss);
		sphere.m_6034_(10410.5, 64, 0.5);
		SKY.m_7967_(sphere);
		sphere.m_8119_();
		assertTrue(foe.m_21223_() < foe.m_21233_());
		assertEquals(distant.m_21233_(), distant.m_21223_());
		// The summoner itself is spared.
		assertEquals(boss.m_21233_(), boss.m_21223_());
		// Pushed, it moves one step a tick: its power is added and the sum slowed to 0.7.
		sphere.f_36813_ = 0.1D;
		// Taken before the two updates, to measure how far the sphere moves.
		double x = sphere.m_20185_();
		sphere.m_8119_();
		sphere.m_8119_();
		// Two updates leave it 0.07 further along x, that is the 0.1 of power times 0.7 once.
		assertEquals(x + 0.07D, sphere.m_20185_(), 1.0E-6D);
		// Once its summoner is gone, so is the sphere.
		boss.m_146870_();
		// With the summoner removed, one update removes the sphere as well.
		sphere.m_8119_();
		assertFalse(sphere.m_6084_());
	}
}
