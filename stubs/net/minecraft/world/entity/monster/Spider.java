// Stand-in for Minecraft's net.minecraft.world.entity.monster.Spider: the spider.
package net.minecraft.world.entity.monster;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;

public class Spider extends Monster
{
	public Spider(EntityType<? extends Spider> type, Level level)
	{
		super(type, level);
	}

	public static class SpiderEffectsGroupData implements SpawnGroupData
	{
		@Nullable
		public MobEffect f_33827_;

		public void m_33829_(Random random)
		{
		}
	}
}
