package com.zalrovia.blue_skies.entities.util.base;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.entities.BossItemEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.entities.projectile.SpearEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SkiesBossEntityTest
{
	/**
	 * Runs the boss's spawn setup as a triggered spawn at the given difficulty. The difficulty
	 * instance's second value is 0.
	 */
	private static void spawnAs(ISkyBoss boss, Difficulty difficulty)
	{
		boss.getBoss().m_6518_(SKY, new DifficultyInstance(difficulty, 0.0F), MobSpawnType.TRIGGERED, null, null);
	}

	@Test
	void spawningScalesDifficultyAndHealthToThePlayers()
	{
		// Each case: difficulty, respawned, difficulty id.
		Object[][] cases = { { Difficulty.EASY, false, 0 }, { Difficulty.NORMAL, false, 1 }, { Difficulty.HARD, false, 2 }, { Difficulty.NORMAL, true, 2 }, { Difficulty.HARD, true, 3 } };
		double x = 7000.5;
		for (Object[] c : cases)
		{
			// x is raised before the spawn, so each boss is 100 blocks from the last. The home
			// check uses the raised x: 7100.5 floors to block 7100.
			ArachnarchEntity boss = spawn(SkiesEntityTypes.ARACHNARCH, SKY, x += 100, 0.5);
			boss.setBossRespawned((Boolean) c[1]);
			spawnAs(boss, (Difficulty) c[0]);
			assertEquals(((Integer) c[2]).byteValue(), boss.getDifficultyID(), () -> c[0] + " " + c[1]);
			assertEquals(new BlockPos(x, 64, 0), boss.getHome());
			// No player stands near these bosses, so health stays at the base 300 for every
			// difficulty.
			assertEquals(300.0F, boss.m_21223_());
		}

		// Each extra player in the arena adds to the health.
		SummonerEntity summoner = spawn(SkiesEntityTypes.SUMMONER, SKY, 7700.5, 0.5);
		// Two players within a few blocks of the summoner raise its health to 225 on HARD.
		player(SKY, "boss_scale_a", 7703.5, 0.5);
		player(SKY, "boss_scale_b", 7697.5, 0.5);
		spawnAs(summoner, Difficulty.HARD);
		assertEquals(225.0F, summoner.m_21233_());
		assertEquals(225.0F, summoner.m_21223_());
		// The boss bar shows the name with a gold star.
		List<net.minecraft.network.chat.Component> bar = summoner.getBossInfo().m_18861_().m_7360_();
		assertEquals(14463509, bar.get(bar.size() - 1).m_7383_().m_131135_().m_131265_());
		// HARD spawns the summoner at the GOLD level.
		assertEquals(ISkyBoss.BossLevel.GOLD, summoner.getBossDifficulty());
	}

	@Test
	void bossesStrikeOnlyWhomTheySee()
	{
		SummonerEntity boss = spawn(SkiesEntityTypes.SUMMONER, SKY, 7900.5, 0.5);
		ServerPlayer player = player(SKY, "boss_sight", 7905.5, 0.5);
		assertTrue(boss.canSeeAndAttackPredicate().test(player));
		// A stone column at x 7903, y 62 to 69, stands between the boss at 7900 and the player at
		// 7905.
		for (int y = 62; y < 70; y++)
			SKY.m_46597_(new BlockPos(7903, y, 0), Blocks.f_50069_.m_49966_());
		assertFalse(boss.canSeeAndAttackPredicate().test(player));
	}

	@Test
	void bossesSpareWhomTheyJustHurtUntilItWearsOff()
	{
		SummonerEntity boss = spawn(SkiesEntityTypes.SUMMONER, SKY, 7950.5, 0.5);
		ServerPlayer player = player(SKY, "boss_spare", 7953.5, 0.5);
		// Right after the boss hurts the player, it may not attack them again. 20 player ticks
		// later it may.
		assertTrue(player.m_6469_(DamageSource.m_19370_(boss), 2.0F));
		assertFalse(boss.canAttackPredicate().test(player));
		for (int i = 0; i < 20; i++)
			player.m_8119_();
		assertTrue(boss.canAttackPredicate().test(player));
	}

	/**
	 * A summoner in water over the sky's sea at x 8100 tries to teleport out: every place about it
	 * is under water, so it stays, until a floor is laid over the sea.
	 */
	@Test
	void illagerBossesTeleportOutOfWaterOnlyOntoDryGround()
	{
		SummonerEntity boss = spawn(SkiesEntityTypes.SUMMONER, SKY, 8100.5, 0.5);
		boss.m_8119_();
		assertEquals(new BlockPos(8100, 64, 0), boss.m_142538_());
		SKY.m_46597_(boss.m_142538_(), Blocks.f_49990_.m_49966_());
		// A fixed seed makes the teleport tries the same each run.
		boss.m_21187_().setSeed(0L);
		// Every spot tried is water, so the boss stays exactly where it was.
		boss.m_8119_();
		assertEquals(new Vec3(8100.5, 64, 0.5), boss.m_20182_());
		// A stone floor at y 63, 8 blocks each way, gives dry standing room. The boss then moves
		// off its block to y 64, out of water.
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(8092, 63, -8), new BlockPos(8108, 63, 8)))
			SKY.m_46597_(pos, Blocks.f_50069_.m_49966_());
		boss.m_8119_();
		assertNotEquals(new BlockPos(8100, 64, 0), boss.m_142538_());
		assertEquals(64.0D, boss.m_20186_());
		assertFalse(boss.m_20069_());
	}

	/**
	 * A summoner a blinding keystone calls teleports when a projectile hits it, onto the blinding
	 * stone floor of its room that the loaded tags let it stand on, and the player in the room sees
	 * it land.
	 */
	@Test
	void keystoneSummonerHitTeleportsOverTheBlindingStoneFloor()
	{
		BlockPos keystone = new BlockPos(13600, 150, 0);
		// A 25 by 25 blinding stone floor at y 150, with the keystone in its centre and home one
		// block above it.
		for (BlockPos pos : BlockPos.m_121940_(keystone.m_142082_(-12, 0, -12), keystone.m_142082_(12, 0, 12)))
			SKY.m_46597_(pos, SkiesBlocks.blinding_stone.m_49966_());
		SKY.m_46597_(keystone, SkiesBlocks.bright_blinding_keystone.m_49966_());
		ServerPlayer player = player(SKY, "keystone_summoner", 13603.5, 0.5);
		player.m_6021_(13603.5, 151, 0.5);
		// The player waits in creative, which the boss leaves be, while its spawning invulnerability
		// wears off, then joins the fight.
		player.setGameMode(GameType.CREATIVE);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.blinding_key, 4));
		// Four blinding keys are used on the keystone to call the summoner.
		assertEquals(InteractionResult.SUCCESS, TestGame.use(SKY, keystone, player));
		SummonerEntity boss = SKY.m_45976_(SummonerEntity.class, new AABB(keystone).m_82400_(2)).get(0);
		BlockPos home = keystone.m_7494_();
		assertEquals(home, boss.getHome());
		for (int i = 0; i < 100; i++)
			boss.m_8119_();
		player.setGameMode(GameType.SURVIVAL);

		// A spear the player throws at it, facing west and letting go after a second, strikes it.
		boss.m_21187_().setSeed(0L);
		// Yaw 90 faces west, toward the boss at the keystone.
		player.m_7678_(13603.5, 151, 0.5, 90.0F, 0.0F);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.starlit_spear));
		player.m_21205_().m_41720_().m_7203_(SKY, player, InteractionHand.MAIN_HAND);
		for (int i = 0; i < 20; i++)
			player.m_8119_();
		player.m_21253_();
		SpearEntity spear = SKY.m_45976_(SpearEntity.class, player.m_142469_().m_82400_(1.0D)).get(0);
		// Up to 20 spear ticks, stopping once the boss has left home.
		for (int i = 0; i < 20 && boss.m_142538_().equals(home); i++)
			spear.m_8119_();
		// The hit only moves the boss: its health stays full.
		assertEquals(boss.m_21233_(), boss.m_21223_());
		BlockPos landed = boss.m_142538_();
		assertNotEquals(home, landed);
		assertSame(SkiesBlocks.blinding_stone, SKY.m_8055_(landed.m_7495_()).m_60734_());
		// The client copy is at the same position as the server's boss.
		assertEquals(boss.m_20182_(), Minecraft.m_91087_().f_91073_.m_6815_(boss.m_142049_()).m_20182_());
	}

	@Test
	void playerHitsAreCappedAndInvulnerabilityHolds()
	{
		ArachnarchEntity boss = spawn(SkiesEntityTypes.ARACHNARCH, SKY, 7800.5, 0.5);
		ServerPlayer player = player(SKY, "boss_hits", 7803.5, 0.5);
		DamageSource hit = DamageSource.m_19370_(player);

		assertTrue(boss.m_6469_(hit, 35.0F));
		// The 35-point hit is cut to 20, leaving 280 of 300.
		assertEquals(280.0F, boss.m_21223_());
		// Other damage is capped as well, by the damage event. Each hit comes once the last one's
		// invulnerability has run out.
		boss.f_19802_ = 0;
		assertTrue(boss.m_6469_(DamageSource.f_19315_, 30.0F));
		// The other source's 30 is cut to 20 as well, leaving 260.
		assertEquals(260.0F, boss.m_21223_());
		// Creative players' hits are not capped.
		player.m_150110_().f_35937_ = true;
		boss.f_19802_ = 0;
		assertTrue(boss.m_6469_(hit, 30.0F));
		// The creative player's full 30 lands, leaving 230.
		assertEquals(230.0F, boss.m_21223_());
		player.m_150110_().f_35937_ = false;
		// The debug sword does nothing here.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.debug_sword));
		boss.f_19802_ = 0;
		assertFalse(boss.m_6469_(hit, 10.0F));
		// While invulnerable only the void hurts.
		boss.setInvulTime(20);
		assertFalse(boss.m_6469_(DamageSource.f_19315_, 10.0F));
		assertTrue(boss.m_6469_(DamageSource.f_19317_, 10.0F));
		assertEquals(220.0F, boss.m_21223_());

		// The countdown runs while ticking.
		boss.m_8119_();
		// One tick takes the time from 20 to 19.
		assertEquals(19, boss.getInvulTime());
	}

	@Test
	void illagerBossesRefuseFarAndStrayHits()
	{
		SummonerEntity boss = spawn(SkiesEntityTypes.SUMMONER, SKY, 7900.5, 0.5);
		// The player stands 2.5 blocks away, inside the 3.55-block reach.
		ServerPlayer player = player(SKY, "boss_illager", 7903.0, 0.5);
		assertTrue(boss.m_6469_(DamageSource.m_19370_(player), 35.0F));
		assertEquals(130.0F, boss.m_21223_());
		// Beyond 3.55 blocks a melee hit does nothing.
		player.m_6034_(7904.5, 64, 0.5);
		assertFalse(boss.m_6469_(DamageSource.m_19370_(player), 5.0F));
		// Lightning and its own projectiles never hurt it.
		assertFalse(boss.m_6469_(DamageSource.f_19306_, 5.0F));
		assertFalse(boss.m_6469_(DamageSource.m_19361_(boss, boss), 5.0F));
		assertEquals(130.0F, boss.m_21223_());
	}

	@Test
	void deathDropsABagAndTrophyForEachPlayer()
	{
		SummonerEntity boss = spawn(SkiesEntityTypes.SUMMONER, SKY, 8000.5, 0.5);
		BlockPos home = new BlockPos(8000, 64, 0);
		boss.setHome(home);
		boss.setDungeonSpawned(true);
		// Difficulty id 3 gives the platinum trophy.
		boss.setDifficultyID((byte) 3);
		List<ServerPlayer> players = List.of(player(SKY, "boss_loot_a", 8003.5, 0.5), player(SKY, "boss_loot_b", 7997.5, 0.5));

		// 1000 void damage kills the boss whatever its health.
		boss.m_6469_(DamageSource.f_19317_, 1000.0F);

		List<BossItemEntity> drops = SKY.m_45976_(BossItemEntity.class, new AABB(home).m_82400_(2));
		for (ServerPlayer player : players)
		{
			// Each drop is visible to one player only. Every player must have exactly two: a bag
			// and a trophy.
			List<ItemStack> own = drops.stream().filter(e -> player.m_142081_().equals(e.getVisiblePlayerId())).map(BossItemEntity::m_32055_).toList();
			assertEquals(2, own.size());
			ItemStack bag = own.stream().filter(s -> s.m_41720_() == SkiesItems.loot_bag_summoner).findFirst().get();
			String table = SkiesItems.loot_bag_summoner.getLootTable(bag).toString();
			// The bag's table is the uncommon or the rare one, so either is accepted.
			assertTrue(table.equals("blue_skies:loot_bags/summoner/uncommon") || table.equals("blue_skies:loot_bags/summoner/rare"), table);
			ItemStack trophy = own.stream().filter(s -> s.m_41720_() == SkiesBlocks.summoner_trophy.m_5456_()).findFirst().get();
			assertEquals("platinum", trophy.m_41737_("BlockStateTag").m_128461_("tier"));
		}
		// The way out: a keystone above home, which leads out and spawns nothing.
		assertEquals(SkiesBlocks.bright_blinding_keystone, SKY.m_8055_(home.m_7494_()).m_60734_());
		assertEquals(SkiesBlocks.blinding_stone, SKY.m_8055_(home).m_60734_());
		KeystoneBlockEntity keystone = (KeystoneBlockEntity) SKY.m_7702_(home.m_7494_());
		assertFalse(keystone.getSpawnsBoss());
	}

	@Test
	void bossStateSurvivesSaving()
	{
		ArachnarchEntity boss = spawn(SkiesEntityTypes.ARACHNARCH, SKY, 8100.5, 0.5);
		boss.setDungeonSpawned(true);
		boss.setHome(new BlockPos(8105, 70, 3));
		boss.setInvulTime(40);
		// 9 is above the top id and is saved as given. Loading clamps it to 3.
		boss.setDifficultyID((byte) 9);
		CompoundTag saved = new CompoundTag();
		boss.m_7380_(saved);

		ArachnarchEntity loaded = SkiesEntityTypes.ARACHNARCH.m_20615_(SKY);
		loaded.m_20258_(saved);
		assertEquals(new BlockPos(8105, 70, 3), loaded.getHome());
		assertEquals(40, loaded.getInvulTime());
		// Difficulty ids stop at platinum.
		assertEquals(3, loaded.getDifficultyID());

		// Older saves keep home as three numbers.
		CompoundTag old = new CompoundTag();
		old.m_128379_("DungeonSpawned", true);
		old.m_128405_("HomeX", 8110);
		old.m_128405_("HomeY", 66);
		old.m_128405_("HomeZ", -4);
		// Loaded into the same entity as before, so the home now comes from the old-style tag.
		loaded.m_20258_(old);
		assertEquals(new BlockPos(8110, 66, -4), loaded.getHome());
	}
}
