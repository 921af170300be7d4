package com.zalrovia.blue_skies.blocks.dungeon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.HostTables;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesStructures;

import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * The keystones in the overworld of the test world, each test on its own spot at z 7300, or in a
 * level of its own.
 */
class DungeonBlocksTest
{
	/**
	 * The tests share the one overworld, so each keeps to its own spot along z 7300.
	 */
	private static ServerLevel level()
	{
		return TestGame.server().m_129880_(Level.f_46428_);
	}

	/**
	 * Uses the block at pos in the player's own level, with the main hand, as if the player
	 * clicked the centre of the given face.
	 */
	private static InteractionResult click(BlockPos pos, ServerPlayer player, Direction face)
	{
		BlockState state = player.f_19853_.m_8055_(pos);
		return state.m_60734_().m_6227_(state, player.f_19853_, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
	}

	@Test
	void keystoneTakesAKeyToSummonItsBossOnceProgressed()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(0, 70, 7300);
		level.m_46597_(pos, SkiesBlocks.nature_keystone.m_49966_());
		KeystoneBlockEntity keystone = (KeystoneBlockEntity) level.m_7702_(pos);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "keystone_user");
		// The player stands 3.5 blocks east of the keystone, inside the room box but off the
		// room's centre, so being moved later can be seen.
		player.m_6034_(pos.m_123341_() + 3.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
		AABB room = new AABB(pos).m_82400_(10.0D);

		// A key is not enough before the player has come this far.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.nature_key, 2));
		// The click reports success even when nothing happens. Only the unchanged key count and
		// the missing boss show that it was refused.
		assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
		assertEquals(2, player.m_21205_().m_41613_());
		assertTrue(level.m_6443_(StarlitCrusherEntity.class, room, e -> true).isEmpty());
		assertTrue(keystone.getKeysRequired());

		// On peaceful every keystone stays locked, even to a player this far.
		SkiesPlayer.get(player).setBrightProgression((byte) 1);
		level.setDifficulty(Difficulty.PEACEFUL);
		// Difficulty belongs to the shared level. The finally block puts it back to normal even if
		// an assertion fails, so later tests never run on peaceful.
		try
		{
			assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
			assertEquals(2, player.m_21205_().m_41613_());
		}
		finally
		{
			level.setDifficulty(Difficulty.NORMAL);
		}
		// One key of the two is used.
		assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
		assertEquals(1, player.m_21205_().m_41613_());
		assertFalse(keystone.getKeysRequired());
		Entity boss = level.m_6443_(StarlitCrusherEntity.class, room, e -> true).get(0);
		// The boss appears one block above the keystone.
		assertEquals(pos.m_123342_() + 1, boss.m_142538_().m_123342_());
		// Players near the keystone are brought into the room above it, their clients' own too.
		assertEquals(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D), player.m_20182_());
		// The client's own player is checked too, so the move has to reach the client, not only
		// the server.
		assertEquals(player.m_20182_(), Minecraft.m_91087_().f_91074_.m_20182_());

		// While the boss lives no key starts another fight, and nobody leaves through the keystone.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.nature_key, 4));
		assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
		assertEquals(4, player.m_21205_().m_41613_());
		// The player's hand is emptied and the player is put back at the start spot. Staying at x
		// + 3.5 after the click shows that no move was made.
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		player.m_6034_(pos.m_123341_() + 3.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
		click(pos, player, Direction.SOUTH);
		assertEquals(pos.m_123341_() + 3.5D, player.m_20185_());
	}

	/**
	 * A keystone hints at its key trade until the player has walked into a dungeon of its kind,
	 * which the player's tick finds once a second: here the nature dungeon the test world's
	 * Everbright starts round chunk 1363, 0.
	 */
	@Test
	void keystoneHintsAtItsKeyTradeUntilThePlayerHasBeenInItsDungeon()
	{
		ServerLevel everbright = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
		// This finds the start chunk of the nature dungeon for chunk 1363, 0. The spot inside is
		// that chunk's centre, 8 blocks in on each axis, at height 95.
		ChunkPos start = SkiesStructures.NATURE_DUNGEON.getStructure().m_191122_(null, 0L, 1363, 0);
		// The spot above is 100 blocks higher, outside the dungeon, and the keystone stands 2
		// blocks east of it.
		BlockPos inside = new BlockPos(start.f_45578_ * 16 + 8, 95, start.f_45579_ * 16 + 8), above = inside.m_6630_(100);
		BlockPos pos = above.m_142082_(2, 0, 0);
		everbright.m_46597_(pos, SkiesBlocks.nature_keystone.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "dungeon_walker");
		player.m_8999_(everbright, above.m_123341_() + 0.5D, above.m_123342_(), above.m_123343_() + 0.5D, 0.0F, 0.0F);
		Deque<Toast> toasts = HostTables.read(Minecraft.m_91087_().m_91300_(), "queued");

		// 20 ticks make one second, so the player's once-a-second check runs before each click.
		for (int i = 0; i < 20; i++)
			everbright.tick();
		int shown = toasts.size();
		click(pos, player, Direction.NORTH);
		// The click adds exactly one toast, the hint.
		assertEquals(shown + 1, toasts.size());

		player.m_6034_(inside.m_123341_() + 0.5D, inside.m_123342_(), inside.m_123343_() + 0.5D);
		for (int i = 0; i < 20; i++)
			everbright.tick();
		click(pos, player, Direction.NORTH);
		// After the player has stood inside the dungeon, the click adds no toast.
		assertEquals(shown + 1, toasts.size());
	}
}
