/*
 * Uses the mod's blocks in game: tools used on blocks, and dispensers fired by a button press. The
 * BeforeAll hook loads the shared TestGame once, and each test takes the overworld from its server
 * and logs in its own named player. Each test works at its own coordinates, apart from the other
 * tests' coordinates. Tool use goes through use, which puts a fresh tool in the main hand and aims
 * it at the block's UP face. The dispenser tests share pressDispenser, which builds and fires a
 * dispenser and ticks the level; only then do the assertions read its slots and the space in front
 * of it.
 */
package com.zalrovia.blue_skies.blocks.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.entities.passive.StardustRamEntity;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockUtilsTest
{
	/**
	 * Each name is joined to "_log" and "_wood", then prefixed with "stripped_", to look up blocks
	 * in the mod's namespace through block. Every name therefore needs four blocks under those
	 * ids.
	 */
	private static final List<String> WOODS = List.of("bluebright", "starlit", "frostbright", "lunar", "dusk", "maple", "cherry");

	@BeforeAll
	static void load()
	{
		// Every test below calls TestGame.server(), so the game must be loaded before the first
		// test runs.
		TestGame.load();
	}

	/**
	 * Axes strip each wood to its own stripped block, lying the same way; hoes till grass to
	 * farmland and coarse dirt to dirt, with air above.
	 */
	@Test
	void toolsStripAndTill()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "tiller");
		// x grows by 2 before each use. The 7 woods times 2 parts take x = 7102 to 7128, and the
		// two soils take 7130 and 7132 on another z.
		int x = 7100;
		for (String wood : WOODS)
			for (String part : List.of("_log", "_wood"))
			{
				BlockPos pos = new BlockPos(x += 2, 70, 7104);
				// The block gets its axis along X. The expected stripped state also gets X, so the
				// check fails unless stripping keeps the axis.
				level.m_46597_(pos, block(wood + part).m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X));
				assertEquals(InteractionResult.CONSUME, use(SkiesItems.bluebright_axe, player, pos));
				// The third argument puts the wood and part into the failure message, so a failing
				// wood is named.
				assertEquals(block("stripped_" + wood + part).m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), level.m_8055_(pos), wood + part);
			}
		// A stripped log strips no further.
		assertEquals(InteractionResult.PASS, use(SkiesItems.bluebright_axe, player, new BlockPos(x, 70, 7104)));

		// Coarse lunar dirt should become lunar dirt, and the grass block should become lunar
		// farmland. Map.of has no set order, so either soil may take either x slot; nothing below
		// depends on which.
		Map<Block, Block> tilled = Map.of(SkiesBlocks.coarse_lunar_dirt, SkiesBlocks.lunar_dirt, SkiesBlocks.lunar_cherry_grass_block, SkiesBlocks.lunar_farmland);
		for (Map.Entry<Block, Block> entry : tilled.entrySet())
		{
			BlockPos pos = new BlockPos(x += 2, 70, 7100);
			level.m_46597_(pos, entry.getKey().m_49966_());
			// Something on top keeps the soil from being tilled.
			level.m_46597_(pos.m_7494_(), SkiesBlocks.turquoise_stone.m_49966_());
			assertEquals(InteractionResult.PASS, use(SkiesItems.bluebright_hoe, player, pos));
			// With the block above cleared, the same spot must now till.
			level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
			assertEquals(InteractionResult.CONSUME, use(SkiesItems.bluebright_hoe, player, pos));
			assertSame(entry.getValue(), level.m_8055_(pos).m_60734_());
			// use hands over a new hoe on each call, so the 1 is the wear from this single till
			// and not a running total over both soils.
			assertEquals(1, player.m_21205_().m_41773_());
		}
	}

	/**
	 * Replaces whatever the main hand held with a new stack of the tool, so no wear carries
	 * between calls. It then calls the item's use-on hook directly with a hit on the UP face of
	 * pos, marked as not inside, and returns that result.
	 */
	private static InteractionResult use(Item tool, ServerPlayer player, BlockPos pos)
	{
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(tool));
		return tool.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
	}

	/**
	 * A dispenser powered by a pressed button drains the fluid-logged block it faces with one of
	 * its empty ventium buckets, keeping the filled bucket in another slot.
	 */
	@Test
	void dispensersFillVentiumBuckets()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "dispenser_user");
		// front is the block north of the dispenser; pressDispenser makes the dispenser face
		// north.
		BlockPos dispenserPos = new BlockPos(7200, 70, 7200), front = dispenserPos.m_142300_(Direction.NORTH);
		// The dripstone stands on stone, or it falls apart when changed.
		level.m_46597_(front.m_7495_(), SkiesBlocks.turquoise_stone.m_49966_());
		// The dripstone is lava-logged, so a drain should give the lava bucket and leave
		// FLUIDLOGGED at EMPTY.
		level.m_46597_(front, SkiesBlocks.turquoise_dripstone.m_49966_().m_61124_(IFluidLoggable.FLUIDLOGGED, IFluidLoggable.FluidLogging.LAVA));
		// Two empty buckets: one for the drain, and one to show the rest of the stack stays.
		DispenserBlockEntity dispenser = pressDispenser(level, dispenserPos, player, new ItemStack(SkiesItems.ventium_bucket, 2));
		assertEquals(1, dispenser.m_8020_(0).m_41613_());
		// The filled bucket lands in slot 1 beside the remaining empty one and does not replace
		// it.
		assertSame(SkiesItems.ventium_lava_bucket, dispenser.m_8020_(1).m_41720_());
		assertEquals(IFluidLoggable.FluidLogging.EMPTY, level.m_8055_(front).m_61143_(IFluidLoggable.FLUIDLOGGED));
	}

	/**
	 * With nothing to drain in front, the dispenser throws out one of its empty ventium buckets
	 * there.
	 */
	@Test
	void dispensersThrowOutVentiumBucketsWithNothingToDrain()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "dispenser_thrower");
		BlockPos dispenserPos = new BlockPos(7210, 70, 7200), front = dispenserPos.m_142300_(Direction.NORTH);
		// Air in front leaves nothing to drain.
		level.m_46597_(front, Blocks.f_50016_.m_49966_());
		DispenserBlockEntity dispenser = pressDispenser(level, dispenserPos, player, new ItemStack(SkiesItems.ventium_bucket, 2));
		assertEquals(1, dispenser.m_8020_(0).m_41613_());
		// Only item entities inside the one block space in front are counted. Exactly one, holding
		// one empty bucket, shows that a single bucket was thrown and one stayed.
		List<ItemEntity> thrown = level.m_45976_(ItemEntity.class, new AABB(front));
		assertEquals(1, thrown.size());
		assertEquals(1, thrown.get(0).m_32055_().m_41613_());
		assertSame(SkiesItems.ventium_bucket, thrown.get(0).m_32055_().m_41720_());
	}

	/**
	 * Ventium shears fired from a dispenser shear the stardust ram in front, which drops wool of
	 * its colour, and wear by one.
	 */
	@Test
	void dispensedVentiumShearsShearARam()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "dispenser_shearer");
		BlockPos dispenserPos = new BlockPos(7220, 70, 7200), front = dispenserPos.m_142300_(Direction.NORTH);
		level.m_46597_(front, Blocks.f_50016_.m_49966_());
		StardustRamEntity ram = SkiesEntityTypes.STARDUST_RAM.m_20615_(level);
		// The ram stands at the horizontal centre of the front block, on its floor.
		ram.m_6034_(front.m_123341_() + 0.5D, front.m_123342_(), front.m_123343_() + 0.5D);
		level.m_7967_(ram);
		DispenserBlockEntity dispenser = pressDispenser(level, dispenserPos, player, new ItemStack(SkiesItems.ventium_shears));
		assertTrue(ram.m_29875_());
		// The shears stay in slot 0, worn by one.
		assertEquals(1, dispenser.m_8020_(0).m_41773_());
		// The search box is the ram's box grown by 1 on every side.
		List<ItemEntity> wool = level.m_45976_(ItemEntity.class, ram.m_142469_().m_82400_(1.0D));
		assertFalse(wool.isEmpty());
		// Only the first item is checked, by registry path alone; a colour named "blue", for
		// example, needs the path "blue_wool".
		assertEquals(ram.m_29874_().m_7912_() + "_wool", wool.get(0).m_32055_().m_41720_().getRegistryName().m_135815_());
	}

	/**
	 * A dispenser facing north holding the stack, fired by the player pressing a button behind it,
	 * and the level ticked on.
	 */
	private static DispenserBlockEntity pressDispenser(ServerLevel level, BlockPos pos, ServerPlayer player, ItemStack contents)
	{
		// The button goes south of the dispenser, behind the side that faces north.
		BlockPos button = pos.m_142300_(Direction.SOUTH);
		level.m_46597_(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dispenser")).m_49966_());
		// The cast holds only while the block entity at pos is a DispenserBlockEntity.
		DispenserBlockEntity dispenser = (DispenserBlockEntity) level.m_7702_(pos);
		dispenser.m_59237_(contents);
		level.m_46597_(button, SkiesBlocks.turquoise_stone_button.m_49966_());
		// TestGame.use presses the button as the given player.
		TestGame.use(level, button, player);
		// The dispenser does not fire during the press itself. The ticks give its firing time to
		// pass before the callers read its slots.
		for (int i = 0; i < 4; i++)
			level.tick();
		return dispenser;
	}

	private static Block block(String name)
	{
		// BlueSkies.locate puts the name in the mod's namespace, so only the mod's own blocks are
		// looked up here.
		return ForgeRegistries.BLOCKS.getValue(BlueSkies.locate(name));
	}
}
