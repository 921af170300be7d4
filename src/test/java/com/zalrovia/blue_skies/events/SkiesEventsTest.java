package com.zalrovia.blue_skies.events;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.OVERWORLD;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.hurt;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.AlchemistEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.entities.projectile.SpearEntity;
import com.zalrovia.blue_skies.items.util.SkiesItemTier;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class SkiesEventsTest
{
	/** Another mod's sword, of a tier above stone: the kind the sky dimensions nerf. */
	private static final Item OTHER_SWORD = new SwordItem(SkiesItemTier.DIOPSIDE, 3, -2.4F, new Item.Properties()).setRegistryName("othermod:sword");

	@Test
	void damageInSkiesIsNerfedByWeaponAndCap()
	{
		ServerPlayer player = player(SKY, "events_damage", 5000.5, 0.5);
		LivingEntity mob = spawn(SkiesEntityTypes.INFESTED_SWARMER, SKY, 5010.5, 0.5);
		DamageSource hit = DamageSource.m_19370_(player);

		// Another mod's sword before progression is done, counted in from the player's next tick:
		// 30% capped at 7.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OTHER_SWORD));
		player.m_8119_();
		assertEquals(3.0F, hurt(mob, hit, 10.0F), 1.0E-4F);
		assertEquals(7.0F, hurt(mob, hit, 25.0F));
		SkiesPlayer.get(player).setBrightProgression((byte) 3);
		SkiesPlayer.get(player).setDawnProgression((byte) 3);
		assertEquals(25.0F, hurt(mob, hit, 25.0F));

		// Outside the sky dimensions nothing is nerfed.
		ServerPlayer outside = player(OVERWORLD, "events_damage_out", 5000.5, 0.5);
		outside.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OTHER_SWORD));
		assertEquals(25.0F, hurt(spawn(SkiesEntityTypes.INFESTED_SWARMER, OVERWORLD, 5002.5, 0.5), DamageSource.m_19370_(outside), 25.0F));
	}

	@Test
	void indirectDamageInSkiesIsCappedUnlessTheModsOwn()
	{
		ServerPlayer player = player(SKY, "events_indirect", 5100.5, 0.5);
		LivingEntity mob = spawn(SkiesEntityTypes.INFESTED_SWARMER, SKY, 5104.5, 0.5);
		Arrow arrow = spawn(EntityType.f_20548_, SKY, 5102.5, 0.5);
		Entity spear = spawn(SkiesEntityTypes.SPEAR, SKY, 5102.5, 0.5);

		// A projectile with no owner, or another mod's projectile of a player short of progression, does 5 at most.
		assertEquals(5.0F, hurt(mob, DamageSource.m_19361_(arrow, null), 12.0F));
		assertEquals(5.0F, hurt(mob, DamageSource.m_19361_(arrow, player), 12.0F));
		assertEquals(3.0F, hurt(mob, DamageSource.m_19361_(arrow, player), 3.0F));
		// The mod's own projectiles keep their damage.
		assertEquals(12.0F, hurt(mob, DamageSource.m_19361_(spear, player), 12.0F));
		// A mob's projectile keeps its damage.
		assertEquals(12.0F, hurt(player, DamageSource.m_19361_(arrow, mob), 12.0F));
		// Damage an entity deals to itself is left alone.
		assertEquals(12.0F, hurt(mob, DamageSource.m_19361_(arrow, mob), 12.0F));
	}

	/**
	 * A player's killing blow earns the crusher's advancement only with a bare hand, and the
	 * arachnarch's only while it clings to the ceiling.
	 */
	@Test
	void specialBossKillsEarnTheirAdvancements()
	{
		ServerPlayer player = player(SKY, "events_special_kills", 5300.5, 0.5);
		DamageSource hit = DamageSource.m_19370_(player);

		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
		finish(spawn(SkiesEntityTypes.STARLIT_CRUSHER, SKY, 5302.5, 0.5), hit);
		finish(spawn(SkiesEntityTypes.ARACHNARCH, SKY, 5298.5, 0.5), hit);
		assertFalse(EntityUtil.hasAdvancement(player, BlueSkies.locate("progression/special_crusher_kill")));
		assertFalse(EntityUtil.hasAdvancement(player, BlueSkies.locate("progression/special_arachnarch_kill")));

		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		ArachnarchEntity arachnarch = spawn(SkiesEntityTypes.ARACHNARCH, SKY, 5298.5, 2.5);
		arachnarch.setCeilingLocked(true);
		finish(spawn(SkiesEntityTypes.STARLIT_CRUSHER, SKY, 5302.5, 2.5), hit);
		finish(arachnarch, hit);
		assertTrue(EntityUtil.hasAdvancement(player, BlueSkies.locate("progression/special_crusher_kill")));
		assertTrue(EntityUtil.hasAdvancement(player, BlueSkies.locate("progression/special_arachnarch_kill")));
	}

	/**
	 * A killing blow, as the game deals it, to a boss left with less health than the tenth of a
	 * hit that gets through the crusher's guard.
	 */
	private static void finish(LivingEntity boss, DamageSource hit)
	{
		boss.m_21153_(0.5F);
		boss.m_6469_(hit, 10.0F);
		assertFalse(boss.m_6084_(), boss::toString);
	}

	@Test
	void knockBackIsIgnoredByBossesButIllagerBosses()
	{
		// Each case: the mob, whether a blow from the west pushes it east.
		Object[][] cases = { { SkiesEntityTypes.ARACHNARCH, false }, { SkiesEntityTypes.SUMMONER, true }, { SkiesEntityTypes.STONELET, true } };
		double x = 5200.5;
		for (Object[] c : cases)
		{
			LivingEntity mob = spawn((EntityType<? extends LivingEntity>) c[0], SKY, x += 10, 0.5);
			mob.m_147240_(0.4D, -1.0D, 0.0D);
			assertEquals(c[1], mob.m_20184_().f_82479_ > 0.0D, mob::toString);
		}
	}

	@Test
	void naturalSpawnsInSkiesFollowTheAllowedMobs()
	{
		// Each case: dimension, mob, height, reason, expected result.
		Object[][] cases = {
				{ true, EntityType.f_20495_, 64, MobSpawnType.NATURAL, Event.Result.DENY },
				{ true, EntityType.f_20495_, 64, MobSpawnType.SPAWNER, Event.Result.DEFAULT },
				{ false, EntityType.f_20495_, 64, MobSpawnType.NATURAL, Event.Result.DEFAULT },
				{ true, SkiesEntityTypes.NYCTOFLY, 64, MobSpawnType.NATURAL, Event.Result.DEFAULT },
				{ true, EntityType.f_20492_, 64, MobSpawnType.NATURAL, Event.Result.DEFAULT },
				// Cave spiders are allowed, but never above y 50.
				{ true, EntityType.f_20554_, 60, MobSpawnType.NATURAL, Event.Result.DENY },
		};
		int x = 5300;
		for (Object[] c : cases)
			assertEquals(c[4], checkSpawn((Boolean) c[0] ? SKY : OVERWORLD, (EntityType<?>) c[1], x += 10, (Integer) c[2], (MobSpawnType) c[3]), () -> c[1] + " " + c[3]);

		// A mob the config lists is allowed too, whatever else the list holds.
		TestGame.setConfig(BlueSkiesConfig.COMMON, "allowedMobsForSpawning", List.of("Not A Mob!", "minecraft:no_such_mob", EntityType.f_20495_.getRegistryName().toString()));
		try
		{
			assertEquals(Event.Result.DEFAULT, checkSpawn(SKY, EntityType.f_20495_, x + 10, 64, MobSpawnType.NATURAL));
		}
		finally
		{
			TestGame.setConfig(BlueSkiesConfig.COMMON, "allowedMobsForSpawning", List.of());
		}
	}

	/**
	 * Cave spiders, which in the skies only the poison dungeon's own spawns hold, spawn in its
	 * caves as the level ticks about a player above, until a warding pearl among them has the
	 * spawn check refuse them.
	 */
	@Test
	void aWardingPearlKeepsThePoisonDungeonsCaveSpidersFromSpawning()
	{
		ServerLevel everdawn = TestGame.server().m_129880_(SkiesDimensions.everdawnKey());
		ChunkPos start = SkiesStructures.POISON_DUNGEON.getStructure().m_191122_(null, 0L, 200, 0);
		BlockPos middle = new BlockPos(start.f_45578_ * 16 + 8, 30, start.f_45579_ * 16 + 8);
		everdawn.m_8055_(middle);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "events_spawns");
		player.m_8999_(everdawn, middle.m_123341_() + 0.5D, 150, middle.m_123343_() + 0.5D, 0.0F, 0.0F);
		Supplier<List<CaveSpider>> near = () -> everdawn.m_6443_(CaveSpider.class, new AABB(middle).m_82400_(24.0D), spider -> spider.m_142538_().m_123331_(middle) <= 24.0D * 24.0D);
		for (int i = 0; i < 4000 && near.get().isEmpty(); i++)
			everdawn.tick();
		int spiders = near.get().size();
		assertTrue(spiders > 0);

		// The pearl reaches 25 blocks about it.
		everdawn.m_46597_(middle, SkiesBlocks.warding_pearl.m_49966_());
		for (int i = 0; i < 1000; i++)
			everdawn.tick();
		assertEquals(spiders, near.get().size());
	}

	/**
	 * What Forge's spawn check says of that mob there, asked through Forge's hook as the game asks
	 * before it spawns one.
	 */
	private static Event.Result checkSpawn(ServerLevel level, EntityType<?> type, int x, int y, MobSpawnType reason)
	{
		Mob mob = (Mob) spawn(type, level, x, 0.5);
		mob.m_6034_(x, y, 0.5);
		return ForgeEventFactory.canEntitySpawn(mob, level, reason);
	}

	/**
	 * The game's furnace takes a nugget of horizonite as fuel by a shift-click and burns it for the
	 * 140 ticks the mod gives it, lighting the next one at the 141st.
	 */
	@Test
	void theGamesFurnaceBurnsTheModsFuelForItsTime()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "events_furnace");
		BlockPos pos = new BlockPos(5500, 70, 0);
		OVERWORLD.m_46597_(pos, Blocks.f_50094_.m_49966_());
		player.m_6021_(5500.5D, 70.0D, 1.5D);
		TestGame.use(OVERWORLD, pos, player);
		AbstractContainerMenu furnace = player.f_36096_;
		player.m_150109_().m_6836_(0, new ItemStack(SkiesItems.horizonite_nugget, 2));
		player.m_150109_().m_6836_(1, new ItemStack(SkiesBlocks.everbright_aquite_ore, 2));
		furnace.m_7648_(player, 30);
		furnace.m_7648_(player, 31);
		assertEquals(2, furnace.m_38853_(1).m_7993_().m_41613_());
		assertSame(SkiesBlocks.everbright_aquite_ore.m_5456_(), furnace.m_38853_(0).m_7993_().m_41720_());
		for (int i = 0; i < 140; i++)
			OVERWORLD.tick();
		assertTrue(OVERWORLD.m_8055_(pos).m_61143_(AbstractFurnaceBlock.f_48684_));
		assertEquals(1, furnace.m_38853_(1).m_7993_().m_41613_());
		OVERWORLD.tick();
		assertTrue(furnace.m_38853_(1).m_7993_().m_41619_());
	}

	/**
	 * Each shot flies east into the alchemist as its tick carries it.
	 */
	@Test
	void alchemistSendsArrowsBackButNotSpears()
	{
		ServerPlayer player = player(SKY, "events_arrow", 5400.5, 0.5);
		AlchemistEntity alchemist = spawn(SkiesEntityTypes.ALCHEMIST, SKY, 5410.5, 0.5);
		Arrow arrow = new Arrow(SKY, player);
		SpearEntity spear = SkiesEntityTypes.SPEAR.m_20615_(SKY);
		spear.m_5602_(player);
		// Nothing of the ground stands in their way.
		SKY.m_46597_(new BlockPos(5409, 65, 0), Blocks.f_50016_.m_49966_());
		SKY.m_46597_(new BlockPos(5410, 65, 0), Blocks.f_50016_.m_49966_());
		for (Projectile shot : List.of(arrow, spear))
		{
			shot.m_6034_(5409.5, 65, 0.5);
			shot.m_20334_(1.0D, 0.0D, 0.0D);
			shot.m_8119_();
		}
		// The arrow is the alchemist's now, shot back toward the player on the negative x side.
		assertSame(alchemist, arrow.m_37282_());
		assertTrue(arrow.m_20184_().f_82479_ < 0, () -> "" + arrow.m_20184_());
		assertSame(player, spear.m_37282_());
	}

	@Test
	void deadlyVenomHurtsOnItsPeriod()
	{
		// Amplifier 0 hurts every 12 ticks, 1 every 11, higher every 2.
		int[][] cases = { { 0, 24, 1 }, { 0, 23, 0 }, { 1, 22, 1 }, { 1, 24, 0 }, { 3, 6, 1 }, { 3, 7, 0 } };
		for (int[] c : cases)
		{
			LivingEntity mob = spawn(SkiesEntityTypes.STONELET, SKY, 5500.5 + c[0] * 10, c[1]);
			mob.m_7292_(new MobEffectInstance(SkiesEffects.DEADLY_VENOM, 100, c[0]));
			mob.f_19797_ = c[1];
			mob.m_8119_();
			assertEquals(mob.m_21233_() - 2 * c[2], mob.m_21223_(), () -> "amplifier " + c[0] + " tick " + c[1]);
		}
	}

	@Test
	void mobsDropPetsAsTargets()
	{
		Mob mob = spawn(SkiesEntityTypes.STONELET, SKY, 5600.5, 0.5);
		SupporterPetEntity pet = spawn(SkiesEntityTypes.SUPPORTER_PET, SKY, 5602.5, 0.5);
		LivingEntity other = spawn(SkiesEntityTypes.SLIV, SKY, 5604.5, 0.5);
		mob.m_6710_(other);
		assertSame(other, mob.m_5448_());
		mob.m_6710_(pet);
		assertNull(mob.m_5448_());
	}
}
