/*
 * Checks that each use of a tool box adds one to the player's custom tool box interaction
 * statistic.
 */
package com.zalrovia.blue_skies.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalrovia.blue_skies.TestGame;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SkiesStatsAndTriggersTest
{
	@BeforeAll
	static void load()
	{
		TestGame.load();
	}

	@Test
	void usingAToolBoxCountsForThePlayer()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "stats_user");
		BlockPos pos = new BlockPos(16000, 64, 0);
		player.f_19853_.m_46597_(pos, SkiesBlocks.tool_box.m_49966_());
		player.m_6021_(16000.5D, 64.0D, 1.5D);
		// Two uses from the same spot, a block and a half from the box, must count exactly 2, so
		// each use adds one.
		TestGame.use(player.f_19853_, pos, player);
		TestGame.use(player.f_19853_, pos, player);
		assertEquals(2, player.getStats().getValue(Stats.f_12988_.m_12902_(SkiesStats.INTERACT_WITH_TOOL_BOX)));
	}
}
