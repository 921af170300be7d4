/*
 * Defines a slow melee monster that floats in water, wanders, looks around and chases players.
 * Hits from a player holding a pickaxe deal 2.2 times the damage and throw stone particles. Its
 * ally rules match the spewter's: a root counts through its caster, and tagged nature allies count
 * only when neither side is on a team.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntRootEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesSounds;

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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class StoneletEntity extends SkiesMonsterEntity
{
	public StoneletEntity(EntityType<? extends StoneletEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_21364_ = 1;
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Builds on the base monster attributes and sets five values: 30, 0.2, 0.5, 6.0 and 5.0.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22278_, 0.5D).m_22268_(Attributes.f_22284_, 6.0D).m_22268_(Attributes.f_22281_, 5.0D);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
		// This anonymous melee goal scales the base result of m_6639_ by 0.8, which tightens the
		// distance at which it can hit.
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.4F, true)
		{
			@Override
			protected double m_6639_(LivingEntity attackTarget)
			{
				return super.m_6639_(attackTarget) * 0.8F;
			}
		});
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		// Target selection runs in the separate target selector, so its priority 2 does not
		// compete with the movement goals above.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		// Passes true when nextFloat is at least 0.05, which happens about 95% of the time, and
		// false otherwise.
		this.m_21559_(this.f_19796_.nextFloat() >= 0.05F);
		return spawnDataIn;
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_STONELET_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_STONELET_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_STONELET_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		// Steps use a vanilla sound at a quiet 0.15 volume.
		this.m_5496_(SoundEvents.f_11834_, 0.15F, 1.0F);
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	// Pickaxe hits deal extra damage
	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// Only applies when the direct attacker is a player and the f_20916_ timer has run out, so
		// the bonus is not rechecked during that window.
		if (source.m_7640_() instanceof Player && this.f_20916_ <= 0)
		{
			Player player = (Player) source.m_7640_();
			// Checks the stack selected in the player's inventory, not the item that caused the
			// damage.
			ItemStack stack = player.m_150109_().m_36056_();
			if (stack.m_41720_() instanceof PickaxeItem)
			{
				// Shows 30 particles of nature stone, then applies 2.2× damage; for example, a 6
				// damage hit becomes 13.2.
				this.spawnBlockParticles(SkiesBlocks.nature_stone.m_49966_(), 30);
				return super.m_6469_(source, amount * 2.2F);
			}
		}

		return super.m_6469_(source, amount);
	}

	@Override
	protected float m_6431_(Pose pose, EntityDimensions size)
	{
		// Fixed 1.6 for every pose and size.
		return 1.6F;
	}

	@Override
	public int m_5792_()
	{
		// Always 1, whatever the base class would return.
		return 1;
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		// Returns false without calling super, so falls never hurt it.
		return false;
	}

	@Override
	public boolean m_7307_(Entity entityIn)
	{
		if (entityIn instanceof EntRootEntity)
		{
			return this.m_7307_(((EntRootEntity) entityIn).getCaster());
		}

		// Tagged nature allies are friends only when neither entity is on a team.
		if (entityIn.m_6095_().m_20609_(SkiesEntityTags.NATURE_ALLIES))
		{
			return this.m_5647_() == null && entityIn.m_5647_() == null;
		}

		return super.m_7307_(entityIn) && entityIn != null && entityIn != this;
	}
}
