/*
 * Calls the mod's hooks directly against the shared server's levels and the logged-in client
 * level, and checks each answer on both sides of its rule. Blocks placed here stay for the whole
 * run, and the light test resets the render type it sets.
 */
package com.zalrovia.blue_skies.asm_hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.loading.FMLLauncher;

/**
 * Each hook called as its mixin calls it.
 */
class ClientHooksTest
{
	/**
	 * The client's level once a player of that name has logged in: a fresh one of the overworld.
	 */
	private static ClientLevel clientLevel(String name)
	{
		// Logging in makes the client's level current, and each test uses its own player name.
		FMLLauncher.logIn(TestGame.server(), name);
		return Minecraft.m_91087_().f_91073_;
	}

	@Test
	void particlesOutOfPlaceAreCancelled()
	{
		ClientLevel level = clientLevel("hooks_particles");
		BlockPos cover = new BlockPos(0, 80, 0);
		// Stone ten blocks above the particle covers it, so the petal is cancelled; with air there
		// it is kept.
		level.m_46597_(cover, Blocks.f_50069_.m_49966_());
		assertTrue(ClientLevelHooks.shouldCancelParticle(SkiesParticles.BRISK_PETAL, 0, 70, 0, level));
		level.m_46597_(cover, Blocks.f_50016_.m_49966_());
		assertFalse(ClientLevelHooks.shouldCancelParticle(SkiesParticles.BRISK_PETAL, 0, 70, 0, level));
		// The smoke's cutoff lies between y 55 and 55.5: the higher particle is cancelled and the
		// lower one kept.
		assertTrue(ClientLevelHooks.shouldCancelParticle(SkiesParticles.SEARING_SMOKE, 0, 55.5, 0, level));
		assertFalse(ClientLevelHooks.shouldCancelParticle(SkiesParticles.SEARING_SMOKE, 0, 55, 0, level));
	}

	@Test
	void blockShapeAndLayerHooks()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos pos = new BlockPos(9000, 70, 9000);
		BlockState planks = SkiesBlocks.crystallized_planks.m_49966_();
		// Planks here and above, with stone below, so the up and down faces meet different
		// neighbours.
		level.m_7731_(pos, planks, 3);
		level.m_7731_(pos.m_142300_(Direction.UP), planks, 3);
		level.m_7731_(pos.m_142300_(Direction.DOWN), Blocks.f_50069_.m_49966_(), 3);
		// Crystallized faces between two crystallized blocks are hidden, against stone they show.
		assertTrue(BlockHooks.isTranslucentBlock(planks, level, pos, Direction.UP));
		assertFalse(BlockHooks.isTranslucentBlock(planks, level, pos, Direction.DOWN));

