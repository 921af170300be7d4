/*
 * Defines a golem that fights for whoever summoned it, either a boss or a player, in melee or with
 * arrows. The caster is held directly and by UUID; getCaster fills the reference lazily from the
 * server level, and almost every decision asks whether that caster is a player. Three synced flags
 * carry the golem's state: ENRAGED (more melee damage and speed), RANGED (higher health, switches
 * to the bow goal) and ATTACKING (mirrors whether a target is set). Each update counts down the
 * swing animation timer, removes the golem when its caster dies or its lifetime ends, and keeps a
 * player's golem near its owner.
 */
package com.zalrovia.blue_skies.entities.hostile.boss.summons;

import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBossMob;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ArtificialGolemEntity extends SkiesMonsterEntity implements ISkyBossMob, RangedAttackMob
{
	/**
	 * Synced boolean flags. They are read back through isEnraged, isRanged and getAttacking, and
	 * both sides see the same value.
	 */
	public static final EntityDataAccessor<Boolean> ENRAGED = SynchedEntityData.m_135353_(ArtificialGolemEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> RANGED = SynchedEntityData.m_135353_(ArtificialGolemEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(ArtificialGolemEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Counts down once per update from 10 after each swing. It is set on the server in m_7327_ and
	 * on the client by event 4, and the client reads it through getAttackTimer.
	 */
	private int attackTimer;
	/**
	 * Cached reference to the summoner. casterUuid survives saving, so after a load getCaster can
	 * find the caster again on the server.
	 */
	private LivingEntity caster;
	private UUID casterUuid;

	public ArtificialGolemEntity(EntityType<? extends ArtificialGolemEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_21364_ = 0;
	}

	public ArtificialGolemEntity(Level worldIn, LivingEntity casterIn)
	{
		this(SkiesEntityTypes.ARTIFICIAL_GOLEM, worldIn);
		this.setCaster(casterIn);
	}

	/**
	 * Spawn setup. Only golems from a spawn egg roll a variant: a roll below 0.3 makes the golem
	 * ranged, a roll from 0.3 up to 0.6 makes it enraged, and anything higher leaves it plain. A
	 * roll of 0.45, for example, gives an enraged golem.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		spawnDataIn = super.m_6518_(worldIn, difficulty, reason, spawnDataIn, dataTag);
		this.m_6850_(difficulty);

		if (reason == MobSpawnType.SPAWN_EGG)
		{
			float chance = this.f_19853_.f_46441_.nextFloat();
			if (chance < 0.3F)
				this.setRanged(true);
			else if (chance < 0.6F)
				this.setEnraged(true);
		}

		return spawnDataIn;
	}

	@Override
	protected void m_8099_()
	{
		// Both attack goals share priority 1. Each checks isRanged, so only one of them can run
		// for a given golem.
		this.f_21345_.m_25352_(1, new ArtificialGolemEntity.MeleeGolemAttackGoal(this, (double) 1.0F, true));
		this.f_21345_.m_25352_(1, new ArtificialGolemEntity.RangedGolemAttackGoal<>(this, (double) 1.0F, 20, 15.0F));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(2, new HurtByTargetGoal(this));
		// A golem spawned by a player never targets players. Instead it hunts any Enemy mob other
		// than a Creeper, and golems from other casters target players.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, (target) -> {
			return !this.playerSpawned();
		}));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (target) -> {
			return this.playerSpawned() && (target instanceof Enemy && !(target instanceof Creeper));
		}));
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// The ENRAGED default comes from phaseTwoQualified. That check is false whenever getCaster
		// returns null at this point.
		this.f_19804_.m_135372_(ENRAGED, this.phaseTwoQualified());
		this.f_19804_.m_135372_(RANGED, false);
		this.f_19804_.m_135372_(ATTACKING, false);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Base max health is 10 (setRanged raises it to 20) and base speed is 0.22 (setEnraged
		// moves it between 0.22 and 0.27).
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.22F);
	}

	@Override
	protected int m_7302_(int air)
	{
		return air;
	}

	@Override
	public void m_8107_()
	{
		super.m_8107_();

		// The timer counts down before the early return, so the swing animation still finishes
		// when the m_21525_ check holds.
		if (this.attackTimer > 0)
			this.attackTimer--;

		if (this.m_21525_())
			return;

		// A player's golem lasts 1200 ticks without a target, and any other golem lasts 100.
		int lifeTicks = this.playerSpawned() ? 1200 : 100;

		// The else below belongs to the inner target check. With a target, the golem is removed
		// only if its caster is dead or at zero health. Without a target, on the server, a
		// player's golem goes when its caster is no longer alive, and any golem goes once its tick
		// count passes lifeTicks.
		if (this.getCaster() != null)
			if (this.m_5448_() != null)
			{
				if (!this.getCaster().m_6084_() || this.getCaster().m_21223_() == 0.0F)
				{
					this.m_21373_();
					this.m_146870_();
				}
			}
			else if (!this.f_19853_.f_46443_ && (this.playerSpawned() && !this.getCaster().m_6084_() || this.f_19797_ > lifeTicks))
			{
				this.m_21373_();
				this.m_146870_();
			}

		if (this.m_5448_() != null)
		{
			float speed = 1.0F;

			// When the target can't be seen, the golem pathfinds to it. When it can be seen and is
			// more than 1.5 away, the golem steers straight at its position.
			if (!this.m_21574_().m_148306_(this.m_5448_()))
				this.m_21573_().m_5624_(this.m_5448_(), speed);
			else if (this.m_20270_(this.m_5448_()) > 1.5F)
				this.m_21566_().m_6849_(this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), speed);
		}
		else if (this.playerSpawned())
		{
			// playerSpawned guarantees a non-null caster here. A melee golem's enraged state
			// tracks whether its caster is below max health, and the activate or deactivate sound
			// plays only when that state actually flips.
			if (!this.isRanged() && (this.getCaster().m_21223_() < this.getCaster().m_21233_()) != this.isEnraged())
			{
				this.m_5496_(this.isEnraged() ? SkiesSounds.ENTITY_ARTIFICIAL_GOLEM_DEACTIVATE : SkiesSounds.ENTITY_ARTIFICIAL_GOLEM_ACTIVATE, 1.0F, 1.0F);
				this.setEnraged(this.getCaster().m_21223_() < this.getCaster().m_21233_());
			}

			// A golem more than 15 away from its owner teleports to the owner's position, and one
			// between 7 and 15 away walks back while looking at the owner.
			if (this.m_20270_(this.getCaster()) > 15)
				this.m_6021_(this.getCaster().m_20185_(), this.getCaster().m_20186_(), this.getCaster().m_20189_());
			else if (this.m_20270_(this.getCaster()) > 7)
			{
				this.m_21573_().m_5624_(this.getCaster(), 1.0D);
				this.m_21563_().m_24960_(this.getCaster(), 40F, 40F);
			}
		}
	}

	@Override
	public void m_20258_(CompoundTag tagCompound)
	{
		super.m_20258_(tagCompound);

		// PhaseTwo and IsArcher take precedence when present. Only IsEnraged and IsRanged are
		// written back out. ENRAGED is restored before RANGED, so the ranged guard in setEnraged
		// sees whatever RANGED held before this load.
		if (tagCompound.m_128441_("PhaseTwo"))
			this.setEnraged(tagCompound.m_128471_("PhaseTwo"));
		else
			this.setEnraged(tagCompound.m_128471_("IsEnraged"));

		if (tagCompound.m_128441_("IsArcher"))
			this.setRanged(tagCompound.m_128471_("IsArcher"));
		else
			this.setRanged(tagCompound.m_128471_("IsRanged"));

		if (tagCompound.m_128441_("OwnerUUID"))
			this.casterUuid = tagCompound.m_128342_("OwnerUUID");

		if (tagCompound.m_128441_("GolemAttacking"))
			this.setAttacking(tagCompound.m_128471_("GolemAttacking"));
	}

	@Override
	public void m_7380_(CompoundTag tagCompound)
	{
		super.m_7380_(tagCompound);

		if (this.casterUuid != null)
			tagCompound.m_128362_("OwnerUUID", this.casterUuid);

		tagCompound.m_128379_("IsEnraged", this.isEnraged());
		tagCompound.m_128379_("IsRanged", this.isRanged());
		tagCompound.m_128379_("GolemAttacking", this.getAttacking());
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		if (entityIn != null)
		{
			// Entity event 4 tells clients to start the same 10-tick swing timer and play the
			// attack sound (see m_7822_).
			this.f_19853_.m_7605_(this, (byte) 4);
			this.attackTimer = 10;
			// Damage is a base of 2.5, or 3.5 when enraged, plus 2 for a player's golem. An
			// enraged player golem therefore hits for 5.5.
			float damage = (this.playerSpawned() ? 2.0F : 0.0F) + (this.isEnraged() ? 3.5F : 2.5F);
			// With a caster, the hit is attributed as summon damage from both golem and caster;
			// without one, a mob damage source from the golem alone is used.
			boolean hit = entityIn.m_6469_(this.getCaster() != null ? EntityUtil.DamageSources.causeSummonDamage(this, this.getCaster()) : DamageSource.m_19370_(this).m_19386_(), damage);
			if (hit)
				this.m_19970_(this, entityIn);

			this.m_5496_(SkiesSounds.ENTITY_ARTIFICIAL_GOLEM_ATTACK, 1.0F, 1.0F);
			return hit;
		}
		else
			return super.m_7327_(entityIn);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7822_(byte id)
	{
		if (id == 4)
		{
			this.attackTimer = 10;
			this.m_5496_(SkiesSounds.ENTITY_ARTIFICIAL_GOLEM_ATTACK, 1.0F, 1.0F);
		}
		else
			super.m_7822_(id);
	}

	@OnlyIn(Dist.CLIENT)
	public int getAttackTimer()
	{
		return this.attackTimer;
	}

	/**
	 * Ally check: the caster is always an ally. A Vex is judged by the entity its m_34026_
	 * returns. Another living entity of the golem's own mob type counts as an ally only when both
	 * m_5647_ results are null. Anything else falls to the inherited check, and the golem never
	 * counts as its own ally.
	 */
	@Override
	public boolean m_7307_(Entity entityIn)
	{
		if (entityIn == null)
			return false;
		else if (this.getCaster() != null && entityIn.equals(this.getCaster()))
			return true;
		else if (entityIn instanceof Vex)
			return this.m_7307_(((Vex) entityIn).m_34026_());
		else if (entityIn instanceof LivingEntity && ((LivingEntity) entityIn).m_6336_() == MobType.f_21643_)
			return this.m_5647_() == null && entityIn.m_5647_() == null;
		else
			return super.m_7307_(entityIn) && entityIn != this;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// Indirect damage whose m_7639_ entity is any golem is refused entirely, so golem arrows
		// don't hurt golems.
		if (source instanceof IndirectEntityDamageSource && source.m_7639_() instanceof ArtificialGolemEntity)
			return false;

		// For the f_19306_ source the damage is still applied by super, but false is reported to
		// the caller.
		return super.m_6469_(source, amount) && source != DamageSource.f_19306_;
	}

	@Override
	public void m_6710_(@Nullable LivingEntity target)
	{
		// Mirrors target presence into the synced ATTACKING flag after the inherited target
		// change.
		super.m_6710_(target);
		if (target != null)
			this.setAttacking(true);
		else
			this.setAttacking(false);
	}

	@Override
	public net.minecraft.world.entity.MobType m_6336_()
	{
		return MobType.f_21643_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_ARTIFICIAL_GOLEM_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_ARTIFICIAL_GOLEM_DEATH;
	}

	@Override
	public float m_6100_()
	{
		// Pitch is computed from the random source with the 0.9 and 0.15 parameters passed here.
		return EntityUtil.getSoundPitchWithStart(this.f_19796_, 0.9F, 0.15F);
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(SoundEvents.f_12010_, 1.0F, 1.0F);
	}

	// ===================================================

	public void setRanged(boolean archer)
	{
		// Turning ranged on raises max health to 20 and refills health to the new maximum. Turning
		// it off only clears the flag and keeps the raised health.
		this.f_19804_.m_135381_(RANGED, archer);

		if (archer == true)
		{
			this.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
			this.m_21153_(this.m_21233_());
		}
	}

	public boolean isRanged()
	{
		return this.f_19804_.m_135370_(RANGED);
	}

	// ===================================================

	public void setAttacking(boolean att)
	{
		this.f_19804_.m_135381_(ATTACKING, att);
	}

	public boolean getAttacking()
	{
		return this.f_19804_.m_135370_(ATTACKING);
	}

	// ===================
	// CASTER NBT
	// ===================

	public void setCaster(LivingEntity entityIn)
	{
		this.caster = entityIn;
		this.casterUuid = entityIn == null ? null : entityIn.m_142081_();
	}

	public LivingEntity getCaster()
	{
		// The lookup by UUID happens only on a server level and only while no reference is cached.
		// If the entity is missing or isn't living, the method keeps returning null and retries on
		// the next call.
		if (this.caster == null && this.casterUuid != null && this.f_19853_ instanceof ServerLevel)
		{
			Entity entity = ((ServerLevel) this.f_19853_).m_8791_(this.casterUuid);
			if (entity instanceof LivingEntity)
				this.caster = (LivingEntity) entity;
		}
		return this.caster;
	}

	// ===================
	// PHASE 2
	// ===================

	public void setEnraged(boolean phaseTwo)
	{
		// A ranged golem ignores enrage requests, so its speed and ENRAGED flag stay unchanged.
		if (this.isRanged())
			return;

		// Speed by state: calm 0.22, or 0.25 when buffed; enraged 0.25, or 0.27 when buffed.
		this.m_21051_(Attributes.f_22279_).m_22100_(phaseTwo ? (this.shouldBuff() ? 0.27F : 0.25F) : this.shouldBuff() ? 0.25F : 0.22F);
		this.f_19804_.m_135381_(ENRAGED, phaseTwo);
	}

	public boolean isEnraged()
	{
		return this.f_19804_.m_135370_(ENRAGED);
	}

	public boolean phaseTwoQualified()
	{
		// Returns true only when the caster's health equals its health divided by its max health.
		return this.getCaster() != null && this.getCaster().m_21223_() == this.getCaster().m_21223_() / this.getCaster().m_21233_();
	}

	public boolean playerSpawned()
	{
		return this.getCaster() != null && this.getCaster() instanceof Player;
	}

	/**
	 * Only a SummonerEntity caster whose difficulty id is at least the GOLD boss level buffs its
	 * golems.
	 */
	private boolean shouldBuff()
	{
		if (this.getCaster() != null && this.getCaster() instanceof SummonerEntity)
		{
			SummonerEntity summoner = (SummonerEntity) this.getCaster();
			if (summoner.getDifficultyID() >= ISkyBoss.BossLevel.GOLD.getId())
				return true;
		}
		return false;
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor)
	{
		// An arrow is built for this shooter and then passed through the bow item's customArrow
		// hook before it is aimed.
		AbstractArrow arrow = ProjectileUtil.m_37300_(this, new ItemStack(Items.f_42412_), distanceFactor);

		arrow = ((BowItem) new ItemStack(Items.f_42411_).m_41720_()).customArrow(arrow);

		double d0 = target.m_20185_() - this.m_20185_();
		// The arrow aims one third of the way up the target's bounding box. The arc is raised by
		// 0.2 times the horizontal distance, so a target 10 blocks away gets an extra 2 on the
		// vertical component.
		double d1 = target.m_142469_().f_82289_ + (double) (target.m_20206_() / 3.0F) - arrow.m_20186_();
		double d2 = target.m_20189_() - this.m_20189_();
		double d3 = (double) Mth.m_14116_((float) (d0 * d0 + d2 * d2));
		// Inaccuracy is 14 minus 4 times the level difficulty value m_19028_, for example 2 when
		// that value is 3.
		arrow.m_6686_(d0, d1 + d3 * (double) 0.2F, d2, 1.6F, (float) (14 - this.f_19853_.m_46791_().m_19028_() * 4));
		// The sound pitch is 1 divided by a random value from 0.8 to 1.2, which gives roughly 0.83
		// to 1.25.
		this.m_5496_(SoundEvents.f_11687_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
		this.f_19853_.m_7967_(arrow);
	}

	public boolean m_6072_()
	{
		return false;
	}

	@Override
	protected boolean m_7341_(Entity pEntity)
	{
		return false;
	}

	class MeleeGolemAttackGoal extends MeleeAttackGoal
	{
		private int failedPathFindingPenalty = 0;

		private double targetX;
		private double targetY;
		private double targetZ;

		private boolean longMemory;
		private boolean canPenalize = false;

		public MeleeGolemAttackGoal(PathfinderMob creature, double speedIn, boolean useLongMemory)
		{
			super(creature, speedIn, useLongMemory);
			this.longMemory = useLongMemory;
		}

		@Override
		public boolean m_8036_()
		{
			ArtificialGolemEntity golem = (ArtificialGolemEntity) this.f_25540_;

			return super.m_8036_() && !golem.isRanged();
		}

		@Override
		public boolean m_8045_()
		{
			ArtificialGolemEntity golem = (ArtificialGolemEntity) this.f_25540_;

			return super.m_8045_() && !golem.isRanged();
		}

		@Override
		public void m_8037_()
		{
			// Returns early when there is no mob, or when the mob has no target.
			if (this.f_25540_ != null && this.f_25540_.m_5448_() == null || this.f_25540_ == null)
				return;

			LivingEntity target = this.f_25540_.m_5448_();
			this.f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
			double distanceSq = this.f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
			this.f_25547_ = Math.max(this.f_25547_ - 1, 0);

			// The path is refreshed only after the delay runs out. The first run always qualifies
			// because the stored target position starts at zero. After that, the target must have
			// moved by at least 1 squared block, or a 5% roll must succeed.
			if ((this.longMemory || this.f_25540_.m_21574_().m_148306_(target)) && this.f_25547_ <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.m_20275_(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.f_25540_.m_21187_().nextFloat() < 0.05F))
			{
				this.targetX = target.m_20185_();
				this.targetY = target.m_20186_();
				this.targetZ = target.m_20189_();
				// The base delay before the next path request is 4 to 10 ticks.
				this.f_25547_ = 4 + this.f_25540_.m_21187_().nextInt(7);

				// canPenalize starts false and nothing shown sets it, so this penalty block is
				// skipped.
				if (this.canPenalize)
				{
					this.f_25547_ += this.failedPathFindingPenalty;

					if (this.f_25540_.m_21573_().m_26570_() != null)
					{
						Node finalPathPoint = this.f_25540_.m_21573_().m_26570_().m_77395_();

						if (finalPathPoint != null && target.m_20275_(finalPathPoint.f_77271_, finalPathPoint.f_77272_, finalPathPoint.f_77273_) < 1.0D)
							this.failedPathFindingPenalty = 0;
						else
							this.failedPathFindingPenalty += 10;
					}
					else
						this.failedPathFindingPenalty += 10;
				}

				// Far targets are repathed less often: beyond 32 blocks (1024 squared) add 10
				// ticks, and beyond 16 blocks (256 squared) add 5.
				if (distanceSq > 1024.0D)
					this.f_25547_ += 10;
				else if (distanceSq > 256.0D)
					this.f_25547_ += 5;
			}

			this.f_25548_ = Math.max(this.f_25548_ - 1, 0);
			this.m_6739_(target, distanceSq);
		}
	}

	class RangedGolemAttackGoal<T extends ArtificialGolemEntity & RangedAttackMob> extends Goal
	{
		private final T entity;
		private final double moveSpeedAmp;
		private int attackCooldown;
		private final float maxAttackDistance;
		private int seeTime;
		private boolean strafingClockwise;
		private boolean strafingBackwards;
		private int strafingTime;

		public RangedGolemAttackGoal(T mob, double moveSpeedAmpIn, int attackCooldownIn, float maxAttackDistanceIn)
		{
			this.strafingTime = -1;
			this.entity = mob;
			this.moveSpeedAmp = moveSpeedAmpIn;
			this.attackCooldown = attackCooldownIn;
			// The distance is stored squared so it can be compared with squared distances
			// directly. A distance of 15 is stored as 225.
			this.maxAttackDistance = maxAttackDistanceIn * maxAttackDistanceIn;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		public void setAttackCooldown(int attackCooldownIn)
		{
			this.attackCooldown = attackCooldownIn;
		}

		@Override
		public boolean m_8036_()
		{
			return this.entity.m_5448_() != null ? this.entity.isRanged() : false;
		}

		@Override
		public boolean m_8045_()
		{
			// The goal stays active while the golem is ranged and either a target exists or the
			// navigation reports it isn't done.
			return this.entity.isRanged() && (this.m_8036_() || !this.entity.m_21573_().m_26571_());
		}

		@Override
		public void m_8056_()
		{
			super.m_8056_();
			this.entity.m_21561_(true);
		}

		@Override
		public void m_8041_()
		{
			super.m_8041_();
			// Stopping clears the aggressive flag, resets the sight counter and calls m_5810_ on
			// the golem.
			this.entity.m_21561_(false);
			this.seeTime = 0;
			this.entity.m_5810_();
		}

		@Override
		public void m_8037_()
		{
			LivingEntity target = this.entity.m_5448_();
			if (target != null)
			{
				double distanceSq = this.entity.m_20275_(target.m_20185_(), target.m_142469_().f_82289_, target.m_20189_());
				boolean canSee = this.entity.m_21574_().m_148306_(target);
				boolean wasSeeing = this.seeTime > 0;
				// seeTime restarts at zero whenever visibility changes. It then counts up while
				// the target is seen and down while it isn't.
				if (canSee != wasSeeing)
					this.seeTime = 0;

				if (canSee)
					this.seeTime++;
				else
					this.seeTime--;

				// After 20 ticks of continuous sight within 15 blocks, the golem stops pathing and
				// the strafe timer starts advancing. Otherwise it chases the target, and the -1
				// strafe timer disables strafing.
				if (!(distanceSq > (double) this.maxAttackDistance) && this.seeTime >= 20)
				{
					this.entity.m_21573_().m_26573_();
					this.strafingTime++;
				}
				else
				{
					this.entity.m_21573_().m_5624_(target, this.moveSpeedAmp);
					this.strafingTime = -1;
				}

				// Every 20 strafing ticks, each direction has its own 30% chance to flip.
				if (this.strafingTime >= 20)
				{
					if ((double) this.entity.m_21187_().nextFloat() < 0.3D)
						this.strafingClockwise = !this.strafingClockwise;

					if ((double) this.entity.m_21187_().nextFloat() < 0.3D)
						this.strafingBackwards = !this.strafingBackwards;

					this.strafingTime = 0;
				}

				if (this.strafingTime > -1)
				{
					// Distance forces the strafe direction: beyond 0.75 of 225 (168.75 squared,
					// about 13 blocks) the golem moves forward, and inside 0.25 (56.25 squared,
					// 7.5 blocks) it backs off.
					if (distanceSq > (double) (this.maxAttackDistance * 0.75F))
						this.strafingBackwards = false;
					else if (distanceSq < (double) (this.maxAttackDistance * 0.25F))
						this.strafingBackwards = true;

					this.entity.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
					this.entity.m_21391_(target, 30.0F, 30.0F);
				}
				else
					this.entity.m_21563_().m_24960_(target, 30.0F, 30.0F);

				// After more than 60 ticks without sight, m_5810_ is called. While the target is
				// visible, a shot is fired on every tick count divisible by 40, using a bow power
				// taken from a charge of 20 to 24 ticks.
				if (!canSee && this.seeTime < -60)
					this.entity.m_5810_();
				else if (canSee && this.entity.f_19797_ % 40 == 0)
				{
					this.entity.m_5810_();
					this.entity.m_6504_(target, BowItem.m_40661_(20 + ArtificialGolemEntity.this.f_19796_.nextInt(5)));
				}
			}
		}
	}
}
