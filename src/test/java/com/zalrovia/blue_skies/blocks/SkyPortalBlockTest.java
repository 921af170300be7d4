package com.zalrovia.blue_skies.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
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
				level.m_7731_(pos, edge ? frame.m_49966_() : AIR, 3);
			}
	}

	/**
	 * The zeal lighter used on the frame's floor, then the placed fire's onPlace, as the level
	 * runs it for a new block: the portal opens.
	 */
	private static void light(ServerLevel level, ServerPlayer player, BlockPos corner)
	{
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.zeal_lighter));
		BlockPos floor = corner.m_7495_();
		SkiesItems.zeal_lighter.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, floor, false)));
		BlockState fire = level.m_8055_(corner);
		fire.m_60734_().m_6807_(fire, level, corner, AIR, false);
	}

	@Test
	void portalBreaksWhenItsFrameDoes()
	{
		ServerLevel overworld = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos pos = new BlockPos(6200, 101, 0);
		BlockState portal = SkiesBlocks.everbright_portal.m_49966_().m_61124_(NetherPortalBlock.f_54904_, Direction.Axis.X);
		BlockState frame = SkiesBlocks.turquoise_stonebrick.m_49966_();

		// In its own plane the portal needs portal or frame beside it; across the plane anything goes
		assertEquals(portal, portal.m_60728_(Direction.WEST, frame, overworld, pos, pos.m_142125_()));
		assertEquals(portal, portal.m_60728_(Direction.UP, portal, overworld, pos, pos.m_7494_()));
		assertEquals(portal, portal.m_60728_(Direction.NORTH, AIR, overworld, pos, pos.m_142127_()));
		assertEquals(AIR, portal.m_60728_(Direction.WEST, AIR, overworld, pos, pos.m_142125_()));
		assertEquals(AIR, portal.m_60728_(Direction.DOWN, SkiesBlocks.lunar_stonebrick.m_49966_(), overworld, pos, pos.m_7495_()));
	}

	@Test
	void playerTravelsToTheEverbrightAndBack()
	{
		MinecraftServer server = TestGame.server();
		ServerLevel overworld = server.m_129880_(Level.f_46428_);
		ServerLevel everbright = server.m_129880_(SkiesDimensions.everbrightKey());
		ServerPlayer player = FMLLauncher.logIn(server, "portal_traveller");

		BlockPos corner = new BlockPos(6300, 101, 0);
		buildFrame(overworld, corner, SkiesBlocks.turquoise_stonebrick);
		light(overworld, player, corner);

		// Stepping into the portal sends the player to a portal in the Everbright
		player.m_6034_(corner.m_123341_() + 0.5D, corner.m_123342_(), corner.m_123343_() + 0.5D);
		enterPortal(player);
		assertSame(everbright, player.f_19853_);
		assertSame(SkiesBlocks.everbright_portal, everbright.m_8055_(player.m_142538_()).m_60734_());
		assertSame(SkiesBlocks.turquoise_stonebrick, everbright.m_8055_(player.m_142538_().m_7495_()).m_60734_());

		// Still in the portal on arrival: no trip back until the player has been out of it a while
		enterPortal(player);
		assertSame(everbright, player.f_19853_);
		for (int i = 0; i < 300; i++)
			player.m_8119_();
		enterPortal(player);
		assertSame(overworld, player.f_19853_);
		assertSame(SkiesBlocks.everbright_portal, overworld.m_8055_(player.m_142538_()).m_60734_());
	}

	/**
	 * As the level does for an entity inside a block.
	 */
	private static void enterPortal(ServerPlayer player)
	{
		BlockPos pos = player.m_142538_();
		BlockState state = player.f_19853_.m_8055_(pos);
		state.m_60734_().m_7892_(state, player.f_19853_, pos, player);
	}
}
