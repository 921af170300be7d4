/*
 * Base monster that SkiesBossEntity builds on. It gives natural spawns a random facing, returns a
 * flat m_5610_ of zero everywhere, and has helpers for server-side block particles and for reading
 * f_20902_.
 */
package com.zalrovia.blue_skies.entities.util.base;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class SkiesMonsterEntity extends Monster
{
	protected SkiesMonsterEntity(EntityType<? extends SkiesMonsterEntity> type, Level worldIn)
	{
		super((EntityType<? extends Monster>) type, worldIn);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Subclasses start from Monster's default attribute set.
		return Monster.m_33035_();
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		if (reason == MobSpawnType.NATURAL)
		{
			// Natural spawns get one random angle in 0..359, applied to both m_146922_ and
			// m_5616_; other spawn reasons keep their rotation.
			int rot = worldIn.m_5822_().nextInt(360);
			this.m_146922_(rot);
			this.m_5616_(rot);
		}

		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	public float m_5610_(BlockPos pos, LevelReader worldIn)
	{
		// Zero for every position, so no position scores above any other by this value.
		return 0.0F;
	}

	/**
	 * Sends count block particles of the given state from m_20206_() / 1.5 above the base (2 up
	 * when m_20206_() is 3). They spread by a quarter of m_20205_() and m_20206_(), with speed
	 * 0.05.
	 */
	public void spawnBlockParticles(BlockState state, int count)
	{
		// Particles go out only from a ServerLevel; in any other level the call returns with no
		// effect.
		if (!(this.f_19853_ instanceof ServerLevel))
			return;

		((ServerLevel) this.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state), this.m_20185_(), this.m_20186_() + this.m_20206_() / 1.5D, this.m_20189_(), count, this.m_20205_() / 4.0F, this.m_20206_() / 4.0F, this.m_20205_() / 4.0F, 0.05D);
	}

	public float getMoveForward()
	{
		// Exposes the protected f_20902_ value unchanged.
		return this.f_20902_;
	}

}
