// Stand-in for Minecraft's net.minecraft.world.entity.monster.Monster: a hostile mob.
package net.minecraft.world.entity.monster;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob implements Enemy
{
	protected Monster(EntityType<? extends Monster> type, Level level)
	{
		super(type, level);
	}

	public static AttributeSupplier.Builder m_33035_()
	{
		return Mob.m_21552_().m_22266_(Attributes.f_22281_);
	}

	/**
	 * As the game does: off peaceful, where it is dark enough, on a floor mobs may spawn on.
	 */
	public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, Random random)
	{
		// No thunder case here: Minecraft, during a thunderstorm, measures light with the sky
		// darkened, which lets more spawn.
		return level.m_46791_() != Difficulty.PEACEFUL && level.m_45517_(LightLayer.SKY, pos) <= random.nextInt(32) && level.m_46803_(pos) <= random.nextInt(8) && Mob.m_21400_(type, level, reason, pos, random);
	}
}
