package com.zalrovia.blue_skies.entities.hostile.boss;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ArtificialGolemEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.DecayingSpikeEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.NestedSpiderEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.StrangeLightningEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntWallEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesIllagerBossEntity.BossSpellColor;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class SkyBossesTest
{
	private static <T extends Entity> List<T> near(Class<T> type, Entity entity, double range)
	{
		return SKY.m_45976_(type, entity.m_142469_().m_82400_(range));
	}

	@Test
	void arachnarchScreechesSpidersOutOfTheNestsOfItsRoomOnceAtHalfHealth()
	{
		ArachnarchEntity boss = spawn(SkiesEntityTypes.ARACHNARCH, SKY, 9000.5, 0.5);
		// Two nests in its room facing in, and one on the floor above.
		Map<BlockPos, Direction> nests = Map.of(new BlockPos(9005, 64, 0), Direction.WEST, new BlockPos(9000, 65, -12), Direction.SOUTH, new BlockPos(9000, 74, 5), Direction.DOWN);
		nests.forEach((pos, facing) -> SKY.m_46597_(pos, SkiesBlocks.spider_nest.m_49966_().m_61124_(DirectionalBlock.f_52588_, facing)));
		boss.m_8119_();
		assertTrue(near(NestedSpiderEntity.class, boss, 15).isEmpty());
		boss.m_21153_(150.0F);
		boss.m_8119_();
		boss.m_8119_();
		// One spider two blocks out of each nest of the room.
		List<NestedSpiderEntity> spiders = near(NestedSpiderEntity.class, boss, 15);
		assertEquals(Set.of(new BlockPos(9003, 64, 0), new BlockPos(9000, 65, -10)), spiders.stream().map(Entity::m_142538_).collect(Collectors.toSet()));
		assertTrue(boss.m_7307_(spiders.get(0)));
		// Venom does not take on it.
		assertFalse(boss.m_7292_(new MobEffectInstance(SkiesEffects.DEADLY_VENOM, 100)));
		assertFalse(boss.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100)));

		// With the boss gone, its spiders take a player beside one, in a passage cut through the
		// rock, as their target as the level ticks, and that one bites.
		boss.m_146870_();
		spiders.forEach(spider -> spider.m_21187_().setSeed(0L));
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(9000, 64, -10), new BlockPos(9000, 66, -8)))
			SKY.m_46597_(pos, Blocks.f_50016_.m_49966_());
		ServerPlayer player = player(SKY, "screech_victim", 9000.5, -8.5);
		for (int i = 0; i < 100 && player.m_21223_() == player.m_21233_(); i++)
			SKY.tick();
		assertTrue(player.m_21223_() < player.m_21233_());
		assertTrue(player.m_21225_().m_7639_() instanceof NestedSpiderEntity);
		assertEquals(new BlockPos(9000, 65, -10), player.m_21225_().m_7639_().m_142538_());
	}

	/**
	 * A logged-in player eight blocks from the summoner: once the boss has it as its target, it
	 * casts as the server ticks.
	 */
	@Test
	void summonerCallsGolemsWithLightningAndHeals()
	{
		SummonerEntity boss = spawn(SkiesEntityTypes.SUMMONER, SKY, 9100.5, 0.5);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "bosses_lightning");
		player.m_8999_(SKY, 9108.5, 64, 0.5, 0.0F, 0.0F);
		boss.setDifficultyID((byte) 2);
		tickUntil(() -> !near(ArtificialGolemEntity.class, boss, 5).isEmpty());
		assertSame(player, boss.m_5448_());
		assertTrue(boss.getBossSpellID() == BossSpellColor.SUMMON_GOLEM.id || boss.getBossSpellID() == BossSpellColor.SUMMON_RANGED_GOLEM.id);

		assertEquals(1, boss.getGolemCount());
		ArtificialGolemEntity golem = near(ArtificialGolemEntity.class, boss, 5).get(0);
		assertSame(boss, golem.getCaster());
		assertTrue(boss.m_7307_(golem));
		// The bolt, striking as the next tick comes, hurts the player who stands in it, 4 plus the
		// boss's difficulty, but not the boss or its golem.
		StrangeLightningEntity bolt = near(StrangeLightningEntity.class, boss, 5).get(0);
		player.m_8999_(SKY, bolt.m_20185_(), 64, bolt.m_20189_(), 0.0F, 0.0F);
		TestGame.server().tick();
		assertEquals(14.0F, player.m_21223_());
		assertEquals(golem.m_21233_(), golem.m_21223_());
		assertEquals(boss.m_21233_(), boss.m_21223_());

		// Below half health, its next spell heals it.
		player.m_8999_(SKY, 9108.5, 64, 0.5, 0.0F, 0.0F);
		boss.m_21153_(50.0F);
		tickUntil(() -> boss.m_21223_() != 50.0F);
		assertEquals(70.0F, boss.m_21223_());
	}

	/**
	 * In its second phase, which its first spell's healing does not end, the alchemist blinds,
	 * then poisons, then drops rocks as the server ticks.
	 */
	@Test
	void alchemistPoisonsAroundItsTargetAndDropsSpikes()
	{
		AlchemistEntity boss = spawn(SkiesEntityTypes.ALCHEMIST, SKY, 9200.5, 0.5);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "bosses_poison");
		player.m_8999_(SKY, 9210.5, 64, 0.5, 0.0F, 0.0F);
		LivingEntity bystander = spawn(EntityType.f_20492_, SKY, 9212.5, 0.5);
		LivingEntity far = spawn(EntityType.f_20492_, SKY, 9220.5, 0.5);
		boss.setDifficultyID((byte) 2);
		boss.m_21153_(60.0F);

		tickUntil(() -> player.m_21023_(MobEffects.f_19614_));
		assertEquals(1, player.m_21124_(MobEffects.f_19614_).m_19564_());
		// 140 ticks of it, one already run down in the tick it came.
		assertEquals(139, bystander.m_21124_(MobEffects.f_19614_).m_19557_());
		assertNull(far.m_21124_(MobEffects.f_19614_));
		assertTrue(player.m_21023_(MobEffects.f_19610_));

		// Rocks come next, and in its second phase a spike also falls on the target.
		tickUntil(() -> near(DecayingSpikeEntity.class, player, 6).stream().anyMatch(spike -> spike.getDownwards() && spike.getCaster() == boss));
	}

	/**
	 * Ticks the server until the condition holds, for at most twenty seconds of the game.
	 */
	private static void tickUntil(BooleanSupplier condition)
	{
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++)
			TestGame.server().tick();
		assertTrue(condition.getAsBoolean());
	}

	@Test
	void starlitCrusherIsHurtMostlyBySpearsOnceItsWallsAreDown()
	{
		StarlitCrusherEntity boss = spawn(SkiesEntityTypes.STARLIT_CRUSHER, SKY, 9300.5, 0.5);
		ServerPlayer player = player(SKY, "bosses_crusher", 9302.5, 0.5);
		boss.f_19797_ = 200;
		DamageSource hit = DamageSource.m_19370_(player);

		// Other weapons do a tenth, at most 5; the mod's axes 30%. Each hit comes once the last
		// one's invulnerability has run out.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.horizonite_sword));
		assertTrue(boss.m_6469_(hit, 30.0F));
		assertEquals(497.0F, boss.m_21223_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.aquite_axe));
		boss.f_19802_ = 0;
		assertTrue(boss.m_6469_(hit, 10.0F));
		assertEquals(494.0F, boss.m_21223_());

		// A spear stuns it for half its damage, and puts every player's spears on cooldown.
		Entity spear = spawn(SkiesEntityTypes.SPEAR, SKY, 9301.5, 0.5);
		boss.f_19802_ = 0;
		assertTrue(boss.m_6469_(DamageSource.m_19361_(spear, player), 20.0F));
		assertEquals(484.0F, boss.m_21223_());
		assertTrue(boss.isStunned());
		assertTrue(player.m_36335_().m_41519_(SkiesItems.starlit_spear));
		// Stunned, the axe does its full damage.
		boss.f_19802_ = 0;
		assertTrue(boss.m_6469_(hit, 10.0F));
		assertEquals(474.0F, boss.m_21223_());

		// Nothing hurts it while it spins.
		boss.setSpinning(true);
		assertFalse(boss.m_6469_(hit, 10.0F));
	}

	/**
	 * A player facing the boss with a sky shield raised: the boss's strike as the server ticks
	 * wears the shield, knocks it down onto its cooldown and lands in full.
	 */
	@Test
	void starlitCrusherKnocksDownARaisedSkyShield()
	{
		ServerPlayer player = player(SKY, "bosses_shield", 9352.5, 0.5);
		player.m_8999_(SKY, 9352.5, 64, 0.5, 90.0F, 0.0F);
		ItemStack shield = new ItemStack(SkiesItems.moonstone_shield);
		player.m_21008_(InteractionHand.MAIN_HAND, shield);
		SkiesItems.moonstone_shield.m_7203_(SKY, player, InteractionHand.MAIN_HAND);
		StarlitCrusherEntity boss = spawn(SkiesEntityTypes.STARLIT_CRUSHER, SKY, 9350.5, 0.5);
		tickUntil(() -> !player.m_6117_());
		assertTrue(player.m_36335_().m_41519_(SkiesItems.moonstone_shield));
		assertTrue(shield.m_41773_() >= 5);
		assertEquals(boss.m_21133_(Attributes.f_22281_), player.m_21233_() - player.m_21223_());
	}

	@Test
	void starlitCrusherIsShelteredUntilOneOfItsFourWallsIsCutDown()
	{
		StarlitCrusherEntity boss = spawn(SkiesEntityTypes.STARLIT_CRUSHER, SKY, 9600.5, 0.5);
		boss.setHome(new BlockPos(9600, 64, 0));
		ServerPlayer player = player(SKY, "bosses_walls", 9602.5, 0.5);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.aquite_axe));
		List<EntWallEntity> walls = List.of(spawn(SkiesEntityTypes.ENT_WALL, SKY, 9597.5, 3.5), spawn(SkiesEntityTypes.ENT_WALL, SKY, 9599.5, 3.5), spawn(SkiesEntityTypes.ENT_WALL, SKY, 9601.5, 3.5), spawn(SkiesEntityTypes.ENT_WALL, SKY, 9603.5, 3.5));
		assertFalse(boss.m_6469_(DamageSource.m_19370_(player), 10.0F));

		// A wall the player cuts down leaves the arena, and with it the shelter.
		assertTrue(walls.get(0).m_6469_(DamageSource.m_19370_(player), 100.0F));
		assertTrue(boss.m_6469_(DamageSource.m_19370_(player), 10.0F));
	}

	@Test
	void starlitCrusherHitsHarderOnHigherTiers()
	{
		// Each case: difficulty, attack damage.
		Object[][] cases = { { Difficulty.EASY, 8.0D }, { Difficulty.NORMAL, 10.0D }, { Difficulty.HARD, 12.0D } };
		double x = 9400.5;
		for (Object[] c : cases)
		{
			StarlitCrusherEntity boss = spawn(SkiesEntityTypes.STARLIT_CRUSHER, SKY, x += 50, 0.5);
			boss.m_6518_(SKY, new DifficultyInstance((Difficulty) c[0], 0.0F), MobSpawnType.TRIGGERED, null, null);
			assertEquals(c[1], boss.m_21133_(Attributes.f_22281_), () -> "" + c[0]);
		}
	}
}
