/*
 * A flying snow owl that is passive by default and can be switched into a hostile mode through the
 * synced HOSTILE flag. setOwlHostile is the only switch: it stores the flag and adds the attack or
 * panic goals. The flag is saved to and restored from the "OwlHostile" tag, so a reloaded owl goes
 * through setOwlHostile again. Each tick, m_8107_ updates the wing-animation fields and steers the
 * owl either toward exitPos (while hostile) or toward its current target. The flag also changes
 * the loot table, the ambient sound and the volume.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntRootEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntWallEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesAnimalEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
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
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

public class SnowOwlEntity extends SkiesAnimalEntity implements FlyingAnimal
{
	/**
	 * Synced flag read by isOwlHostile; its default of false is set in m_8097_, and only
	 * setOwlHostile changes it.
	 */
	protected static final EntityDataAccessor<Boolean> HOSTILE = SynchedEntityData.m_135353_(SnowOwlEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * flap, flapSpeed, flapping and their o-prefixed copies of the previous tick are updated only
	 * in calculateFlapping.
	 */
	public float flap;
	public float flapSpeed;
	public float oFlapSpeed;
	public float oFlap;
	public float flapping = 1;
	/**
	 * Threshold on f_146794_ that m_142039_ compares against; m_142043_ moves it forward after
	 * each flap sound.
	 */
	public float nextFlap = 1;
	/**
	 * Only followed while the owl is hostile; it is cleared once the owl gets within 2 blocks of
	 * it.
	 */
	public BlockPos exitPos = null;

	public SnowOwlEntity(EntityType<? extends SnowOwlEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_21342_ = new FlyingMoveControl(this, 10, false);
	}

	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	protected void m_8099_()
	{
		// Priority 0 is shared with the goal that setOwlHostile adds later, either the melee
		// attack or the panic goal.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(2, new WaterAvoidingRandomFlyingGoal(this, 1));
	}
	
	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 6).m_22268_(Attributes.f_22280_, 0.4F).m_22268_(Attributes.f_22279_, 0.2F);
	}

	@Override
	protected PathNavigation m_6037_(Level worldIn)
	{
		FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, worldIn);
		flyingpathnavigator.m_26440_(false);
		flyingpathnavigator.m_7008_(true);
		flyingpathnavigator.m_26440_(true);
		return flyingpathnavigator;
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(HOSTILE, false);
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		this.setOwlHostile(compound.m_128471_("OwlHostile"));
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128379_("OwlHostile", this.isOwlHostile());
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		return sizeIn.f_20378_ * 0.6F;
	}

	@Override
	public void m_8107_()
	{
		super.m_8107_();

		// Runs every tick before steering, so the animation fields and the slowed fall apply
		// whether or not the owl has a target.
		this.calculateFlapping();
		// m_142592_ is true whenever f_19861_ is false, so the owl moves at 3 in that state and at
		// 1 otherwise.
		float moveSpeed = this.m_142592_() ? 3 : 1;

		if (this.isOwlHostile() && this.exitPos != null && this.exitPos != BlockPos.f_121853_)
		{
			this.m_21573_().m_26519_(this.exitPos.m_123341_(), this.exitPos.m_123342_(), this.exitPos.m_123343_(), moveSpeed);

			// Clearing exitPos here makes later ticks fall through to the target-chasing branch.
			if (EntityUtil.getDistanceToPos(this.m_142538_(), this.exitPos) < 2)
			{
				this.exitPos = null;
			}
		}
		else
		{
			if (this.m_5448_() != null)
			{
				// If the m_148306_ check on the target fails, the owl paths to the target;
				// otherwise it steers straight at the target's y raised by m_20192_.
				if (!this.m_21574_().m_148306_(this.m_5448_()))
				{
					this.m_21573_().m_5624_(this.m_5448_(), moveSpeed);
				}
				else
				{
					this.m_21566_().m_6849_(this.m_5448_().m_20185_(), this.m_5448_().m_20186_() + this.m_5448_().m_20192_(), this.m_5448_().m_20189_(), moveSpeed);
				}
			}
		}
	}

	private void calculateFlapping()
	{
		this.oFlap = this.flap;
		this.oFlapSpeed = this.flapSpeed;
		// The speed rises by 1.2 per tick while f_19861_ and m_20159_ are both false, and
		// otherwise drops by 0.3. For example, it goes from 0 to 1.2, which the clamp cuts to 1.0;
		// back on the ground it falls 0.7, 0.4, 0.1, then clamps to 0.
		this.flapSpeed = (float) (this.flapSpeed + (!this.f_19861_ && !this.m_20159_() ? 4 : -1) * 0.3D);
		this.flapSpeed = Mth.m_14036_(this.flapSpeed, 0.0F, 1.0F);

		// While f_19861_ is false, flapping is reset to 1 and then scaled to 0.9, so flap grows by
		// 1.8 each tick. Otherwise flapping decays by a factor of 0.9 per tick (0.9, 0.81, and so
		// on).
		if (!this.f_19861_ && this.flapping < 1.0F)
		{
			this.flapping = 1.0F;
		}

		this.flapping = (float) (this.flapping * 0.9D);
		Vec3 vec3d = this.m_20184_();
		// Scales downward vertical speed by 0.6 each tick while f_19861_ is false, which slows the
		// fall.
		if (!this.f_19861_ && vec3d.f_82480_ < 0.0D)
			this.m_20256_(vec3d.m_82542_(1.0D, 0.6D, 1.0D));

		this.flap += this.flapping * 2.0F;
	}

	@Override
	protected boolean m_142039_()
	{
		return this.f_146794_ > this.nextFlap;
	}

	@Override
	protected void m_142043_()
	{
		this.m_5496_(SkiesSounds.ENTITY_SNOW_OWL_FLAP, 0.15F, 1.0F);
		// With flapSpeed at 1.0 the next flap sound is due 0.5 later on f_146794_; with flapSpeed
		// at 0, m_142039_ is true again on the next increase.
		this.nextFlap = this.f_146794_ + this.flapSpeed / 2.0F;
	}

	@Override
	public boolean m_6898_(ItemStack stack)
	{
		return false;
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		return false;
	}

	@Override
	public AgeableMob createChild(AgeableMob ageable)
	{
		return null;
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		return entityIn.m_6469_(DamageSource.m_19370_(this), 2.0F);
	}

	@Override
	public ResourceLocation m_7582_()
	{
		// Hostile owls use a fixed built-in table instead of the type's own one.
		return this.isOwlHostile() ? BuiltInLootTables.f_78712_ : this.m_6095_().m_20677_();
	}

	@Override
	public SoundEvent m_7515_()
	{
		if (this.isOwlHostile())
		{
			return null;
		}
		// The random roll comes first, so a float is drawn on every call even when isChristmas()
		// is false; when the date check passes, the sing sound has a 3 percent chance.
		return this.f_19796_.nextFloat() < 0.03F && BlueSkiesConfig.COMMON.isChristmas() ? SkiesSounds.ENTITY_SNOW_OWL_SING : SkiesSounds.ENTITY_SNOW_OWL_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_SNOW_OWL_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_SNOW_OWL_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(SoundEvents.f_12226_, 0.15F, 1.0F);
	}

	@Override
	public float m_6100_()
	{
		return EntityUtil.getSoundPitchWithStart(this.f_19796_, 1.0F);
	}

	@Override
	protected float m_6121_()
	{
		return this.isOwlHostile() ? 1.0F : 1.7F;
	}

	@Override
	public SoundSource m_5720_()
	{
		return SoundSource.NEUTRAL;
	}

	@Override
	public boolean m_6094_()
	{
		return true;
	}

	@Override
	protected void m_7324_(Entity entityIn)
	{
		// Players and EntWallEntity instances are skipped, so the parent handling is never run for
		// them.
		if (!(entityIn instanceof Player) && !(entityIn instanceof EntWallEntity))
		{
			super.m_7324_(entityIn);
		}
	}

	@Override
	public boolean m_142592_()
	{
		return !this.f_19861_;
	}

	public boolean isOwlHostile()
	{
		return this.f_19804_.m_135370_(HOSTILE);
	}

	/**
	 * Every call adds goals, without removing any, before it sets the flag, and the false branch
	 * adds a PanicGoal at priority 0. Both m_20258_ (reading the tag) and direct callers go
	 * through here.
	 */
	public void setOwlHostile(boolean hostileIn)
	{
		if (hostileIn)
		{
			this.f_21364_ = 0;

			this.f_21345_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
			this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
			this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 2.0D, true)
			{
				@Override
				protected double m_6639_(LivingEntity attackTarget)
				{
					// The reach is the square of 3.5 times the owl's m_20205_, plus the target's
					// m_20205_. For example, if both are 0.5, that is 1.75 squared, 3.0625, plus
					// 0.5, giving 3.5625.
					return this.f_25540_.m_20205_() * 3.5F * this.f_25540_.m_20205_() * 3.5F + attackTarget.m_20205_();
				}
			});
			this.f_21345_.m_25352_(2, new AvoidEntityGoal<StarlitCrusherEntity>(this, StarlitCrusherEntity.class, 5, 0.6D, 1.0D));
		}
		else
		{
			this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25D));
		}

		this.f_19804_.m_135381_(HOSTILE, hostileIn);
	}

	@Override
	public boolean m_7307_(Entity entityIn)
	{
		if (entityIn instanceof EntRootEntity)
		{
			// A root is judged by its caster, so the result follows whatever getCaster returns.
			return this.m_7307_(((EntRootEntity) entityIn).getCaster());
		}
		if (entityIn.m_6095_().m_20609_(SkiesEntityTags.NATURE_ALLIES))
		{
			// Entities tagged NATURE_ALLIES count as allies only when neither side has an m_5647_
			// value.
			return this.m_5647_() == null && entityIn.m_5647_() == null;
		}
		return super.m_7307_(entityIn) && entityIn != null && entityIn != this;
	}
	
	public static boolean spawnConditions(EntityType<? extends Animal> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
	{
		BlockState block = world.m_8055_(pos.m_7495_());
		// The block below the position must match either block tag, and the m_45524_ value at pos,
		// with 0 as the second argument, must exceed 8.
		return (block.m_60620_(BlockTags.f_13035_) || block.m_60620_(BlockTags.f_13106_)) && world.m_45524_(pos, 0) > 8;
	}

}
