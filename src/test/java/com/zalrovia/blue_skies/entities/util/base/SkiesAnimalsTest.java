/*
 * Tests the mod's tameable and breedable animals in the Everbright test level: taming by feeding,
 * riding, the saddle slot and how it is saved, a camel's chest and its client copy, a fox's saved
 * tameness, the traits of offspring, and catching fish in buckets. The holding helper logs in a
 * player at a given x and puts an item in its main hand, and most tests interact through that
 * player. To check what persists, an entity is saved to a CompoundTag and loaded into a fresh
 * entity of the same type. The client test reads the matching client-side entity by id from the
 * Minecraft instance, usually after ticking the server.
 */
package com.zalrovia.blue_skies.entities.util.base;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.place;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.entities.passive.CosmicFoxEntity;
import com.zalrovia.blue_skies.entities.passive.CrystalCamelEntity;
import com.zalrovia.blue_skies.entities.passive.ReindeerEntity;
import com.zalrovia.blue_skies.entities.passive.StardustRamEntity;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.c_to_s.OpenInventoryPacket;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SkiesAnimalsTest
{
	private static ServerPlayer holding(String name, double x, ItemStack held)
	{
		// The player is placed at z 0.5, the same row the tests spawn their animals in, so only x
		// sets the distance.
		ServerPlayer player = player(SKY, name, x, 0.5);
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		return player;
	}

	@Test
	void mountsAreTamedWithTheirFruitAndThenRidden()
	{
		ReindeerEntity reindeer = spawn(SkiesEntityTypes.REINDEER, SKY, 12000.5, 0.5);
		ServerPlayer player = holding("animals_tame", 12001.5, new ItemStack(Items.f_42398_));
		// Not tamed yet: nothing to ride.
		assertEquals(InteractionResult.FAIL, reindeer.m_6071_(player, InteractionHand.MAIN_HAND));
		assertFalse(player.m_20159_());

		// Each fruit fed is used up, one in three tames.
		ItemStack fruit = new ItemStack(SkiesItems.pine_fruit, 64);
		player.m_21008_(InteractionHand.MAIN_HAND, fruit);
		// fed counts successful feedings. The cap of 64 matches the stack size, so a reindeer that
		// never tames fails the assertion below instead of looping on an empty hand.
		int fed = 0;
		while (!reindeer.isTamed() && fed < 64)
		{
			assertEquals(InteractionResult.SUCCESS, reindeer.m_6071_(player, InteractionHand.MAIN_HAND));
			fed++;
		}
		assertTrue(reindeer.isTamed());
		// Every feeding took one fruit, including the one that tamed. If taming came on the third,
		// 3 were fed and 61 remain.
		assertEquals(64 - fed, fruit.m_41613_());
		// Tamed fruit is food for breeding.
		assertTrue(reindeer.m_6898_(fruit));

		// A name tag is the tag's own business: with no name on it, it neither names nor mounts it.
		ItemStack tag = new ItemStack(Items.f_42656_);
		player.m_21008_(InteractionHand.MAIN_HAND, tag);
		// Calling interactOn on the player, not the reindeer's own handler, lets the tag's item
		// use run first. SUCCESS, with player.m_20202_() still null and a count still at 1, shows
		// the unnamed tag was neither used up nor let through to mounting.
		assertEquals(InteractionResult.SUCCESS, player.interactOn(reindeer, InteractionHand.MAIN_HAND));
		assertNull(player.m_20202_());
		assertEquals(1, tag.m_41613_());

		// The hand is set to ItemStack.f_41583_ before the reindeer's own handler is called again,
		// so the tag plays no part in the mount.
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		assertEquals(InteractionResult.SUCCESS, reindeer.m_6071_(player, InteractionHand.MAIN_HAND));
		assertSame(reindeer, player.m_20202_());
	}

	@Test
	void theSaddleSlotDecidesSaddlingAndIsSaved()
	{
		ReindeerEntity reindeer = spawn(SkiesEntityTypes.REINDEER, SKY, 12100.5, 0.5);
		// Placing a stack in slot 0 of the mount inventory is all it takes to make isSaddled true.
		reindeer.getMountInventory().m_6836_(0, new ItemStack(Items.f_42450_));
		assertTrue(reindeer.isSaddled());
		reindeer.setTamed(true);

		CompoundTag saved = new CompoundTag();
		reindeer.m_7380_(saved);
		ReindeerEntity loaded = SkiesEntityTypes.REINDEER.m_20615_(SKY);
		// The saved data is loaded into a fresh reindeer that was never added to the level, so
		// only the tag carries the saddle and tameness across.
		loaded.m_20258_(saved);
		assertTrue(loaded.isSaddled() && loaded.isTamed());
		assertEquals(Items.f_42450_, loaded.getMountInventory().m_8020_(0).m_41720_());

		// A saved saddle of the wrong kind is not put back.
		saved.m_128365_("SaddleItem", new ItemStack(SkiesItems.camel_saddle).m_41739_(new CompoundTag()));
		// The same tag object is reused, now with a camel saddle written over its SaddleItem
		// entry. The earlier load ran before this change, so only this reindeer sees the camel
		// saddle.
		ReindeerEntity wrong = SkiesEntityTypes.REINDEER.m_20615_(SKY);
		wrong.m_20258_(saved);
		assertTrue(wrong.getMountInventory().m_8020_(0).m_41619_());

		reindeer.getMountInventory().m_6836_(0, new ItemStack(Items.f_42398_));
		// Another item in slot 0 clears isSaddled, so the state follows what the slot holds, not
		// merely whether it is filled.
		assertFalse(reindeer.isSaddled());

		// A tamed camel takes the game's chest, and keeps it saved.
		CrystalCamelEntity camel = spawn(SkiesEntityTypes.CRYSTAL_CAMEL, SKY, 12110.5, 0.5);
		camel.setTamed(true);
		holding("animals_camel", 12111.5, new ItemStack(Blocks.f_50087_)).interactOn(camel, InteractionHand.MAIN_HAND);
		CrystalCamelEntity loadedCamel = SkiesEntityTypes.CRYSTAL_CAMEL.m_20615_(SKY);
		// saveWithoutId fills the given tag, which is loaded into a fresh camel, so hasChest
		// proves the chest was saved and not only set on the live camel.
		loadedCamel.m_20258_(camel.saveWithoutId(new CompoundTag()));
		assertTrue(loadedCamel.hasChest());
	}

	/**
	 * The player's client gets the tamed camel's copy as it comes, then its chest, its rider and
	 * its chest menu as the server's change; it loses the copy out of range and when the camel
	 * dies.
	 */
	@Test
	void aTamedCamelsClientCopyFollowsItUntilItDies()
	{
		ServerPlayer player = holding("camel_client", 12500.5, new ItemStack(Blocks.f_50087_));
		CrystalCamelEntity camel = SkiesEntityTypes.CRYSTAL_CAMEL.m_20615_(SKY);
		// The camel is tamed before place adds it to the level, so the client's first copy already
		// arrives tamed; copy.isTamed() checks this without any tick.
		camel.setTamed(true);
		place(camel, 12501.5, 0.5);
		Minecraft mc = Minecraft.m_91087_();
		// The copy is looked up through mc.f_91073_ by the server camel's id. No server tick runs
		// first, so it exists as soon as the camel is placed.
		CrystalCamelEntity copy = (CrystalCamelEntity) mc.f_91073_.m_6815_(camel.m_142049_());
		assertTrue(copy.isTamed());
		assertFalse(copy.hasChest());

		player.interactOn(camel, InteractionHand.MAIN_HAND);
		// One server tick carries the chest change, and copy is updated in place as the same
		// object.
		TestGame.server().tick();
		assertTrue(copy.hasChest());
		// Gone from the client while the player is away, a new copy when it is back.
		player.m_8999_(SKY, 12700.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		TestGame.server().tick();
		// After a move of 200 blocks (x 12500.5 to 12700.5) and one tick, the id no longer
		// resolves on the client.
		assertNull(mc.f_91073_.m_6815_(camel.m_142049_()));
		player.m_8999_(SKY, 12500.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		TestGame.server().tick();
		// The copy is fetched again because the old object went away when the camel left range.
		// The new copy already carries the chest.
		copy = (CrystalCamelEntity) mc.f_91073_.m_6815_(camel.m_142049_());
		assertTrue(copy.hasChest());

		// A saddle of the camel's own kind goes straight into slot 0. After the next interaction
		// and tick, the copy reports saddled, and the client player rides the copy, not the server
		// camel.
		camel.getMountInventory().m_6836_(0, new ItemStack(camel.getSaddleItem()));
		player.interactOn(camel, InteractionHand.MAIN_HAND);
		TestGame.server().tick();
		assertTrue(copy.isSaddled());
		assertSame(copy, mc.f_91074_.m_20202_());
		// The packet goes from the client player. Both menus then holding 52 slots shows the
		// server opened the mount's menu and the client's menu matches it.
		PacketHandler.sendToServer(new OpenInventoryPacket.Mount());
		assertEquals(52, player.f_36096_.f_38839_.size());
		assertEquals(52, mc.f_91074_.f_36096_.f_38839_.size());

		// No tick runs between camel.m_6074_() and the checks, so both the removal and the client
		// player's dismount reach the client within that call.
		camel.m_6074_();
		assertNull(mc.f_91073_.m_6815_(camel.m_142049_()));
		assertFalse(mc.f_91074_.m_20159_());
	}

	@Test
	void aTamedCosmicFoxStaysTamedOnceSavedAndLoaded()
	{
		CosmicFoxEntity fox = spawn(SkiesEntityTypes.COSMIC_FOX, SKY, 12400.5, 0.5);
		ServerPlayer player = holding("animals_fox", 12401.5, new ItemStack(SkiesItems.crescent_fruit, 64));
		// Feeding stops at taming or after 64 tries. The results are not checked, since only the
		// final tamed state matters here.
		for (int fed = 0; fed < 64 && !fox.m_21824_(); fed++)
			fox.m_6071_(player, InteractionHand.MAIN_HAND);
		assertTrue(fox.m_21824_());

		CosmicFoxEntity loaded = SkiesEntityTypes.COSMIC_FOX.m_20615_(SKY);
		loaded.m_20258_(fox.saveWithoutId(new CompoundTag()));
		// The three checks and the m_21233_() of 20.0 all run on the freshly loaded fox, so each
		// value must come back from the tag.
		assertTrue(loaded.m_21824_() && loaded.m_21830_(player) && loaded.m_21827_());
		assertEquals(20.0F, loaded.m_21233_());
	}

	@Test
	void offspringTakeAfterTheirParents()
	{
		CrystalCamelEntity camel = spawn(SkiesEntityTypes.CRYSTAL_CAMEL, SKY, 12200.5, 0.5);
		camel.setTamed(true);
		// Breeding the camel with itself is enough to check that a tamed parent gives a tamed
		// child.
		assertTrue(((CrystalCamelEntity) camel.m_142606_(SKY, camel)).isTamed());

		StardustRamEntity ram = spawn(SkiesEntityTypes.STARDUST_RAM, SKY, 12210.5, 0.5);
		StardustRamEntity mate = spawn(SkiesEntityTypes.STARDUST_RAM, SKY, 12220.5, 0.5);
		ram.m_29855_(DyeColor.LIGHT_BLUE);
		mate.m_29855_(DyeColor.PURPLE);
		// The parents' colours differ, and twenty draws give each lamb the chance to come out in
		// some third colour, which would fail.
		for (int i = 0; i < 20; i++)
		{
			DyeColor lamb = ram.m_142606_(SKY, mate).m_29874_();
			assertTrue(lamb == DyeColor.LIGHT_BLUE || lamb == DyeColor.PURPLE, lamb::toString);
		}
		// An unsheared ram drops from the table of its colour.
		assertEquals("blue_skies:entities/stardust_ram/light_blue", ram.m_7582_().toString());
	}

	@Test
	void skyFishAreCaughtOnlyInVentiumBuckets()
	{
		SkyFishEntity flatfish = spawn(SkiesEntityTypes.GRITTLE_FLATFISH, SKY, 12310.5, 0.5);
		SkySchoolingFishEntity monkfish = spawn(SkiesEntityTypes.MUNICIPAL_MONKFISH, SKY, 12320.5, 0.5);
		// The player stands five blocks from each fish, at x 12315.5 between 12310.5 and 12320.5.
		// Both fish return FAIL for Items.f_42447_.
		ServerPlayer player = holding("animals_fish", 12315.5, new ItemStack(Items.f_42447_));
		assertEquals(InteractionResult.FAIL, flatfish.m_6071_(player, InteractionHand.MAIN_HAND));
		assertEquals(InteractionResult.FAIL, monkfish.m_6071_(player, InteractionHand.MAIN_HAND));

		// A fresh ventium water bucket goes in before each catch, because catching replaces the
		// held bucket with the fish's own bucket, as checked through m_21205_().
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.ventium_water_bucket));
		flatfish.m_6071_(player, InteractionHand.MAIN_HAND);
		// The caught fish's m_6084_() turns false, so catching also takes it out of the level.
		assertFalse(flatfish.m_6084_());
		assertEquals(SkiesItems.ventium_grittle_flatfish_bucket, player.m_21205_().m_41720_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.ventium_water_bucket));
		monkfish.m_6071_(player, InteractionHand.MAIN_HAND);
		assertFalse(monkfish.m_6084_());
		assertEquals(SkiesItems.ventium_municipal_monkfish_bucket, player.m_21205_().m_41720_());
	}
}
