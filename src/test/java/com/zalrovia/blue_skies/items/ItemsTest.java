package com.zalrovia.blue_skies.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.entities.SkyTestLevel;
import com.zalrovia.blue_skies.entities.hostile.StoneletEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.items.util.IRarityItem;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * Loot bags, spawn eggs, the ventium bucket, food and armour in a player's hands.
 */
class ItemsTest
{
	@Test
	void lootBagsAreOpenedOnceAndNameTheirBossesTables()
	{
		// Each test signs in its own named player, so the state of one test's player never carries
		// into another.
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "bag_opener");
		ItemStack bag = new ItemStack(SkiesItems.loot_bag);
		player.m_21008_(InteractionHand.MAIN_HAND, bag);
		// Without a table the bag fails, and is gone all the same.
		assertEquals(InteractionResult.FAIL, SkiesItems.loot_bag.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());
		// The failed use still leaves the hand empty, so the bag is handed back below before it is
		// tried again.
		assertTrue(player.m_21205_().m_41619_());
		SkiesItems.loot_bag.setLootTable(bag, new ResourceLocation("blue_skies", "loot_bags/summoner/rare"));
		// The same stack goes back in hand, now naming the summoner's rare table.
		player.m_21008_(InteractionHand.MAIN_HAND, bag);
		assertEquals(InteractionResult.CONSUME, SkiesItems.loot_bag.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());
		assertTrue(player.m_21205_().m_41619_());
		// The rare summoner table always gives its arc and its spear.
		List<Item> loot = player.f_19853_.m_45976_(ItemEntity.class, player.m_142469_()).stream().map(drop -> drop.m_32055_().m_41720_()).toList();
		assertTrue(loot.contains(SkiesItems.ethereal_arc) && loot.contains(SkiesItems.soulbound_spear), loot::toString);

