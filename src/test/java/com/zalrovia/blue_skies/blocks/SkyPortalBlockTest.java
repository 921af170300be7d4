package com.zalrovia.blue_skies.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesStructures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class SkyPortalBlockTest
{
	private static final BlockState AIR = Blocks.f_50016_.m_49966_();

	/**
	 * A frame around a 2 wide, 3 high opening running east from the corner.
	 */
	private static void buildFrame(Level level, BlockPos corner, Block frame)
	{
		for (int x = -1; x <= 2; x++)
			for (int y = -1; y <= 3; y++)
			{
				BlockPos pos = corner.m_142082_(x, y, 0);
				boolean edge = x == -1 || x == 2 || y == -1 || y == 3;
				// Inner cells are forced to air, so whatever stood there before is cleared.
				level.m_7731_(pos, edge ? frame.m_49966_() : AIR, 3);
			}
	}

	/**
	 * The zeal lighter used on the frame's floor: the fire it places opens the portal.
	 */
	private static void light(ServerPlayer player, BlockPos corner)
	{
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.zeal_lighter));
		// The lighter is used on the frame block under the corner.
		BlockPos floor = corner.m_7495_();
		SkiesItems.zeal_lighter.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, floor, false)));
	}

	@Test
	void portalBreaksWhenItsFrameDoes()
	{
		ServerLevel overworld = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos corner = new BlockPos(6200, 101, 0);
		buildFrame(overworld, corner, SkiesBlocks.turquoise_stonebrick);
		light(FMLLauncher.logIn(TestGame.server(), "portal_breaker"), corner);
		assertSame(SkiesBlocks.everbright_portal, overworld.m_8055_(corner.m_142082_(1, 2, 0)).m_60734_());

		// Across its plane anything may come and go; in its plane, the frame's other block may not.
		overworld.m_46597_(corner.m_142127_(), SkiesBlocks.lunar_stonebrick.m_49966_());
		overworld.m_46597_(corner.m_142127_(), AIR);
		assertSame(SkiesBlocks.everbright_portal, overworld.m_8055_(corner).m_60734_());
		// Changing the side block at x -1, y 1 to the other frame block clears all six portal
		// cells.
		overworld.m_46597_(corner.m_142082_(-1, 1, 0), SkiesBlocks.lunar_stonebrick.m_49966_());
		for (BlockPos pos : BlockPos.m_121940_(corner, corner.m_142082_(1, 2, 0)))
			assertEquals(AIR, overworld.m_8055_(pos), pos.toString());
	}

	@Test
	void lighterOpensThePortalFromTheInnerFaceOfItsSide()
	{
		ServerLevel overworld = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos corner = new BlockPos(6400, 101, 0);
		buildFrame(overworld, corner, SkiesBlocks.lunar_stonebrick);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "side_lighter");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.zeal_lighter));
		// One row up from the floor the fire could not stand, but it opens the portal.
		BlockPos side = corner.m_142082_(-1, 1, 0);
		// Hit at the centre of the side block's east face, which faces into the opening.
		SkiesItems.zeal_lighter.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(side), Direction.EAST, side, false)));
		// A lunar stonebrick frame opens the Everdawn portal.
		assertSame(SkiesBlocks.everdawn_portal, overworld.m_8055_(corner).m_60734_());
		assertSame(SkiesBlocks.everdawn_portal, overworld.m_8055_(corner.m_142082_(1, 2, 0)).m_60734_());
	}

	@Test
	void playerTravelsToTheEverbrightAndBack()
	{
		MinecraftServer server = TestGame.server();
		ServerLevel overworld = server.m_129880_(Level.f_46428_);
		ServerLevel everbright = server.m_129880_(SkiesDimensions.everbrightKey());
		ServerPlayer player = FMLLauncher.logIn(server, "portal_traveller");

		// Stepping into the portal sends the player to a portal in the Everbright
		stepIntoNewPortal(player, new BlockPos(6300, 101, 0));
		assertSame(everbright, player.f_19853_);
		// The player leaves the overworld's player list, not only its position.
		assertFalse(overworld.m_6907_().contains(player));
		assertSame(SkiesBlocks.everbright_portal, everbright.m_8055_(player.m_142538_()).m_60734_());
		// The arrival portal stands on turquoise stonebrick, the same block as the frame built
		// here.
		assertSame(SkiesBlocks.turquoise_stonebrick, everbright.m_8055_(player.m_142538_().m_7495_()).m_60734_());

		// Still in the portal on arrival: no trip back until the player has been out of it a while
		enterPortal(player);
		assertSame(everbright, player.f_19853_);
		// 300 ticks spent outside the portal let it work again.
		for (int i = 0; i < 300; i++)
			player.m_8119_();
		enterPortal(player);
		assertSame(overworld, player.f_19853_);
		// The way back lands in an Everbright portal in the overworld.
		assertSame(SkiesBlocks.everbright_portal, overworld.m_8055_(player.m_142538_()).m_60734_());
	}

	@Test
	void portalIntoTheEverbrightIsMovedOffADungeonNotYetGenerated()
	{
		// In a fresh world of seed 8081, the Everbright's nature dungeon lies at 350, 331
		MinecraftServer server = FMLLauncher.startServer(8081L);
		ServerLevel everbright = server.m_129880_(SkiesDimensions.everbrightKey());
		ServerPlayer player = FMLLauncher.logIn(server, "dungeon_dodger");
		BlockPos corner = new BlockPos(350, 101, 331);
		stepIntoNewPortal(player, corner);
		assertSame(everbright, player.f_19853_);
		StructureFeature<?> dungeon = SkiesStructures.NATURE_DUNGEON.getStructure();
		// The dungeon starts in the corner's section but not in the section where the player
		// arrived.
		assertFalse(everbright.m_183409_(SectionPos.m_123199_(corner), dungeon).isEmpty());
		assertTrue(everbright.m_183409_(SectionPos.m_123199_(player.m_142538_()), dungeon).isEmpty());
	}

	/**
	 * A portal framed and lit at the corner of the player's level, and the player stepping into it.
	 */
	private static void stepIntoNewPortal(ServerPlayer player, BlockPos corner)
	{
		buildFrame(player.f_19853_, corner, SkiesBlocks.turquoise_stonebrick);
		light(player, corner);
		// The player stands in the corner cell, the bottom portal block.
		player.m_6021_(corner.m_123341_() + 0.5D, corner.m_123342_(), corner.m_123343_() + 0.5D);
		enterPortal(player);
	}

	/**
	 * As the level does for an entity inside a block.
	 */
	private static void enterPortal(ServerPlayer player)
	{
		BlockPos pos = player.m_142538_();
		BlockState state = player.f_19853_.m_8055_(pos);
		// The block's hook is called directly, without waiting for a level tick.
		state.m_60734_().m_7892_(state, player.f_19853_, pos, player);
	}
}
