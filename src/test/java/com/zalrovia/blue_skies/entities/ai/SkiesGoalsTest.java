package com.zalrovia.blue_skies.entities.ai;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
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
	void nonCreatureAttackHitsInReachOncePerSecond()
	{
		Mob mob = SkiesEntityTypes.NYCTOFLY.m_20615_(SKY);
		mob.m_6034_(14100.5, 64, 0.5);
		LivingEntity target = EntityType.f_20492_.m_20615_(SKY);
		target.m_6034_(14101.5, 64, 0.5);
		NonCreatureAttackGoal goal = new NonCreatureAttackGoal(mob, 1.0D, true);
		mob.m_6710_(target);

		goal.m_8037_();
		float hit = target.m_21223_();
		assertTrue(hit < target.m_21233_());
		goal.m_8037_();
		assertEquals(hit, target.m_21223_());

		// Out of reach nothing lands, even once the swing is ready again.
		target.m_6034_(14105.5, 64, 0.5);
		for (int i = 0; i < 20; i++)
			goal.m_8037_();
		assertEquals(hit, target.m_21223_());
		target.m_6034_(14101.5, 64, 0.5);
		goal.m_8037_();
		assertTrue(target.m_21223_() < hit);
	}
}
