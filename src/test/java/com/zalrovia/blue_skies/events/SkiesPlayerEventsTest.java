package com.zalrovia.blue_skies.events;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.OVERWORLD;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.hurt;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesVillagers;
import com.zalrovia.supporter.SupporterService;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class SkiesPlayerEventsTest
{
	@Test
	void natureHealthTakesHitsFirst()
	{
		ServerPlayer player = player(SKY, "player_nature", 6000.5, 0.5);
		// Each case: nature health, damage, health lost, nature health left.
		float[][] cases = { { 4, 10, 6, 0 }, { 10, 4, 0, 6 }, { 0, 5, 5, 0 } };
		for (float[] c : cases)
		{
			SkiesPlayer.get(player).setNatureHealth(c[0]);
			assertEquals(c[2], hurt(player, DamageSource.f_19315_, c[1]));
			assertEquals(c[3], SkiesPlayer.get(player).getNatureHealth());
		}
	}

	@Test
	void theFirstPlayerLogsInToTheChosenSkyDimension()
	{
		SkiesPlayerEvents.spawnDimensionID = 1;
		try
		{
			ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "player_spawn");
			assertSame(SKY, player.f_19853_);
			assertTrue(SKY.m_6907_().contains(player));
			assertFalse(OVERWORLD.m_6907_().contains(player));
			assertSame(OVERWORLD, FMLLauncher.logIn(TestGame.server(), "player_spawn_next").f_19853_);
		}
		finally
		{
			SkiesPlayerEvents.spawnDimensionID = 0;
		}
	}

	@Test
	void blocksCannotBePlacedOrBrokenNearABoss()
	{
		ServerPlayer player = player(SKY, "player_blocks", 6100.5, 0.5);
		BlockPos pos = new BlockPos(6101, 64, 0);
		BlockState stone = SkiesBlocks.turquoise_stone.m_49966_();

		BlockEvent.EntityPlaceEvent place = new BlockEvent.EntityPlaceEvent(SKY, pos, stone, player);
		assertFalse(MinecraftForge.EVENT_BUS.post(place));
		assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(SKY, pos, stone, player)));

		// A boss 24 blocks away and 14 up counts as a fight.
		LivingEntity boss = SkiesEntityTypes.SUMMONER.m_20615_(SKY);
		boss.m_6034_(6124.5, 78, 0.5);
		SKY.m_7967_(boss);
		assertTrue(SkiesPlayerEvents.inBossFight(player));
		assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(SKY, pos, stone, player)));
		BlockEvent.BreakEvent breaking = new BlockEvent.BreakEvent(SKY, pos, stone, player);
		assertTrue(MinecraftForge.EVENT_BUS.post(breaking));
		assertEquals(Event.Result.DENY, breaking.getResult());
		// Fire can still be put out.
		assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(SKY, pos, Blocks.f_50083_.m_49966_(), player)));

		boss.m_6034_(6127.5, 64, 0.5);
		assertFalse(SkiesPlayerEvents.inBossFight(player));
		// Nor is a boss that has left the level.
		boss.m_6034_(6124.5, 78, 0.5);
		boss.m_146870_();
		assertFalse(SkiesPlayerEvents.inBossFight(player));
	}

	@Test
	void brokenBlocksDropWhatTheirTableGivesForTheTool()
	{
		ServerPlayer player = player(SKY, "player_breaking", 11000.5, 0.5);
		BlockState ore = SkiesBlocks.everbright_moonstone_ore.m_49966_();
		// Each case: tool, block, what drops (nothing: the tool cannot harvest it, and the block stays).
		Object[][] cases = { { SkiesItems.horizonite_axe, ore, null }, { SkiesItems.horizonite_pickaxe, ore, SkiesItems.moonstone_shard }, { SkiesItems.ventium_shears, SkiesBlocks.bluebright_leaves.m_49966_(), SkiesBlocks.bluebright_leaves.m_5456_() } };
		for (int i = 0; i < cases.length; i++)
		{
			BlockPos pos = new BlockPos(11010 + 10 * i, 64, 0);
			BlockState state = (BlockState) cases[i][1];
			SKY.m_46597_(pos, state);
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack((Item) cases[i][0]));
			assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(SKY, pos, state, player)));
			List<ItemEntity> drops = SKY.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1.0D));
			if (cases[i][2] == null)
			{
				assertTrue(drops.isEmpty());
				assertSame(state, SKY.m_8055_(pos));
				continue;
			}
			assertTrue(SKY.m_8055_(pos).m_60795_());
			assertEquals(1, drops.size());
			assertEquals(cases[i][2], drops.get(0).m_32055_().m_41720_());
		}
		// The ore's table gives one to three shards.
		int shards = SKY.m_45976_(ItemEntity.class, new AABB(new BlockPos(11020, 64, 0)).m_82400_(1.0D)).get(0).m_32055_().m_41613_();
		assertTrue(shards >= 1 && shards <= 3, "" + shards);
	}

	@Test
	void skiesAllowSleepingAtAnyTime()
	{
		SleepingTimeCheckEvent inSky = new SleepingTimeCheckEvent(player(SKY, "player_sleep", 6200.5, 0.5));
		SleepingTimeCheckEvent overworld = new SleepingTimeCheckEvent(player(OVERWORLD, "player_sleep_out", 6200.5, 0.5));
		MinecraftForge.EVENT_BUS.post(inSky);
		MinecraftForge.EVENT_BUS.post(overworld);
		assertEquals(Event.Result.ALLOW, inSky.getResult());
		assertEquals(Event.Result.DEFAULT, overworld.getResult());
	}

	@Test
	void ventiumShearsHarvestWebs()
	{
		ServerPlayer player = player(SKY, "player_harvest", 6300.5, 0.5);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.ventium_shears));
		PlayerEvent.HarvestCheck web = new PlayerEvent.HarvestCheck(player, Blocks.f_50033_.m_49966_(), false);
		PlayerEvent.HarvestCheck stone = new PlayerEvent.HarvestCheck(player, Blocks.f_50069_.m_49966_(), false);
		MinecraftForge.EVENT_BUS.post(web);
		MinecraftForge.EVENT_BUS.post(stone);
		assertTrue(web.canHarvest());
		assertFalse(stone.canHarvest());
	}

	@Test
	void debugSwordNeedsADeveloperAndHorizoniteSetsFire()
	{
		ServerPlayer player = player(SKY, "player_sword", 6400.5, 0.5);
		LivingEntity target = SkiesEntityTypes.STONELET.m_20615_(SKY);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.debug_sword));
		assertEquals(0.0F, hurt(target, DamageSource.m_19370_(player), 5.0F));
		BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), SupporterService.Rank.DEVELOPER);
		assertEquals(5.0F, hurt(target, DamageSource.m_19370_(player), 5.0F));

		MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
		assertEquals(0, target.m_20094_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.horizonite_sword));
		MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
		assertEquals(60, target.m_20094_());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Test
	void ventiumBucketMilksAdultCows()
	{
		ServerPlayer player = player(SKY, "player_milk", 6500.5, 0.5);
		Cow cow = new Cow((EntityType) EntityType.f_20510_, SKY);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.ventium_bucket, 2));
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, cow));
		// One bucket is used; the milk goes to the inventory.
		assertEquals(1, player.m_21205_().m_41613_());
		boolean milked = false;
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			milked |= player.m_150109_().m_8020_(i).m_41720_() == SkiesItems.ventium_milk_bucket;
		assertTrue(milked);
		// The last bucket becomes the milk in hand.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, cow));
		assertEquals(SkiesItems.ventium_milk_bucket, player.m_21205_().m_41720_());
	}

	@Test
	void pickpocketingWorksOnlyUnseen()
	{
		Item bag = SkiesBlocks.bag_of_spoils.m_5456_();
		// Each case: profession, player's z (the villager looks toward +z), whether a gift is taken.
		Object[][] cases = { { VillagerProfession.f_35585_, -4.5, true }, { VillagerProfession.f_35585_, 4.5, false }, { SkiesVillagers.NIGHTWATCHER, -4.5, false } };
		double x = 6600.5;
		for (Object[] c : cases)
		{
			Villager villager = EntityType.f_20492_.m_20615_(SKY);
			villager.m_6034_(x += 20, 64, 0.5);
			villager.m_141967_(new VillagerData(VillagerType.f_35821_, (VillagerProfession) c[0], 1));
			// Pickpocketing needs the player to hold sneak.
			ServerPlayer player = player(SKY, "player_pocket_" + x, x, (Double) c[1]);
			player.setShiftKeyDown(true);
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bag));

			PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, villager);
			MinecraftForge.EVENT_BUS.post(event);
			assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
			CompoundTag contents = player.m_21205_().m_41737_("BlockEntityTag");
			if ((Boolean) c[2])
			{
				assertEquals(1, contents.m_128437_("Items", 10).size());
				assertTrue(player.m_36335_().m_41519_(bag));
			}
			else
			{
				assertNull(contents, () -> "" + c[0]);
				assertFalse(player.m_36335_().m_41519_(bag));
			}
		}
	}
}
