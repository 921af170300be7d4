// Stand-in for Minecraft's net.minecraft.world.entity.animal.WaterAnimal: a water creature.
package net.minecraft.world.entity.animal;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class WaterAnimal extends PathfinderMob
{
	protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level)
	{
		super(type, level);
	}

	/**
	 * As the game does: in water with water above, down to 13 below the sea level.
	 */
	public static boolean m_186237_(EntityType<? extends WaterAnimal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, Random random)
	{
		return pos.m_123342_() >= level.m_5736_() - 13 && pos.m_123342_() <= level.m_5736_() && level.m_6425_(pos.m_7495_()).m_76153_(FluidTags.f_13131_) && level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_);
	}
}
