package com.zalrovia.blue_skies.events;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.OVERWORLD;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.hurt;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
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
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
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
		// Health losses add up over the cases, 11 in all, which the player must survive. For
		// example, 4 nature health meets 10 damage: it absorbs 4, and health loses 6.
		for (float[] c : cases)
		{
			// Nature health is set anew for each case, since the one before may leave some.
			SkiesPlayer.get(player).setNatureHealth(c[0]);
			assertEquals(c[2], hurt(player, DamageSource.f_19315_, c[1]));
			assertEquals(c[3], SkiesPlayer.get(player).getNatureHealth());
		}
	}

	@Test
	void theFirstPlayerLogsInToTheChosenSkyDimension()
	{
		// Only a development build's world-creation screen has the button that sets it, so it is set here.
		SkiesPlayerEvents.spawnDimensionID = 1;
		try
		{
			// This is the first login since the field was set.
			ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "player_spawn");
			assertSame(SKY, player.f_19853_);
			assertTrue(SKY.m_6907_().contains(player));
			assertFalse(OVERWORLD.m_6907_().contains(player));
			// Only the first player is sent there; the next one logs in to the overworld.
			assertSame(OVERWORLD, FMLLauncher.logIn(TestGame.server(), "player_spawn_next").f_19853_);
		}
		finally
		{
			// The field is reset so other tests' logins land in the overworld.
			SkiesPlayerEvents.spawnDimensionID = 0;
		}
	}

	/**
	 * The player's use of a block item on the block below.
	 */
	private static InteractionResult place(ServerPlayer player, BlockPos below)
	{
		// The hit is on the UP face of below, so the item places above it.
		return player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(below), Direction.UP, below, false)));
	}

	@Test
	void blocksCannotBePlacedOrBrokenNearABoss()
	{
		// Inside a chunk, so that no next chunk is decorated into the spot as its blocks change.
		ServerPlayer player = player(SKY, "player_blocks", 6100.5, 8.5);
		// The block goes in at pos, on top of the floor.
		BlockPos floor = new BlockPos(6101, 63, 8), pos = floor.m_7494_();
		SKY.m_46597_(floor, SkiesBlocks.turquoise_stone.m_49966_());
		SKY.m_46597_(pos, Blocks.f_50016_.m_49966_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesBlocks.turquoise_stone, 2));
		assertEquals(InteractionResult.SUCCESS, place(player, floor));
		assertTrue(player.destroyBlock(pos));
		assertTrue(SKY.m_46859_(pos));

		// A boss 24 blocks away and 14 up counts as a fight.
		LivingEntity boss = SkiesEntityTypes.SUMMONER.m_20615_(SKY);
		// This spot is 24 blocks east of the player in x, at y 78.
		boss.m_6034_(6124.5, 78, 8.5);
		SKY.m_7967_(boss);
		assertEquals(InteractionResult.FAIL, place(player, floor));
		assertTrue(SKY.m_46859_(pos));
		assertFalse(player.destroyBlock(floor));
		assertSame(SkiesBlocks.turquoise_stone, SKY.m_8055_(floor).m_60734_());
		// Fire can still be put out.
		SKY.m_46597_(pos, Blocks.f_50083_.m_49966_());
		assertTrue(player.destroyBlock(pos));
		assertTrue(SKY.m_46859_(pos));
		// The sky's blue fire too.
		SKY.m_46597_(pos, SkiesBlocks.blue_fire.m_49966_());
		assertTrue(player.destroyBlock(pos));
		assertTrue(SKY.m_46859_(pos));

		// At 27 blocks off, the boss no longer counts as a fight.
		boss.m_6034_(6127.5, 64, 8.5);
		assertFalse(SkiesPlayerEvents.inBossFight(player));
		// Nor is a boss that has left the level.
		boss.m_6034_(6124.5, 78, 8.5);
		// The boss is back at the counting spot, so only its removal keeps it from counting.
		boss.m_146870_();
		assertFalse(SkiesPlayerEvents.inBossFight(player));
	}

	@Test
	void brokenBlocksDropWhatTheirTableGivesForTheTool()
	{
		ServerPlayer player = player(SKY, "player_breaking", 11000.5, 0.5);
		BlockState ore = SkiesBlocks.everbright_moonstone_ore.m_49966_();
		// Each case: tool, block, what drops (nothing: the tool cannot harvest it). A sword harvests
		// sky webbing as it does the game's cobweb.
		Object[][] cases = { { SkiesItems.horizonite_axe, ore, null }, { SkiesItems.horizonite_pickaxe, ore, SkiesItems.moonstone_shard }, { SkiesItems.ventium_shears, SkiesBlocks.bluebright_leaves.m_49966_(), SkiesBlocks.bluebright_leaves.m_5456_() }, { SkiesItems.bluebright_sword, SkiesBlocks.spider_webbing.m_49966_(), Items.f_42401_ } };
		for (int i = 0; i < cases.length; i++)
		{
			// Each case breaks at its own spot, 10 blocks apart, so drops are not mixed.
			BlockPos pos = new BlockPos(11010 + 10 * i, 64, 0);
			SKY.m_46597_(pos, (BlockState) cases[i][1]);
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack((Item) cases[i][0]));
			assertTrue(player.destroyBlock(pos));
			assertTrue(SKY.m_8055_(pos).m_60795_());
			List<ItemEntity> drops = SKY.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1.0D));
			// Exactly one stack is expected, or none, for each case.
			assertEquals(cases[i][2] == null ? List.of() : List.of(cases[i][2]), drops.stream().map(drop -> drop.m_32055_().m_41720_()).toList());
		}
		// The ore's table gives one to three shards.
		int shards = SKY.m_45976_(ItemEntity.class, new AABB(new BlockPos(11020, 64, 0)).m_82400_(1.0D)).get(0).m_32055_().m_41613_();
		// Spot 11020 is the second case, the pickaxe on the ore.
		assertTrue(shards >= 1 && shards <= 3, "" + shards);
	}

	/**
	 * On the client a logged-in player's client follows it into the Everbright. There a horizonite
	 * shovel drops the crystal sand it breaks as glass, with the smelting smoke for the client,
	 * which also gets its own copy of the drop.
	 */
	@Test
	void aLoggedInPlayerBreaksBlocksWithItsClientBeside()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "player_client_breaks");
		player.m_8999_(SKY, 11100.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		Minecraft mc = Minecraft.m_91087_();
		// The client's level must be the same dimension as the player's.
		assertSame(SKY.m_46472_(), mc.f_91073_.m_46472_());
		assertSame(player.m_36316_(), mc.f_91074_.m_36316_());
		assertEquals(player.m_142049_(), mc.f_91074_.m_142049_());

		BlockPos pos = new BlockPos(11102, 64, 0);
		SKY.m_46597_(pos, SkiesBlocks.crystal_sand.m_49966_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.horizonite_shovel));
		assertTrue(player.destroyBlock(pos));
		ItemEntity drop = SKY.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1.0D)).get(0);
		assertSame(SkiesBlocks.crystal_glass.m_5456_(), drop.m_32055_().m_41720_());
		// The client holds an entity under the drop's id.
		assertInstanceOf(ItemEntity.class, mc.f_91073_.m_6815_(drop.m_142049_()));
	}

	/**
	 * Entering the Everbright earns its advancement, which the player keeps through respawning and
	 * logging out; only its own client hears of it, when it joins.
	 */
	@Test
	void advancementsStayWithTheirPlayerAndReachOnlyItsClient()
	{
		MinecraftServer server = TestGame.server();
		ResourceLocation enter = BlueSkies.locate("everbright/enter");
		ServerPlayer player = FMLLauncher.logIn(server, "player_advancing");
		// The last login owns the local client, so for now the client is the watching player's.
		FMLLauncher.logIn(server, "player_watching");
		player.m_8999_(SKY, 11200.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		assertTrue(EntityUtil.hasAdvancement(player, enter));
		Map<Advancement, AdvancementProgress> seen = Minecraft.m_91087_().f_91074_.f_108617_.m_105145_().f_104390_;
		// The watching client must not hear of another player's advancement.
		assertTrue(seen.keySet().stream().noneMatch(advancement -> advancement.m_138327_().equals(enter)));

		// Respawning returns a new player object, so the variable is replaced.
		player = server.m_6846_().respawn(player, false);
		assertTrue(EntityUtil.hasAdvancement(player, enter));
		FMLLauncher.logOut(server, player);
		player = FMLLauncher.logIn(server, "player_advancing");
		assertTrue(EntityUtil.hasAdvancement(player, enter));
		// After logging back in, the local client is the advancing player's own.
		seen = Minecraft.m_91087_().f_91074_.f_108617_.m_105145_().f_104390_;
		assertTrue(seen.get(server.m_129889_().m_136041_(enter)).m_8193_());
	}

	/**
	 * Vanilla tools above stone keep their drops in the skies only where a wooden pickaxe would get
	 * them too; elsewhere, and for lower tiers, the game's tier rules alone decide.
	 */
	@Test
	void outsideToolsAboveStoneAreNerfedOnBlocksThatNeedATierInTheSkies()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "player_tiers");
		player.m_8999_(SKY, 6700.5, 64, 0.5, 0.0F, 0.0F);
		BlockPos ore = new BlockPos(6701, 64, 0), iron = new BlockPos(6703, 64, 0);
		SKY.m_46597_(ore, SkiesBlocks.everbright_diopside_ore.m_49966_());
		SKY.m_46597_(iron, Blocks.f_50075_.m_49966_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
		assertTrue(player.destroyBlock(ore));
		assertEquals(List.of(SkiesItems.diopside_gem), SKY.m_45976_(ItemEntity.class, new AABB(ore).m_82400_(1.0D)).stream().map(drop -> drop.m_32055_().m_41720_()).toList());
		// Iron needs a stone tool: the iron pickaxe breaks it for nothing.
		assertFalse(player.m_36298_(Blocks.f_50075_.m_49966_()));
		// The break fails, and the block is still gone.
		assertFalse(player.destroyBlock(iron));
		assertTrue(SKY.m_46859_(iron));
		// A stone pickaxe is not nerfed, but is no tool for obsidian.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42427_));
		assertTrue(player.m_36298_(Blocks.f_50075_.m_49966_()));
		assertFalse(player.m_36298_(Blocks.f_50080_.m_49966_()));
		// Out of the skies the iron pickaxe harvests iron.
		player.m_8999_(OVERWORLD, 6700.5, 64, 0.5, 0.0F, 0.0F);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
		assertTrue(player.m_36298_(Blocks.f_50075_.m_49966_()));
	}

	@Test
	void skiesAllowSleepingAtAnyTime()
	{
		// The old times are saved here, and restored in the finally block.
		long skyTime = SKY.m_46468_(), overworldTime = OVERWORLD.m_46468_();
		// At 1000 it is day, so the overworld refuses sleep.
		SKY.setDayTime(1000L);
		OVERWORLD.setDayTime(1000L);
		try
		{
			assertTrue(player(SKY, "player_sleep", 6200.5, 0.5).startSleepInBed());
			assertFalse(player(OVERWORLD, "player_sleep_out", 6200.5, 0.5).startSleepInBed());
		}
		finally
		{
			SKY.setDayTime(skyTime);
			OVERWORLD.setDayTime(overworldTime);
		}
	}

	@Test
	void horizoniteToolsSetWhatTheyStrikeOnFire()
	{
		ServerPlayer player = player(SKY, "player_sword", 6400.5, 0.5);
		// The target is never added to the level.
		LivingEntity target = SkiesEntityTypes.STONELET.m_20615_(SKY);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.bluebright_sword));
		player.attack(target);
		assertEquals(0, target.m_20094_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.horizonite_sword));
		player.attack(target);
		// The bluebright strike left 0, so the 60 comes from the horizonite strike alone.
		assertEquals(60, target.m_20094_());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Test
	void ventiumBucketMilksAdultCows()
	{
		ServerPlayer player = player(SKY, "player_milk", 6500.5, 0.5);
		Cow cow = new Cow((EntityType) EntityType.f_20510_, SKY);
		// Two buckets are held, so that the first milking leaves one in hand.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.ventium_bucket, 2));
		player.interactOn(cow, InteractionHand.MAIN_HAND);
		// One bucket is used; the milk goes to the inventory.
		assertEquals(1, player.m_21205_().m_41613_());
		boolean milked = false;
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			milked |= player.m_150109_().m_8020_(i).m_41720_() == SkiesItems.ventium_milk_bucket;
		assertTrue(milked);
		// The last bucket becomes the milk in hand.
		player.interactOn(cow, InteractionHand.MAIN_HAND);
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
			// Each villager stands 20 blocks further east.
			villager.m_6034_(x += 20, 64, 0.5);
			villager.m_141967_(new VillagerData(VillagerType.f_35821_, (VillagerProfession) c[0], 1));
			// Pickpocketing needs the player to hold sneak.
			ServerPlayer player = player(SKY, "player_pocket_" + x, x, (Double) c[1]);
			player.setShiftKeyDown(true);
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bag));
			player.interactOn(villager, InteractionHand.MAIN_HAND);
			// The tag is null when nothing was taken.
			CompoundTag contents = player.m_21205_().m_41737_("BlockEntityTag");
			if ((Boolean) c[2])
			{
				// 10 is NBT's compound tag type, the kind each item is saved as.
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

	@Test
	void pickpocketingWaitsForTheBagsCooldownToEnd()
	{
		Item bag = SkiesBlocks.bag_of_spoils.m_5456_();
		Villager villager = EntityType.f_20492_.m_20615_(SKY);
		villager.m_6034_(6900.5, 64, 0.5);
		villager.m_141967_(new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35585_, 1));
		ServerPlayer player = player(SKY, "player_pocket_wait", 6900.5, -4.5);
		player.setShiftKeyDown(true);
		// A bag whose first slot is empty takes the gift there and keeps what its second holds.
		ItemStack held = new ItemStack(bag);
		// Five slots are used, all empty but the second one, set next.
		NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);
		items.set(1, new ItemStack(SkiesItems.nature_key));
		held.m_41700_("BlockEntityTag", ContainerHelper.m_18976_(new CompoundTag(), items, false));
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		player.interactOn(villager, InteractionHand.MAIN_HAND);
		// The bag's saved contents are read back into items, over the earlier values.
		ContainerHelper.m_18980_(player.m_21205_().m_41737_("BlockEntityTag"), items);
		assertFalse(items.get(0).m_41619_());
		assertSame(SkiesItems.nature_key, items.get(1).m_41720_());
		// The bag cools down for 120 of the player's ticks, then takes again.
		for (int i = 0; i < 119; i++)
			player.m_8119_();
		// After 119 ticks the bag is still cooling down.
		assertTrue(player.m_36335_().m_41519_(bag));
		// The 120th tick ends the cooldown.
		player.m_8119_();
		assertFalse(player.m_36335_().m_41519_(bag));
		player.interactOn(villager, InteractionHand.MAIN_HAND);
		// The second take starts a new cooldown.
		assertTrue(player.m_36335_().m_41519_(bag));
	}
}
