/*
 * Checks the construction blocks by calling their block and item methods against a live server
 * level, each test building at its own x. The level helper supplies the overworld, and placing
 * wraps a player's main-hand click on one face of a block into a placement context, which the
 * pearl and lamp checks hand to the blocks' placement methods. Players come from
 * FMLLauncher.logIn, with a distinct name for each test. Where an outcome rests on chance, the
 * level's random is seeded first so that every run rolls the same.
 */
package com.zalrovia.blue_skies.blocks.construction;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * The construction blocks in the overworld of the test world, each test on its own spot at z
 * 7400.
 */
class ConstructionBlocksTest
{
	/**
	 * Every test here works in the level this returns, fetched from the shared test server on each
	 * call.
	 */
	private static ServerLevel level()
	{
		return TestGame.server().m_129880_(Level.f_46428_);
	}

	/**
	 * Wraps a main-hand click on the given face of against into a placement context; as with any
	 * BlockPlaceContext, the block goes into the neighbour across that face unless the clicked
	 * block can be replaced, so a click on the up face of the block below pos aims at pos.
	 */
	private static BlockPlaceContext placing(ServerPlayer player, BlockPos against, Direction face)
	{
		return new BlockPlaceContext(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(against), face, against, false)));
	}

	/**
	 * Feeds a trough until it is full, checks that it then refuses food, loses a level at a time
	 * to eating, and lets a hopper add food only from above.
	 */
	@Test
	void troughsFillWithFoodAndEmptyAsAnimalsEat()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(0, 70, 7400);
		level.m_46597_(pos, SkiesBlocks.trough.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "trough_filler");
		// The used count below is measured against these sixty-four fruits.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.pine_fruit, 64));
		// Each try uses one food and fills a level four times in ten, up to the fourth; the rolls
		// come from the level's random, seeded so each run makes the same ones.
		level.f_46441_.setSeed(0L);
		// The loop stops at level four or after sixty tries; at four in ten a level, filling four
		// levels takes ten tries on average, so sixty leaves ample room.
		for (int i = 0; i < 60 && level.m_8055_(pos).m_61143_(TroughBlock.LEVEL) < 4; i++)
			assertEquals(InteractionResult.CONSUME, SkiesBlocks.trough.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null));
		// Food used is whatever left the held stack, one per try, misses included.
		int used = 64 - player.m_21205_().m_41613_();
		assertEquals(4, level.m_8055_(pos).m_61143_(TroughBlock.LEVEL));
		// More than four means at least one roll missed; fewer than sixty means the loop ended by
		// filling rather than by its cap.
		assertTrue(used > 4 && used < 60);
		// A full trough turns the food away, and the other query on the full state reads 4, the
		// same number as its level.
		assertEquals(InteractionResult.PASS, SkiesBlocks.trough.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null));
		assertEquals(4, SkiesBlocks.trough.m_6782_(level.m_8055_(pos), level, pos));

		// Each call on a state with food takes one level off, here 4 to 3, and reports that the
		// food was eaten.
		assertTrue(TroughBlock.attemptConsume(level.m_8055_(pos), level, pos));
		assertEquals(3, level.m_8055_(pos).m_61143_(TroughBlock.LEVEL));
		BlockState empty = SkiesBlocks.trough.m_49966_();
		// The default state has nothing to eat, so the call fails.
		assertFalse(TroughBlock.attemptConsume(empty, level, pos));

		// From above a hopper may put in one food, and only food, and take nothing out.
		WorldlyContainer hopper = ((TroughBlock) SkiesBlocks.trough).m_5840_(empty, level, pos);
		// Only the up side offers a slot, slot 0; the north side gets none.
		assertArrayEquals(new int[] { 0 }, hopper.m_7071_(Direction.UP));
		assertEquals(0, hopper.m_7071_(Direction.NORTH).length);
		// The item decides what is taken: the fruit is accepted and the other item refused.
		assertTrue(hopper.m_7155_(0, new ItemStack(SkiesItems.pine_fruit), Direction.UP));
		assertFalse(hopper.m_7155_(0, new ItemStack(Items.f_42501_), Direction.UP));
		hopper.m_6836_(0, new ItemStack(SkiesItems.pine_fruit));
		hopper.m_6596_();
		// After the fruit is put in slot 0 and the following call, the slot reads empty again.
		assertTrue(hopper.m_8020_(0).m_41619_());
		// Yet the same container now refuses a second fruit, so it takes a single food.
		assertFalse(hopper.m_7155_(0, new ItemStack(SkiesItems.pine_fruit), Direction.UP));
	}

	/**
	 * The player's use of the held item on the top of that block.
	 */
	private static InteractionResult useOnTop(ServerPlayer player, BlockPos pos)
	{
		return player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
	}

	/**
	 * A door placed on a floor stands in both halves and goes whole, dropping once; with no room
	 * above it is not placed. A slab placed on top of a slab makes it double.
	 */
	@Test
	void doorsArePlacedWholeAndSlabsDouble()
	{
		ServerLevel level = level();
		// Floor at y 69, with the door's two halves at 70 and 71.
		BlockPos floor = new BlockPos(60, 69, 7400), lower = floor.m_7494_(), upper = lower.m_7494_();
		level.m_46597_(floor, Blocks.f_50069_.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "door_placer");
		// Two doors, so one is still held when the second use is tried.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.bluebright_door, 2));
		assertEquals(InteractionResult.SUCCESS, useOnTop(player, floor));
		assertEquals(DoubleBlockHalf.LOWER, level.m_8055_(lower).m_61143_(DoorBlock.f_52730_));
		assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(upper).m_61143_(DoorBlock.f_52730_));
		// Breaking only the upper half, as the player, takes the lower half out as well.
		assertTrue(player.destroyBlock(upper));
		assertTrue(level.m_46859_(lower));
		// A box reaching one block out around the lower half holds a single door item, not one per
		// half.
		List<ItemEntity> drops = level.m_45976_(ItemEntity.class, new AABB(lower).m_82400_(1.0D));
		assertEquals(1, drops.size());
		assertSame(SkiesItems.bluebright_door, drops.get(0).m_32055_().m_41720_());
		// With the space above taken, the door cannot stand whole, so the use fails and the lower
		// space stays empty.
		level.m_46597_(upper, Blocks.f_50069_.m_49966_());
		assertEquals(InteractionResult.FAIL, useOnTop(player, floor));
		assertTrue(level.m_46859_(lower));

		// The slab stack replaces the one door left in hand.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesBlocks.bluebright_slab, 2));
		useOnTop(player, floor);
		assertEquals(SlabType.BOTTOM, level.m_8055_(lower).m_61143_(SlabBlock.TYPE));
		// Clicking the top of the bottom slab fills the same space, so the slab at lower becomes
		// double.
		useOnTop(player, lower);
		assertEquals(SlabType.DOUBLE, level.m_8055_(lower).m_61143_(SlabBlock.TYPE));
	}

	/**
	 * Checks where the free-standing and wall pearls can stand and when they break.
	 */
	@Test
	void wardingPearlsHangOnTheirSupport()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(20, 70, 7400);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "pearl_placer");
		WallWardingPearlBlock wall = (WallWardingPearlBlock) SkiesBlocks.wall_warding_pearl;
		// The free-standing pearl needs a floor; on a floor the wall pearl finds no support.
		BlockState pearl = SkiesBlocks.warding_pearl.m_49966_();
		// Nothing is below pos yet, so the default pearl cannot stand there.
		assertFalse(pearl.m_60710_(level, pos));
		level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
		// The click on the floor's top aims at pos, where no side has a block for the wall pearl,
		// so there is no state to place.
		assertNull(wall.m_5573_(placing(player, pos.m_7495_(), Direction.UP)));

		// Against a block to the north it faces south, away from it, and falls only with it.
		level.m_46597_(pos.m_142127_(), Blocks.f_50069_.m_49966_());
		// The same click now finds the block to the north, and the pearl turns away from it.
		BlockState placed = wall.m_5573_(placing(player, pos.m_7495_(), Direction.UP));
		assertEquals(Direction.SOUTH, placed.m_61143_(WallWardingPearlBlock.HORIZONTAL_FACING));
		level.m_46597_(pos.m_142127_(), Blocks.f_50016_.m_49966_());
		// Once the north block is gone, an update from the south leaves the state as it is, since
		// south is not its support.
		assertEquals(placed, placed.m_60728_(Direction.SOUTH, Blocks.f_50016_.m_49966_(), level, pos, pos.m_142128_()));
		// An update from the north, its support, turns it to air.
		assertTrue(placed.m_60728_(Direction.NORTH, Blocks.f_50016_.m_49966_(), level, pos, pos.m_142127_()).m_60795_());

		// The free-standing pearl takes the water it is placed in.
		level.m_46597_(pos, Blocks.f_50069_.m_49966_());
		level.m_46597_(pos.m_7494_(), Blocks.f_49990_.m_49966_());
		assertTrue(SkiesBlocks.warding_pearl.m_5573_(placing(player, pos, Direction.UP)).m_61143_(WardingPearlBlock.WATERLOGGED));
		// With the block under pos cleared, an update from below takes the free-standing pearl
		// down to air.
		level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
		assertTrue(pearl.m_60728_(Direction.DOWN, Blocks.f_50016_.m_49966_(), level, pos, pos.m_7495_()).m_60795_());
	}

	/**
	 * Checks lamps placed in and out of water, and the tint and face rules of the coloured glass.
	 */
	@Test
	void lampsShineInWaterAndColouredGlassTintsBeacons()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(40, 70, 7400);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "lamp_placer");
		level.m_46597_(pos, Blocks.f_50069_.m_49966_());
		level.m_46597_(pos.m_7494_(), Blocks.f_49990_.m_49966_());
		// The click on the stone's top aims at the water above, so the lamp takes it in.
		BlockState lamp = SkiesBlocks.moonstone_lantern.m_5573_(placing(player, pos, Direction.UP));
		assertTrue(lamp.m_61143_(SkyLampBlock.WATERLOGGED));
		// The lamp still gives the full 15 in water.
		assertEquals(15, lamp.m_60791_());
		// The down face aims under the stone, out of the water, so the state is dry.
		assertFalse(SkiesBlocks.moonstone_lantern.m_5573_(placing(player, pos, Direction.DOWN)).m_61143_(SkyLampBlock.WATERLOGGED));

		SkyGlassBlock glass = (SkyGlassBlock) SkiesBlocks.midnight_glass;
		// The beacon tint is three floats, each a channel value over 255: here 3, 3 and 35.
		assertArrayEquals(new float[] { 3F / 255F, 3F / 255F, 35F / 255F }, glass.getBeaconColorMultiplier(glass.m_49966_(), level, pos, pos));
		// The face query holds against the same glass and fails against crystal glass, a different
		// kind.
		assertTrue(glass.m_6104_(glass.m_49966_(), glass.m_49966_(), Direction.UP));
		assertFalse(glass.m_6104_(glass.m_49966_(), SkiesBlocks.crystal_glass.m_49966_(), Direction.UP));
	}
}