		// Only the mod's keystone makes bars attach; the game's block checked next does not.
		assertTrue(IronBarsBlockHooks.shouldAttach(SkiesBlocks.nature_keystone.m_49966_()));
		assertFalse(IronBarsBlockHooks.shouldAttach(Blocks.f_50183_.m_49966_()));
		// Crystallized leaves count as transparent only on the first render type; another layer or
		// other leaves give false.
		assertTrue(ItemBlockRenderTypesHooks.areLeavesTransparent(SkiesBlocks.crystallized_leaves.m_49966_(), RenderType.m_110466_()));
		assertFalse(ItemBlockRenderTypesHooks.areLeavesTransparent(SkiesBlocks.crystallized_leaves.m_49966_(), RenderType.m_110463_()));
		assertFalse(ItemBlockRenderTypesHooks.areLeavesTransparent(SkiesBlocks.starlit_leaves.m_49966_(), RenderType.m_110466_()));
	}

	@Test
	void emissiveBlocksTakeTheirOwnOrTheBrightestLight()
	{
		// Starting the server first makes sure the mod has loaded before its block states are
		// read.
		TestGame.server();
		BlockState ore = SkiesBlocks.everbright_moonstone_ore.m_49966_();
		assertTrue(LevelRendererHooks.isEmissive(ore));
		assertFalse(LevelRendererHooks.isEmissive(Blocks.f_50069_.m_49966_()));

		// Under a block, beside the open sky above it, and four blocks from glowstone.
		ClientLevel level = clientLevel("hooks_light");
		BlockPos pos = new BlockPos(0, 70, 0);
		level.m_46597_(pos.m_7494_(), Blocks.f_50069_.m_49966_());
		level.m_46597_(pos.m_142390_(4), Blocks.f_50141_.m_49966_());
		try
		{
			// Off the cutout layer: the brightest sky light around, and the block light there, but
			// never below the ore's own 7.
			ForgeHooksClient.setRenderType(RenderType.m_110451_());
			// Light packs sky from bit 20 and block from bit 4: sky 15 here, and block light 11,
			// which is glowstone's 15 less one for each of the four blocks.
			assertEquals(15 << 20 | 11 << 4, LevelRendererHooks.getLight(level, ore, pos));
			// Ten blocks up the glowstone no longer beats the floor, so block light falls back to
			// 7.
			assertEquals(15 << 20 | 7 << 4, LevelRendererHooks.getLight(level, ore, pos.m_6630_(10)));
			ForgeHooksClient.setRenderType(RenderType.m_110463_());
			// On the cutout layer the same spot expects a different fixed value, so the answer
			// depends on the render type that is set.
			assertEquals(15728880, LevelRendererHooks.getLight(level, ore, pos));
		}
		finally
		{
			// Cleared in finally, so a failed check does not leave a render type set for later
			// tests.
			ForgeHooksClient.setRenderType(null);
		}
	}

	@Test
	void hammerPoseOnlyWhileTheHammerIsInUse()
	{
		clientLevel("hooks_hammer");
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.crushing_hammer));
		assertFalse(PlayerRendererHooks.useHammerPose(player, InteractionHand.MAIN_HAND));
		// Starting to use the item turns the pose on, while only holding it does not, and only the
		// hand in use gets the pose.
		player.m_6672_(InteractionHand.MAIN_HAND);
		assertTrue(PlayerRendererHooks.useHammerPose(player, InteractionHand.MAIN_HAND));
		assertFalse(PlayerRendererHooks.useHammerPose(player, InteractionHand.OFF_HAND));
	}

	@Test
	void snowStopsOnlyHighInNatureDungeons()
	{
		// A biome of temperature 0, the coldest case the test uses.
		Biome snowy = new Biome.BiomeBuilder().m_47609_(0.0F).m_47592_();
		ServerLevel overworld = TestGame.server().m_129880_(Level.f_46428_), everbright = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
		// Over the nature dungeon the test world's Everbright starts in chunk 1327, 4, once generated
		BlockPos dungeon = new BlockPos(1327 * 16 + 8, 146, 4 * 16 + 8);
		// Reading a block there makes the level load the chunk, so the dungeon exists before the
		// hook looks for it.
		everbright.m_8055_(dungeon);
		// Snow is stopped only at this height over the dungeon; one block lower, the overworld and
		// the client level all give false.
		assertTrue(BiomeHooks.preventSnow(snowy, everbright, dungeon));
		assertFalse(BiomeHooks.preventSnow(snowy, everbright, dungeon.m_7495_()));
		assertFalse(BiomeHooks.preventSnow(snowy, overworld, new BlockPos(0, 146, 0)));
		assertFalse(BiomeHooks.preventSnow(snowy, clientLevel("hooks_snow"), new BlockPos(0, 146, 0)));
		// Where it is too warm to snow there is no snow to stop; a biome a little too warm low down
		// is cold enough that high.
		assertFalse(BiomeHooks.preventSnow(new Biome.BiomeBuilder().m_47609_(0.8F).m_47592_(), everbright, dungeon));
		assertTrue(BiomeHooks.preventSnow(new Biome.BiomeBuilder().m_47609_(0.2F).m_47592_(), everbright, dungeon));
	}
}
