package com.zalrovia.blue_skies.block_entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.Set;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * The block entities as they tick in the overworld of the test world at x 1500, z 7400, ticked by
 * the level's own tick. The cooking ones are opened by a player and cook by the shipped smelting
 * recipes.
 */
class BlockEntitiesTest
{
	/**
	 * Every test here works in the overworld.
	 */
	private static ServerLevel level()
	{
		return TestGame.server().m_129880_(Level.f_46428_);
	}

	private static void tick(int times)
	{
		// Each pass ticks the whole level, so all block entities in it advance together.
		for (int i = 0; i < times; i++)
			level().tick();
	}

	/**
	 * Places the block, unlit, and has a player use it from beside it and put the input and fuel in
	 * through its menu.
	 */
	private static void load(ServerPlayer player, BlockPos pos, Block block, ItemStack input, ItemStack fuel)
	{
		level().m_46597_(pos, block.m_49966_());
		// Checked unlit first, so a later lit state shows that burning began.
		assertFalse(level().m_8055_(pos).m_61143_(AbstractFurnaceBlock.f_48684_));
		player.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 3.5D);
		TestGame.use(level(), pos, player);
		// Menu slot 0 takes the input and slot 1 the fuel. Slots 2 and 3 are read later as
		// outputs.
		player.f_36096_.m_38853_(0).m_5852_(input);
		player.f_36096_.m_38853_(1).m_5852_(fuel);
	}

	/**
	 * Places the block and loads the saved tag into the block entity the level makes for it.
	 */
	private static BlockEntity placeWith(BlockPos pos, Block block, CompoundTag tag)
	{
		level().m_46597_(pos, block.m_49966_());
		// The tag goes into the block entity made fresh at a new position, so the original keeps
		// ticking untouched.
		level().m_7702_(pos).m_142466_(tag);
		return level().m_7702_(pos);
	}

	@Test
	void snowcapOvenCooksAndFreezesItsFuel()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "oven_cook");
		BlockPos pos = new BlockPos(1500, 70, 7400);
		ItemStack axe = new ItemStack(SkiesItems.horizonite_axe);
		// Damage set to half the maximum durability makes the axe half-worn.
		axe.m_41721_(axe.m_41776_() / 2);
		load(player, pos, SkiesBlocks.snowcap_oven, new ItemStack(SkiesBlocks.lunar_cobblestone, 2), axe);
		SnowcapOvenBlockEntity oven = (SnowcapOvenBlockEntity) level().m_7702_(pos);

		// A half-worn fuel burns half as long, and freezes into an iron axe.
		tick(1);
		// Expected 4800 / 2 = 2400, within 2.
		assertEquals(4800 / 2, oven.getRecipesUsed(), 2.0D);
		assertTrue(oven.m_8020_(1).m_41619_());
		// The frozen fuel lands in slot 3 and the fuel slot is left empty.
		assertSame(Items.f_42386_, oven.m_8020_(3).m_41720_());
		assertTrue(level().m_8055_(pos).m_61143_(AbstractFurnaceBlock.f_48684_));

		// Reloaded halfway, the oven keeps its burn and its progress.
		tick(99);
		// The copy is placed two blocks along z. After 1 + 99 ticks it reads 100 of 200.
		SnowcapOvenBlockEntity reloaded = (SnowcapOvenBlockEntity) placeWith(pos.m_142082_(0, 0, 2), SkiesBlocks.snowcap_oven, oven.serializeNBT());
		assertEquals(oven.getBurnTime(), reloaded.getBurnTime());
		assertEquals(100, reloaded.getCookTimeVar());
		assertEquals(200, reloaded.getCookTimeTotal());

		// The shipped recipe smelts lunar cobblestone into lunar stone in 200 ticks each.
		tick(300);
		assertSame(SkiesBlocks.lunar_stone.m_5456_(), oven.m_8020_(2).m_41720_());
		assertEquals(2, oven.m_8020_(2).m_41613_());
		assertTrue(oven.m_8020_(0).m_41619_());

		// Hoppers feed the input from above and fuel from the sides, and take both outputs below.
		assertArrayEquals(new int[] { 2, 3, 1 }, oven.m_7071_(Direction.DOWN));
		assertArrayEquals(new int[] { 1 }, oven.m_7071_(Direction.WEST));
		assertTrue(oven.m_7013_(1, new ItemStack(Items.f_42585_)));
		assertFalse(oven.m_7013_(1, new ItemStack(Items.f_42405_)));
		assertFalse(oven.m_7013_(3, new ItemStack(Items.f_42405_)));
		assertFalse(oven.m_7157_(1, new ItemStack(Items.f_42585_), Direction.DOWN));

		// A bucket of lava freezes into obsidian and leaves its bucket.
		BlockPos lava = pos.m_142082_(0, 0, 4);
		load(player, lava, SkiesBlocks.snowcap_oven, new ItemStack(SkiesBlocks.lunar_cobblestone), new ItemStack(Items.f_42448_));
		tick(1);
		Container frozen = (Container) level().m_7702_(lava);
		assertSame(Items.f_42446_, frozen.m_8020_(1).m_41720_());
		assertSame(Blocks.f_50080_.m_5456_(), frozen.m_8020_(3).m_41720_());
	}

	@Test
	void horizoniteForgeRunsOnEnergyFromItsFuel()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "forge_cook");
		BlockPos pos = new BlockPos(1502, 70, 7400);
		load(player, pos, SkiesBlocks.horizonite_forge, new ItemStack(SkiesItems.raw_horizonite, 3), new ItemStack(SkiesItems.horizonite_ingot, 2));
		HorizoniteForgeBlockEntity forge = (HorizoniteForgeBlockEntity) level().m_7702_(pos);

		// An ingot gives a fifth of the forge's energy, and cooking takes half as long again as the
		// recipe's 200 ticks, drawing a unit each tick after the first.
		tick(1);
		// 960 is a fifth, so the forge holds 4800.
		assertEquals(960, forge.getEnergy());
		// One of the two ingots was burned on the first tick.
		assertEquals(1, forge.getFuelStack().m_41613_());
		assertTrue(forge.isCooking());
		assertTrue(level().m_8055_(pos).m_61143_(AbstractFurnaceBlock.f_48684_));
		tick(299);
		// 200 x 1.5 = 300.
		assertEquals(300, forge.getRecipeCookTime());
		assertSame(SkiesItems.horizonite_ingot, forge.getOutputStack().m_41720_());
		// One unit for each of the 299 ticks after the first: 960 - 299 = 661.
		assertEquals(960 - 299, forge.getEnergy());

		// Idle with nothing to cook, it charges two a tick; its smelt pays out its experience.
		forge.setRawStack(ItemStack.f_41583_);
		tick(2);
		// Two idle ticks at 2 each add 4, making 665.
		assertEquals(960 - 299 + 4, forge.getEnergy());
		forge.grantStoredRecipeExperience(level(), Vec3.m_82512_(pos));
		// The stored experience comes out as a single orb beside the block.
		assertEquals(1, level().m_45976_(ExperienceOrb.class, new AABB(pos).m_82400_(2.0D)).size());
		assertFalse(forge.m_7013_(1, new ItemStack(Items.f_42405_)));
		assertTrue(forge.m_7013_(1, new ItemStack(SkiesItems.horizonite_ingot)));
	}

	@Test
	void takenSmeltedResultsPayTheirExperienceOnce()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "smelter");
		Block[] stations = { SkiesBlocks.snowcap_oven, SkiesBlocks.horizonite_forge };
		ItemStack[] fuels = { new ItemStack(SkiesItems.horizonite_axe), new ItemStack(SkiesItems.horizonite_ingot) };
		for (int i = 0; i < stations.length; i++)
		{
			// The stations stand 10 blocks apart on x, beyond the 4-block search, so their orbs
			// don't mix.
			BlockPos pos = new BlockPos(1510 + 10 * i, 70, 7450);
			load(player, pos, stations[i], new ItemStack(SkiesItems.raw_horizonite), fuels[i]);
			// 300 ticks covers the forge's 300-tick cook. The oven needs only 200.
			tick(300);
			assertSame(SkiesItems.horizonite_ingot, player.f_36096_.m_38853_(2).m_7993_().m_41720_());

			// The shipped recipe gives one experience a smelt, paid to the player who takes the
			// ingot, and not again when the block is broken.
			AABB around = new AABB(pos).m_82400_(4.0D);
			// Clicking slot 2 lifts the ingot onto the cursor, and its experience is paid at the
			// player.
			player.f_36096_.clicked(2, player);
			assertSame(SkiesItems.horizonite_ingot, player.f_36096_.m_142621_().m_41720_());
			assertEquals(1, level().m_45976_(ExperienceOrb.class, new AABB(player.m_142538_()).m_82400_(0.5D)).size());
			player.destroyBlock(pos);
			// Still one orb within 4 blocks after the break, so breaking paid nothing more.
			assertEquals(1, level().m_45976_(ExperienceOrb.class, around).size());
		}
	}

	@Test
	void forgeAndOvenDropTheirContentsWhenBroken()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "station_breaker");
		Block[] stations = { SkiesBlocks.horizonite_forge, SkiesBlocks.snowcap_oven };
		ItemStack[] fuels = { new ItemStack(SkiesItems.horizonite_ingot, 2), new ItemStack(SkiesItems.horizonite_axe) };
		for (int i = 0; i < stations.length; i++)
		{
			BlockPos pos = new BlockPos(1540 + 10 * i, 70, 7450);
			ItemStack fuel = fuels[i];
			// A copy goes in, so the original stack stays as it was to compare the drops against.
			load(player, pos, stations[i], new ItemStack(SkiesItems.raw_horizonite, 3), fuel.m_41777_());
			player.destroyBlock(pos);
			List<ItemStack> dropped = level().m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1.0D)).stream().map(ItemEntity::m_32055_).toList();
			assertTrue(dropped.stream().anyMatch(stack -> stack.m_41720_() == SkiesItems.raw_horizonite && stack.m_41613_() == 3), dropped::toString);
			assertTrue(dropped.stream().anyMatch(stack -> stack.m_41720_() == fuel.m_41720_() && stack.m_41613_() == fuel.m_41613_()), dropped::toString);
		}
	}

	@Test
	void bagOfSpoilsKeepsItsContentsOrItsLootTable()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(0, 70, 7500);
		level.m_46597_(pos, SkiesBlocks.bag_of_spoils.m_49966_());
		BagOfSpoilsBlockEntity bag = (BagOfSpoilsBlockEntity) level.m_7702_(pos);
		// Slot 4 is used so the copy has to keep slot positions, not just contents.
		bag.m_6836_(4, new ItemStack(SkiesItems.cherry, 3));

		// Picked, the bag carries its contents to the next one placed.
		ItemStack picked = SkiesBlocks.bag_of_spoils.m_7397_(level, pos, level.m_8055_(pos));
		BagOfSpoilsBlockEntity copy = (BagOfSpoilsBlockEntity) placeWith(pos.m_142082_(1, 0, 0), SkiesBlocks.bag_of_spoils, picked.m_41737_("BlockEntityTag"));
		assertEquals(3, copy.m_8020_(4).m_41613_());
		// The bag has 5 slots.
		assertEquals(5, copy.m_6643_());

		// A bag still to be filled from its table saves only the table.
		bag.m_59626_(new ResourceLocation("blue_skies", "chests/test"), 0L);
		// The cherries still in slot 4 are not carried into this copy.
		BagOfSpoilsBlockEntity rolled = (BagOfSpoilsBlockEntity) placeWith(pos.m_142082_(2, 0, 0), SkiesBlocks.bag_of_spoils, bag.serializeNBT());
		assertTrue(rolled.m_7983_());
		assertEquals("blue_skies:chests/test", bag.serializeNBT().m_128461_("LootTable"));
	}

	@Test
	void containersWithALootTableFillFromItWhenOpened()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "container_opener");
		Set<Item> bunker = Set.of(SkiesItems.winter_leaf_seeds, SkiesItems.cryo_root, Items.f_42517_, Items.f_42401_);
		Block[] containers = { SkiesBlocks.bluebright_chest, SkiesBlocks.bag_of_spoils };
		for (int i = 0; i < containers.length; i++)
		{
			BlockPos pos = new BlockPos(10 * i, 70, 7600);
			level.m_46597_(pos, containers[i].m_49966_());
			// As a structure gives a chest its table, with a seed drawn from the level's random.
			RandomizableContainerBlockEntity.m_59620_(level, new Random(16L), pos, SkiesLootProv.BUNKER);
			// Using the container is what fills it from its table.
			containers[i].m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));

			// 4 to 9 rolls of the bunker's table, as many as the slots take.
			Container container = (Container) level.m_7702_(pos);
			int filled = 0;
			for (int slot = 0; slot < container.m_6643_(); slot++)
				if (!container.m_8020_(slot).m_41619_())
				{
					assertTrue(bunker.contains(container.m_8020_(slot).m_41720_()), container.m_8020_(slot)::toString);
					// Its books come enchanted.
					assertTrue(container.m_8020_(slot).m_41720_() != Items.f_42517_ || !EnchantmentHelper.m_44831_(container.m_8020_(slot)).isEmpty());
					filled++;
				}
			// Math.min lowers the minimum for a container with fewer than 4 slots. The 9 is an
			// upper bound whatever the size.
			assertTrue(filled >= Math.min(4, container.m_6643_()) && filled <= 9, containers[i] + " " + filled);
		}
	}
}
