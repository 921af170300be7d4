package com.zalrovia.blue_skies.entities.ai;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesVillagers;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SkiesGoalsTest
{
	/**
	 * A shoveler at work clears the snow on coarse turquoise dirt beside it as the server ticks,
	 * but not the snow on other ground.
	 */
	@Test
	void shovelersClearSnowOnCoarseTurquoiseDirtBesideThemAtWork()
	{
		// Coarse dirt at x 14000 and 14001. Plain dirt two blocks west stays out of reach.
		BlockPos coarse = new BlockPos(14000, 63, 0), plain = new BlockPos(13998, 63, 0);
		// The identity check works because plain is the same object that was put in the list.
		for (BlockPos ground : List.of(coarse, coarse.m_142126_(), plain))
			SKY.m_46597_(ground, (ground == plain ? SkiesBlocks.turquoise_dirt : SkiesBlocks.coarse_turquoise_dirt).m_49966_());
		SKY.m_46597_(coarse.m_7494_(), Blocks.f_50125_.m_49966_());
		SKY.m_46597_(plain.m_7494_(), Blocks.f_50125_.m_49966_());
		// The villager stands on 14001, so the snow at 14000 is beside it.
		Villager villager = EntityType.f_20492_.m_20592_(SKY, null, null, coarse.m_142126_().m_7494_(), MobSpawnType.COMMAND, false, false);
		villager.m_141967_(villager.m_7141_().m_35565_(SkiesVillagers.SHOVELER));
		// Daytime, so the shoveler is at work.
		SKY.setDayTime(3000L);
		// Stops as soon as the snow is gone, within 100 ticks.
		for (int i = 0; i < 100 && !SKY.m_46859_(coarse.m_7494_()); i++)
			TestGame.server().tick();
		assertTrue(SKY.m_46859_(coarse.m_7494_()));
		// It looks again once it has rested twenty of its goal's ticks.
		for (int i = 0; i < 60; i++)
			TestGame.server().tick();
		// Three more of those rests, and the snow on plain dirt is still there.
		assertTrue(SKY.m_8055_(plain.m_7494_()).m_60713_(Blocks.f_50125_));
	}

	@Test
	void nyctofliesBiteTheirTargetsEveryFewSecondsAsTheLevelTicks()
	{
		Mob mob = spawn(SkiesEntityTypes.NYCTOFLY, SKY, 14100.5, 0.5);
		LivingEntity target = spawn(EntityType.f_20492_, SKY, 14101.5, 0.5);
		// The target is given directly, not found.
		mob.m_6710_(target);

		// Its attack goal starts within a second or two, and bites.
		for (int i = 0; i < 60 && target.m_21223_() == target.m_21233_(); i++)
			SKY.tick();
		float bitten = target.m_21223_();
		assertTrue(bitten < target.m_21233_());
		// The next bite waits for the swing to come back.
		for (int i = 0; i < 20; i++)
			SKY.tick();
		assertEquals(bitten, target.m_21223_());
		// The second bite comes within 40 more ticks.
		for (int i = 0; i < 40 && target.m_21223_() == bitten; i++)
			SKY.tick();
		assertTrue(target.m_21223_() < bitten);
	}
}
