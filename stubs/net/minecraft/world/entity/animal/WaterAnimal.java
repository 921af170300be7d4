// Stand-in for Minecraft's net.minecraft.world.entity.animal.WaterAnimal: a water creature.
package net.minecraft.world.entity.animal;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class WaterAnimal extends PathfinderMob
{
	protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level)
	{
		super(type, level);
	}

	public static boolean m_186237_(EntityType<? extends WaterAnimal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, Random random)
	{
		return true;
	}
}
