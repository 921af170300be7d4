/*
 * Defines a hostile melee monster that hunts players, retaliates when hurt, and backs away from
 * CrogreEntity. Its goals are registered in m_8099_, its spawn rule in swarmerSpawnConditions, and
 * it has fixed eye height and its own bite, idle, hurt, death and step sounds. Attributes are
 * seeded with 30.0 and 0.3 on top of the Monster defaults.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.passive.CrogreEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.BiomeUtil;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class InfestedSwarmerEntity extends SkiesMonsterEntity
{
	public InfestedSwarmerEntity(EntityType<? extends InfestedSwarmerEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22279_, 0.3D);
	}

	@Override
	protected void m_8099_()
	{
		// Lower priority numbers win, so retaliation and fleeing a CrogreEntity outrank attacking,
		// and wandering and looking fill idle time.
		this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
		// Flees CrogreEntity within 8.0 blocks, at 1.2 speed both near and far.
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CrogreEntity.class, 8.0F, 1.2D, 1.2D));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2F, true)
		{
			@Override
			protected double m_6639_(LivingEntity p_179512_1_)
			{
				// Scales the superclass reach value by 0.7, so a base of 4.0 becomes 2.8 and the
				// swarmer must get closer before it hits.
				return super.m_6639_(p_179512_1_) * 0.70F;
			}
		});
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		// Player targeting sits on the target selector, separate from the movement goals above.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		// Only forwards to the superclass; no extra spawn setup is done here.
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	public static boolean swarmerSpawnConditions(EntityType<? extends Mob> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
	{
		// Because && binds tighter than ||, this passes on the underground dawn rule alone, or on
		// the dawn monster rule only when the biome key matches CRYSTAL_ROUGHS.
		return SkiesEntityTypes.SpawnConditions.undergroundDawnMonsterSpawnConditions(type, world, reason, pos, rand) || BiomeUtil.getKeyFromBiome(world, world.m_46857_(pos)) == SkiesBiomes.CRYSTAL_ROUGHS.getKey() && SkiesEntityTypes.SpawnConditions.dawnMonsterSpawnConditions(type, world, reason, pos, rand);
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		// Fixed at 0.6 whatever the pose or dimensions.
		return 0.6F;
	}

	@Override
	public int m_5792_()
	{
		return 1;
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The bite sound plays before the superclass attack, so it is heard even if the attack
		// does not land.
		this.m_5496_(SkiesSounds.ENTITY_INFESTED_SWARMER_BITE, this.m_6121_(), this.m_6100_());
		return super.m_7327_(entityIn);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_INFESTED_SWARMER_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_INFESTED_SWARMER_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_INFESTED_SWARMER_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		// Every block gives the same quiet step sound, at volume 0.15 and pitch 1.1.
		this.m_5496_(SoundEvents.f_12435_, 0.15F, 1.1F);
	}

}
