package com.zalrovia.blue_skies.blocks.dungeon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zalrovia.blue_skies.HostTables;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesStructures;

import java.util.Deque;
import java.util.List;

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
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.structure.StructureStart;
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
	private static ServerLevel level()
	{
		return TestGame.server().m_129880_(Level.f_46428_);
	}

	private static InteractionResult click(BlockPos pos, ServerPlayer player, Direction face)
	{
		BlockState state = player.f_19853_.m_8055_(pos);
		return state.m_60734_().m_6227_(state, player.f_19853_, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
	}

	@Test
	void keystoneTakesFourKeysToSummonItsBossOnceProgressed()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(0, 70, 7300);
		level.m_46597_(pos, SkiesBlocks.nature_keystone.m_49966_());
		KeystoneBlockEntity keystone = (KeystoneBlockEntity) level.m_7702_(pos);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "keystone_user");
		player.m_6034_(pos.m_123341_() + 3.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
		AABB room = new AABB(pos).m_82400_(10.0D);

		// Three keys are not enough, and nor are four before the player has come this far.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.nature_key, 3));
		assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.nature_key, 4));
		assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
		assertEquals(4, player.m_21205_().m_41613_());
		assertTrue(level.m_6443_(StarlitCrusherEntity.class, room, e -> true).isEmpty());
		assertTrue(keystone.getKeysRequired());

		// On peaceful every keystone stays locked, even to a player this far.
		SkiesPlayer.get(player).setBrightProgression((byte) 1);
		level.setDifficulty(Difficulty.PEACEFUL);
		try
		{
			assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
			assertEquals(4, player.m_21205_().m_41613_());
		}
		finally
		{
			level.setDifficulty(Difficulty.NORMAL);
		}
		assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
		assertTrue(player.m_21205_().m_41619_());
		assertFalse(keystone.getKeysRequired());
		Entity boss = level.m_6443_(StarlitCrusherEntity.class, room, e -> true).get(0);
		assertEquals(pos.m_123342_() + 1, boss.m_142538_().m_123342_());
		// Players near the keystone are brought into the room above it.
		assertEquals(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D), player.m_20182_());

		// While the boss lives no key starts another fight, and nobody leaves through the keystone.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.nature_key, 4));
		assertEquals(InteractionResult.SUCCESS, click(pos, player, Direction.NORTH));
		assertEquals(4, player.m_21205_().m_41613_());
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		player.m_6034_(pos.m_123341_() + 3.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
		click(pos, player, Direction.SOUTH);
		assertEquals(pos.m_123341_() + 3.5D, player.m_20185_());
	}

	/**
	 * A keystone hints at its key trade until the player has walked into a dungeon of its kind,
	 * which the player's tick finds once a second.
	 */
	@Test
	void keystoneHintsAtItsKeyTradeUntilThePlayerHasBeenInItsDungeon()
	{
		StructureStart<?> found = new StructureStart<>(null, new ChunkPos(0, 0), List.of())
		{
			@Override
			public boolean m_73603_()
			{
				return true;
			}
		};
		// A level with a nature dungeon from x 100 on.
		ServerLevel level = new ServerLevel(TestGame.server(), Level.f_46428_, 0L, null)
		{
			@Override
			public StructureFeatureManager m_8595_()
			{
				return new StructureFeatureManager()
				{
					@Override
					public StructureStart<?> m_186613_(BlockPos pos, StructureFeature<?> feature)
					{
						return feature == SkiesStructures.NATURE_DUNGEON.getStructure() && pos.m_123341_() >= 100 ? found : StructureStart.f_73561_;
					}
				};
			}
		};
		BlockPos pos = new BlockPos(90, 70, 0);
		level.m_46597_(pos, SkiesBlocks.nature_keystone.m_49966_());
		ServerPlayer player = new ServerPlayer(TestGame.server(), level, new GameProfile(null, "dungeon_walker"));
		player.m_6034_(93.5D, pos.m_123342_(), 0.5D);
		level.m_7967_(player);
		Deque<Toast> toasts = HostTables.read(Minecraft.m_91087_().m_91300_(), "queued");

		for (int i = 0; i < 20; i++)
			level.tick();
		int shown = toasts.size();
		click(pos, player, Direction.NORTH);
		assertEquals(shown + 1, toasts.size());

		player.m_6034_(100.5D, pos.m_123342_(), 0.5D);
		for (int i = 0; i < 20; i++)
			level.tick();
		click(pos, player, Direction.NORTH);
		assertEquals(shown + 1, toasts.size());
	}
}