		// The search tab lists a boss's bag in every rarity, each naming its table.
		NonNullList<ItemStack> bags = NonNullList.m_122779_();
		SkiesItems.loot_bag_starlit_crusher.m_6787_(CreativeModeTab.f_40754_, bags);
		// One stack per rarity, so adding a rarity changes this count.
		assertEquals(IRarityItem.SkiesRarity.values().length, bags.size());
		// The first stack listed is the common one; a change to the listing order breaks this
		// line.
		assertEquals(new ResourceLocation("blue_skies", "loot_bags/starlit_crusher/common"), SkiesItems.loot_bag_starlit_crusher.getLootTable(bags.get(0)));
	}

	@Test
	void spawnEggsSpawnTheirMobAndBossEggsOnlyForCreativePlayers()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "egg_user");
		ServerLevel level = (ServerLevel) player.f_19853_;
		// Each test builds at its own z (bucket at 20100, eggs at 20200, spears at 20000) so its
		// blocks and mobs stay out of the others' boxes.
		BlockPos floor = new BlockPos(0, 69, 20200);
		level.m_46597_(floor, Blocks.f_50069_.m_49966_());
		BlockHitResult top = new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false);
		// The one block above the floor, where a mob spawned on the top face stands.
		AABB above = new AABB(floor.m_7494_());

		// A mob's egg spawns it on the face clicked and is used up.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.stonelet_spawn_egg, 2));
		UseOnContext onFloor = new UseOnContext(player, InteractionHand.MAIN_HAND, top);
		assertEquals(InteractionResult.CONSUME, SkiesItems.stonelet_spawn_egg.m_6225_(onFloor));
		assertEquals(1, level.m_6443_(StoneletEntity.class, above, e -> true).size());
		// Two eggs were in hand and one was spent, leaving 1.
		assertEquals(1, player.m_21205_().m_41613_());

		// A boss's egg fails in survival; in creative it spawns the boss and stays.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.summoner_spawn_egg));
		// A fresh context is built for the new stack now in hand.
		onFloor = new UseOnContext(player, InteractionHand.MAIN_HAND, top);
		assertEquals(InteractionResult.FAIL, SkiesItems.summoner_spawn_egg.m_6225_(onFloor));
		// Used in the air it fails as well, not only on a block.
		assertEquals(InteractionResult.FAIL, SkiesItems.summoner_spawn_egg.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
		assertTrue(level.m_6443_(SummonerEntity.class, above, e -> true).isEmpty());
		player.setGameMode(GameType.CREATIVE);
		// The survival context is used again, so only the game mode differs between the failed and
		// the working use.
		assertEquals(InteractionResult.CONSUME, SkiesItems.summoner_spawn_egg.m_6225_(onFloor));
		assertEquals(1, level.m_6443_(SummonerEntity.class, above, e -> true).size());
		// The boss's egg is not spent in creative: the single egg is still there.
		assertEquals(1, player.m_21205_().m_41613_());
	}

	@Test
	void ventiumBucketTakesUpWaterAndPlacesIt()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "bucket_user");
		Level level = player.f_19853_;
		// The water stands directly on the floor block.
		BlockPos floor = new BlockPos(0, 68, 20100), water = floor.m_7494_();
		level.m_46597_(floor, Blocks.f_50069_.m_49966_());
		level.m_46597_(water, Blocks.f_49990_.m_49966_());
		// Looking straight down at the water from two blocks above it.
		player.m_7678_(0.5D, 71.0D, 20100.5D, 0.0F, 90.0F);

		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.ventium_bucket));
		// The filled bucket comes back from the use; the test puts it in hand itself before the
		// next use.
		ItemStack filled = SkiesItems.ventium_bucket.m_7203_(level, player, InteractionHand.MAIN_HAND).getObject();
		assertSame(SkiesItems.ventium_water_bucket, filled.m_41720_());
		// Taking up the water leaves the space empty.
		assertTrue(level.m_8055_(water).m_60795_());

		// Full, it looks through to the floor and fills the space above it again.
		player.m_21008_(InteractionHand.MAIN_HAND, filled);
		assertSame(SkiesItems.ventium_bucket, SkiesItems.ventium_water_bucket.m_7203_(level, player, InteractionHand.MAIN_HAND).getObject().m_41720_());
		// The water returns to the same space because the floor is the first solid block the look
		// reaches.
		assertSame(Blocks.f_49990_, level.m_8055_(water).m_60734_());
	}

	/**
	 * Passes the level's ticks until the player's item in use is finished, at most a hundred.
	 */
	private static void useUp(ServerPlayer player)
	{
		// The cap of a hundred ticks keeps a use that never ends from hanging the test; the
		// assertions after each call catch it.
		for (int i = 0; i < 100 && player.m_6117_(); i++)
			((ServerLevel) player.f_19853_).tick();
	}

	@Test
	void foodIsEatenOnlyWhenHungryAndMilkIsDrunk()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "eater");
		ServerLevel level = (ServerLevel) player.f_19853_;
		ItemStack cherries = new ItemStack(SkiesItems.cherry, 2);
		player.m_21008_(InteractionHand.MAIN_HAND, cherries);
		// A new player's food bar is full, so the cherry is refused and no use is started.
		assertEquals(InteractionResult.FAIL, SkiesItems.cherry.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
		assertFalse(player.m_6117_());

		// Hungry, the player eats one in the sixteen ticks fast food takes; full again, no more.
		player.m_36324_().setFoodLevel(18);
		assertEquals(InteractionResult.CONSUME, SkiesItems.cherry.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
		// Fifteen ticks leave the stack untouched and the sixteenth eats, so any other eating time
		// fails one of these counts.
		for (int i = 0; i < 15; i++)
			level.tick();
		assertEquals(2, cherries.m_41613_());
		level.tick();
		assertEquals(1, cherries.m_41613_());
		assertFalse(player.m_6117_());
		assertEquals(InteractionResult.FAIL, SkiesItems.cherry.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());

		// A pink brewberry can always be eaten, and gives its regeneration.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.pink_brewberry));
		assertEquals(InteractionResult.CONSUME, SkiesItems.pink_brewberry.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
		useUp(player);
		assertTrue(player.m_21205_().m_41619_());
		// The regeneration is still on once the brewberry is eaten.
		assertTrue(player.m_21023_(MobEffects.f_19605_));

		// Milk is drunk whatever the hunger, leaves its bucket in hand, and takes the effects away.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.ventium_milk_bucket));
		assertEquals(InteractionResult.CONSUME, SkiesItems.ventium_milk_bucket.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
		useUp(player);
		assertSame(SkiesItems.ventium_bucket, player.m_21205_().m_41720_());
		// Drinking the milk took the regeneration away.
		assertFalse(player.m_21023_(MobEffects.f_19605_));
	}

	/**
	 * A charoite set, each piece put on by its use: from the player's next tick its defence of 20
	 * and toughness of 8 take a cave spider's bite of 2 down to 0.44, and each piece wears by one.
	 */
	@Test
	void skyArmourPutOnByItsUseTakesABlowDownAndWears()
	{
		// This test stands at x 22000 so the spider spawned below meets no other test's mobs.
		ServerPlayer player = SkyTestLevel.player(SkyTestLevel.OVERWORLD, "armour_wearer", 22000.5, 0.5);
		for (Item piece : List.of(SkiesItems.charoite_helmet, SkiesItems.charoite_chestplate, SkiesItems.charoite_leggings, SkiesItems.charoite_boots))
		{
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(piece));
			assertEquals(InteractionResult.CONSUME, piece.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());
			assertTrue(player.m_21205_().m_41619_());
		}
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.charoite_boots));
		// With the boots slot filled, a fifth piece is refused and stays in hand.
		assertEquals(InteractionResult.FAIL, SkiesItems.charoite_boots.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());
		// The armour is counted only from the player's next tick, so the defence is read after
		// one.
		TestGame.server().tick();
		assertEquals(20.0D, player.m_21133_(Attributes.f_22284_));

		SkyTestLevel.spawn(EntityType.f_20554_, SkyTestLevel.OVERWORLD, 22001.5, 0.5);
		// Waits for the first bite, at most a hundred ticks.
		for (int i = 0; i < 100 && player.m_21223_() == player.m_21233_(); i++)
			TestGame.server().tick();
		// With toughness 8 the bite of 2 is cut by min(20, max(20 / 5, 20 - 2 / (2 + 8 / 4))) =
		// 19.5 points of 25, so 2 * (1 - 19.5 / 25) = 0.44 gets through.
		assertEquals(0.44F, player.m_21233_() - player.m_21223_(), 1.0E-5F);
		// A single bite wears each of the four pieces, and by exactly one.
		player.m_6168_().forEach(piece -> assertEquals(1, piece.m_41773_()));
	}
}
