/*
 * Implements a herding animal with a melee attack, a short attack timer and a leader/follower herd
 * scheme. Herd state is split between two fields: each follower points at its leader through
 * herdLeader, and each leader counts itself plus its members in herdSize. Herds form in one of two
 * ways. At spawn, the first entity of a group creates a HerdData naming itself leader, and later
 * entities given that data join it. At run time, FollowHerdLeaderGoal periodically scans nearby
 * entities and recruits those without a leader. Followers path back toward the leader and call
 * leaveHerd when the goal stops.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.entities.ai.FollowDirectlyTemptGoal;
import com.zalrovia.blue_skies.entities.util.base.SkiesAnimalEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class AzulfoEntity extends SkiesAnimalEntity
{
	private AzulfoEntity herdLeader;
	/**
	 * Starts at 1 for the entity itself. Each joinHerd aimed at this entity adds 1 and each
	 * leaveHerd subtracts 1, so any value above 1 marks a leader.
	 */
	private int herdSize = 1;
	/**
	 * A value of 11 means idle. After an attack it restarts at 0 and counts back up by one per
	 * m_8107_ call.
	 */
	public int attackTimer = 11;

	public AzulfoEntity(EntityType<? extends AzulfoEntity> type, Level world)
	{
		super(type, world);
		this.f_19793_ = 1.0F;
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
		// The attack goal never starts while m_6162_ holds. Its m_6639_ result is scaled to 60% of
		// the parent value.
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.7000000476837158D, false)
		{
			public boolean m_8036_()
			{
				return !AzulfoEntity.this.m_6162_() && super.m_8036_();
			}

			protected double m_6639_(LivingEntity attackTarget)
			{
				return super.m_6639_(attackTarget) * 0.6F;
			}
		});
		this.f_21345_.m_25352_(3, new FollowDirectlyTemptGoal(this, 1.4D, Ingredient.m_43929_(new net.minecraft.world.level.ItemLike[] { (ItemLike) SkiesItems.pine_fruit })));
		this.f_21345_.m_25352_(4, new FollowHerdLeaderGoal(this));
		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.3D));
		// Followers with a living leader never stroll on their own. Only lone entities and leaders
		// wander, and followers move by chasing the leader.
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.25D, 0.01F)
		{
			public boolean m_8036_()
			{
				return (!AzulfoEntity.this.hasHerdLeader() || AzulfoEntity.this.isHerdLeader()) && super.m_8036_();
			}
		});
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.15000000596046448D).m_22268_(Attributes.f_22284_, 4.0D);
	}

	/**
	 * The first entity of a group that is not m_6162_ gets null data. It wraps itself in HerdData
	 * and returns it. An entity handed that HerdData instead joins the named leader. For entities
	 * where m_6162_ holds, the data is returned unchanged.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		if (!this.m_6162_())
			if (spawnDataIn == null)
				spawnDataIn = new HerdData(this);
			else
				joinHerd(((HerdData) spawnDataIn).herdLeader);
		return spawnDataIn;
	}

	@Override
	public void m_8107_()
	{
		super.m_8107_();
		if (this.attackTimer < 11)
			this.attackTimer++;
		// On about 1 call in 200, a leader checks a box widened by 20 on each side. If it finds
		// only itself, its count drops back to 1 and it stops being a leader.
		if (isHerdLeader() && this.f_19853_.f_46441_.nextInt(200) == 1)
		{
			List<AzulfoEntity> list = this.f_19853_.m_45976_(AzulfoEntity.class, this.m_142469_().m_82377_(20.0D, 20.0D, 20.0D));
			if (list.size() <= 1)
				this.herdSize = 1;
		}
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_AZULFO_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_AZULFO_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_AZULFO_DEATH;
	}

	@Override
	public Item getMainBreedingItem()
	{
		return SkiesItems.pine_fruit;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(SoundEvents.f_11834_, 0.15F, 1.0F);
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	public AzulfoEntity createChild(AgeableMob ageable)
	{
		return SkiesEntityTypes.AZULFO.m_20615_(this.f_19853_);
	}

	@Override
	protected float m_6431_(Pose pose, EntityDimensions size)
	{
		return this.m_6162_() ? 0.8F : 1.8F;
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The timer restarts and event byte 4 is sent only when the timer is idle. The 3.0 damage
		// is applied regardless, and m_7327_ returns the result of m_6469_.
		if (this.attackTimer >= 11)
		{
			this.attackTimer = 0;
			this.f_19853_.m_7605_(this, (byte) 4);
		}
		return entityIn.m_6469_(DamageSource.m_19370_(this), 3.0F);
	}

	@Override
	public void m_7822_(byte id)
	{
		// Id 4 mirrors the timer reset done in m_7327_. All other ids go to the parent.
		if (id == 4)
			this.attackTimer = 0;
		else
			super.m_7822_(id);
	}

	/**
	 * Any previous leader is not decremented, so callers pass only entities without a living
	 * leader.
	 */
	public AzulfoEntity joinHerd(AzulfoEntity herdLeaderIn)
	{
		this.herdLeader = herdLeaderIn;
		herdLeaderIn.increaseHerdSize();
		return herdLeaderIn;
	}

	/**
	 * Expects herdLeader to be set. The leader's count drops even if that leader is no longer
	 * alive.
	 */
	public void leaveHerd()
	{
		this.herdLeader.decreaseHerdSize();
		this.herdLeader = null;
	}

	private void increaseHerdSize()
	{
		this.herdSize++;
	}

	private void decreaseHerdSize()
	{
		this.herdSize--;
	}

	public boolean canHerdGrow()
	{
		return isHerdLeader() && this.herdSize < getMaxHerdSize();
	}

	public int getMaxSpawnedInChunk()
	{
		return getMaxHerdSize();
	}

	public int getMaxHerdSize()
	{
		return super.m_5792_();
	}

	/**
	 * A lone entity with herdSize 1 is not a leader. A leader whose followers have all left loses
	 * the role.
	 */
	public boolean isHerdLeader()
	{
		return this.herdSize > 1;
	}

	public boolean inRangeOfHerdLeader()
	{
		return this.m_20270_(this.herdLeader) <= 20.0D;
	}

	/**
	 * Repaths only beyond 12 blocks. Followers therefore drift between 12 and 20 blocks away, and
	 * the goal ends past 20.
	 */
	public void moveToHerdLeader()
	{
		if (isPosTooFarFromLeader(this.m_142538_()))
			this.m_21573_().m_5624_(this.herdLeader, 1.45D);
	}

	public boolean hasHerdLeader()
	{
		return this.herdLeader != null && this.herdLeader.m_6084_();
	}

	/**
	 * Always false when there is no living leader.
	 */
	public boolean isPosTooFarFromLeader(BlockPos pos)
	{
		return hasHerdLeader() && EntityUtil.getDistanceToPos(pos, this.herdLeader.m_142538_()) > 12.0D;
	}

	/**
	 * The limit is applied before this entity is filtered out, and members where m_6162_ holds are
	 * skipped after it. Both still use up slots. Example: max 4 and herdSize 1 give a limit of 3.
	 * If this entity is among those three, at most 2 others join.
	 */
	public void getHerdMembers(Stream<AzulfoEntity> membersIn)
	{
		membersIn.limit(getMaxHerdSize() - this.herdSize).filter(azulfo -> azulfo != this).forEach(member ->
		{
			if (!member.m_6162_())
				member.joinHerd(AzulfoEntity.this);
		});
	}

	/**
	 * Carries the spawn group's leader from one m_6518_ call to the next.
	 */
	public static class HerdData extends AgeableMob.AgeableMobGroupData implements SpawnGroupData
	{
		public final AzulfoEntity herdLeader;

		public HerdData(AzulfoEntity herdLeaderIn)
		{
			super(true);
			this.herdLeader = herdLeaderIn;
		}
	}

	/**
	 * Only a non-leader that is not m_6162_ runs this goal. It keeps the entity near its leader
	 * and, while leaderless, retries recruitment on a cooldown.
	 */
	public class FollowHerdLeaderGoal extends Goal
	{
		private final AzulfoEntity taskOwner;
		private int navigateTimer;
		private int cooldown;

		public FollowHerdLeaderGoal(AzulfoEntity taskOwnerIn)
		{
			this.taskOwner = taskOwnerIn;
			this.cooldown = getNewCooldown(taskOwnerIn);
		}

		/**
		 * nextInt(200) % 20 gives 0 to 19, so the wait is 200 to 219 calls.
		 */
		protected int getNewCooldown(AzulfoEntity taskOwnerIn)
		{
			return 200 + taskOwnerIn.m_21187_().nextInt(200) % 20;
		}

		public boolean m_8036_()
		{
			if (!this.taskOwner.isHerdLeader() && !this.taskOwner.m_6162_())
				if (this.taskOwner.hasHerdLeader())
					return true;
				else if (this.cooldown > 0)
				{
					this.cooldown--;
					return false;
				}
				else
				{
					this.cooldown = getNewCooldown(this.taskOwner);
					// Candidates are leaders with room plus any entity without a living leader,
					// including the task owner itself.
					Predicate<AzulfoEntity> canJoinHerd = azulfo -> azulfo.canHerdGrow() || !azulfo.hasHerdLeader();
					List<AzulfoEntity> list = this.taskOwner.f_19853_.m_6443_(AzulfoEntity.class, this.taskOwner.m_142469_().m_82377_(20.0D, 20.0D, 20.0D), canJoinHerd);
					// If no nearby leader has room, the task owner recruits leaderless neighbours
					// and becomes a leader itself. In that case it has no leader of its own, so
					// the method returns false.
					AzulfoEntity azulfos = list.stream().filter(AzulfoEntity::canHerdGrow).findAny().orElse(this.taskOwner);
					azulfos.getHerdMembers(list.stream().filter(azulfo -> !azulfo.hasHerdLeader()));
					return this.taskOwner.hasHerdLeader();
				}
			else
				return false;
		}

		public boolean m_8045_()
		{
			// Stops once the leader dies or is more than 20 blocks away.
			return this.taskOwner.hasHerdLeader() && this.taskOwner.inRangeOfHerdLeader();
		}

		public void m_8056_()
		{
			this.navigateTimer = 0;
		}

		public void m_8041_()
		{
			this.taskOwner.leaveHerd();
		}

		public void m_8037_()
		{
			// Repaths at most every 10 ticks of the goal, and on the first tick after m_8056_
			// clears the timer.
			if (--this.navigateTimer <= 0)
			{
				this.navigateTimer = 10;
				this.taskOwner.moveToHerdLeader();
			}
		}
	}
}
