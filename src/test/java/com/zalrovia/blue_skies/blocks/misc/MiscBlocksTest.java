/*
 * Checks fire, webbing, star flare and trophy blocks by calling their block and item methods on a
 * live server level, and by ticking the server where time matters. Each test builds at its own x
 * and logs in a player under its own name when it needs one. It then reads the outcome back from
 * the level's block states, the player's effects and held stack, or the block entity.
 */
package com.zalrovia.blue_skies.blocks.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.block_entity.TrophyBlockEntity;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * Fire, webbing and trophies in the overworld of the test world, each test on its own spot at z
 * 7200.
 */
class MiscBlocksTest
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
	 * Builds a frame and lights fire in it, then shows that the wrong fire, or a frame with an
	 * open side, lights no portal.
	 */
	@Test
	void fireLitInItsFrameOpensThePortal()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(0, 70, 7200);
		BlockState frame = SkiesBlocks.turquoise_stonebrick.m_49966_();
		// A frame two wide and three high in the X plane, corners left out.
		for (int x = 0; x < 2; x++)
		{
			// Bottom row at y -1 and top row at y 3, over x 0 and 1.
			level.m_46597_(pos.m_142082_(x, -1, 0), frame);
			level.m_46597_(pos.m_142082_(x, 3, 0), frame);
		}
		for (int y = 0; y < 3; y++)
		{
			// Side columns at x -1 and 2, over y 0 to 2; the four corners, such as (-1, -1), stay
			// empty.
			level.m_46597_(pos.m_142082_(-1, y, 0), frame);
			level.m_46597_(pos.m_142082_(2, y, 0), frame);
		}
		// The fire goes in one cell of the two by three opening, at x 1, y 1.
		level.m_46597_(pos.m_142082_(1, 1, 0), SkiesBlocks.blue_fire.m_49966_());
		// All six inside cells, not just the lit one, must become the portal aligned with X.
		for (int x = 0; x < 2; x++)
			for (int y = 0; y < 3; y++)
			{
				BlockState portal = level.m_8055_(pos.m_142082_(x, y, 0));
				assertSame(SkiesBlocks.everbright_portal, portal.m_60734_());
				assertEquals(Direction.Axis.X, portal.m_61143_(NetherPortalBlock.f_54904_));
			}

		// The other fire needs the other dimension's frame, and a side missing keeps it shut.
		BlockPos other = pos.m_142082_(10, 0, 0);
		// This ring includes the corners: of the 4 by 5 box, only cells on its edge, with y -1 or
		// 3 or x -1 or 2, are set.
		for (int y = -1; y < 4; y++)
			for (int x = -1; x < 3; x++)
				if (y == -1 || y == 3 || x == -1 || x == 2)
					level.m_46597_(other.m_142082_(x, y, 0), frame);
		// Black fire does not light a frame of this stone.
		assertFalse(((SkyFireBlock) SkiesBlocks.black_fire).lightPortal(level, other, true));
		// Clearing the middle cell of the right side opens the ring, so even the matching fire
		// fails.
		level.m_46597_(other.m_142082_(2, 1, 0), Blocks.f_50016_.m_49966_());
		assertFalse(((SkyFireBlock) SkiesBlocks.blue_fire).lightPortal(level, other, true));
	}

	/**
	 * A lit fire ages a step each 30 to 39 ticks of the server and goes out after the last; it also
	 * goes when its floor does.
	 */
	@Test
	void fireBurnsOutAndAffectsWhoWalksThrough()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(30, 70, 7200);
		SkyFireBlock fire = (SkyFireBlock) SkiesBlocks.black_fire;
		level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
		level.m_46597_(pos, fire.m_49966_());
		// At 30 to 39 ticks a step, forty ticks give exactly one step, since two steps need at
		// least sixty.
		for (int i = 0; i < 40; i++)
			TestGame.server().tick();
		assertEquals(1, level.m_8055_(pos).m_61143_(SkyFireBlock.AGE));
		// Ticks until the fire is gone, for at most 600 ticks, so a fire that never ends fails the
		// next check instead of hanging.
		for (int i = 0; i < 600 && !level.m_46859_(pos); i++)
			TestGame.server().tick();
		assertTrue(level.m_46859_(pos));

		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "fire_walker");
		// Walking in gives the player the effect for 60 ticks.
		fire.m_7892_(fire.m_49966_(), level, pos, player);
		assertEquals(60, player.m_21124_(MobEffects.f_19610_).m_19557_());
		// A fresh fire whose floor is then removed goes at once, without a tick.
		level.m_46597_(pos, fire.m_49966_());
		level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
		assertTrue(level.m_46859_(pos));
	}

	@Test
	void starFlareTakesTheColourOfADye()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(50, 70, 7200);
		Block flare = SkiesBlocks.star_flare;
		level.m_46597_(pos, flare.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "flare_dyer");
		// Two dyes, so the one left shows that the first use took exactly one.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42494_, 2));
		assertEquals(InteractionResult.SUCCESS, flare.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null));
		assertEquals(1, player.m_21205_().m_41613_());
		// Dyed blue already, another blue dye does nothing.
		assertEquals(InteractionResult.PASS, flare.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null));
		assertEquals(1, player.m_21205_().m_41613_());
	}

	@Test
	void webbingBarsTheWayOnlyWithCollision()
	{
		Block webbing = SkiesBlocks.spider_webbing;
		// Webbing with collision switched on; the default state has none.
		BlockState wall = webbing.m_49966_().m_61124_(SkyWebbingBlock.HAS_COLLISION, true);
		// Only the state with collision gets a non-empty collision shape; the context passed is
		// null and the position is the origin.
		assertTrue(webbing.m_5939_(webbing.m_49966_(), level(), BlockPos.f_121853_, null).m_83281_());
		assertFalse(webbing.m_5939_(wall, level(), BlockPos.f_121853_, null).m_83281_());
	}

	@Test
	void trophiesArePlacedFacingThePlayerWithTheirLabel()
	{
		ServerLevel level = level();
		BlockPos floor = new BlockPos(60, 69, 7200), pos = floor.m_7494_();
		level.m_46597_(floor, Blocks.f_50069_.m_49966_());
		TrophyBlock trophy = SkiesBlocks.starlit_crusher_trophy;
		// The silver trophy item is built from the tier and the block.
		ItemStack silver = TrophyBlock.Tier.SILVER.getItem(trophy);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "trophy_placer");
		// A yaw of 90 turns the player west, so a trophy facing the player faces east.
		player.m_146922_(90.0F);
		player.m_21008_(InteractionHand.MAIN_HAND, silver);
		// Placement goes through the item on the floor's top, the same path as a player's click.
		assertEquals(InteractionResult.SUCCESS, silver.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false))));
		BlockState placed = level.m_8055_(pos);
		assertEquals(Direction.EAST, placed.m_61143_(TrophyBlock.FACING));
		// With no name on the item, the label is the name of the boss's entity type.
		assertEquals(SkiesEntityTypes.STARLIT_CRUSHER.m_20676_().getString(), ((TrophyBlockEntity) level.m_7702_(pos)).getLabel().getString());

		// The tier goes with the item as the block's state; a named trophy is labelled so.
		assertEquals("silver", silver.m_41737_("BlockStateTag").m_128461_("tier"));
		ItemStack named = new ItemStack(trophy).m_41714_(new TextComponent("Champion"));
		// Called directly with a named stack, the placement hook takes the stack's name as the
		// label.
		trophy.m_6402_(level, pos, placed, player, named);
		assertEquals("Champion", ((TrophyBlockEntity) level.m_7702_(pos)).getLabel().getString());
		// A tier name that is not known falls back to bronze.
		assertEquals(TrophyBlock.Tier.BRONZE, TrophyBlock.Tier.from("tin"));
	}
}
