package com.zalrovia.blue_skies.entities.ai;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SkiesGoalsTest
{
	@Test
	void shovelersGoForSnowOnCoarseTurquoiseDirt()
	{
		ShovelSnowGoal goal = new ShovelSnowGoal(EntityType.f_20492_.m_20615_(SKY), 0.5D);
		// Each case: ground, what lies on it, whether it is a target.
		Object[][] cases = { { SkiesBlocks.coarse_turquoise_dirt, Blocks.f_50125_, true }, { SkiesBlocks.coarse_turquoise_dirt, Blocks.f_50016_, false }, { SkiesBlocks.turquoise_dirt, Blocks.f_50125_, false } };
		int x = 14000;
		for (Object[] c : cases)
		{
			BlockPos pos = new BlockPos(x++, 64, 0);
			SKY.m_46597_(pos, ((Block) c[0]).m_49966_());
			SKY.m_46597_(pos.m_7494_(), ((Block) c[1]).m_49966_());
			assertEquals(c[2], goal.m_6465_(SKY, pos), () -> c[0] + " " + c[1]);
		}
	}

	@Test
	void nyctofliesBiteTheirTargetsEveryFewSecondsAsTheLevelTicks()
	{
		Mob mob = spawn(SkiesEntityTypes.NYCTOFLY, SKY, 14100.5, 0.5);
		LivingEntity target = spawn(EntityType.f_20492_, SKY, 14101.5, 0.5);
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
		for (int i = 0; i < 40 && target.m_21223_() == bitten; i++)
			SKY.tick();
		assertTrue(target.m_21223_() < bitten);
	}
}
