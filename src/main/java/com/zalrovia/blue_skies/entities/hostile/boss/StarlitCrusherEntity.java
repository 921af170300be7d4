/*
 * Runs the Starlit Crusher boss fight around a home position, using a ring of EntWallEntity walls,
 * roots, leaf projectiles, hostile snow owls and spewters. The per-tick method m_8119_ counts down
 * shared timers: regrowWallsTimer, rootWaveCooldown, owlSpawnCooldown, meleeCooldown and the
 * synced spin cooldown and stun time. The inner goal classes read those timers, together with how
 * many walls stand within 5 blocks of home, to decide which attack may start or continue. The wall
 * count also gates damage in m_6469_: a spear projectile that lands while fewer than four walls
 * stand stuns the boss. Root, stun, spin and spin-cooldown state is kept in synced entity data,
 * while byte events drive client-only timers, the canShake flag and looping sounds. Dying or
 * m_6074_ discards the walls, spewters and hostile owls near home.
 */
package com.zalrovia.blue_skies.entities.hostile.boss;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.entities.hostile.SpewterEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntRootEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntWallEntity;
import com.zalrovia.blue_skies.entities.passive.SnowOwlEntity;
import com.zalrovia.blue_skies.entities.projectile.EntLeafEntity;
import com.zalrovia.blue_skies.entities.projectile.SpearEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.entities.util.StarlitCrusherSpinSound;
import com.zalrovia.blue_skies.entities.util.StunnableLookController;
import com.zalrovia.blue_skies.entities.util.StunnedEntitySound;
import com.zalrovia.blue_skies.entities.util.base.SkiesBossEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.entities.util.interfaces.IStunnableMob;
import com.zalrovia.blue_skies.items.LootBagItem;
import com.zalrovia.blue_skies.items.tools.SkyAxeItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.DirectionUtil;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.Tag;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolActions;

public class StarlitCrusherEntity extends SkiesBossEntity implements IStunnableMob
{
	/**
	 * Filter used by getOwlsInDungeonArea: only owls whose isOwlHostile returns true are counted,
	 * so passive owls near home never block the owl-dependent goals and are never discarded by the
	 * cleanup loops.
	 */
	public static final Predicate<SnowOwlEntity> OWL_HOSTILE = owl -> owl.isOwlHostile();
	/**
	 * Synced root flag, saved as "IsRooted". While it is true, m_6478_ keeps only vertical
	 * movement, m_6431_ returns the lower value and the tick loop may heal every 40 ticks.
	 */
	protected static final EntityDataAccessor<Boolean> ROOTED = SynchedEntityData.m_135353_(StarlitCrusherEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Remaining stun ticks. isStunned is simply this value above zero, and the tick loop lowers it
	 * by one per call until it reaches zero.
	 */
	protected static final EntityDataAccessor<Integer> TIME_STUNNED = SynchedEntityData.m_135353_(StarlitCrusherEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Starts at 400. GrowWoodenWallsGoal refuses to start at zero, while SpinAttackGoal and
	 * SpewLeavesAttackGoal only start at zero, so this value switches the fight between wall
	 * phases and spin phases.
	 */
	protected static final EntityDataAccessor<Integer> SPIN_COOLDOWN = SynchedEntityData.m_135353_(StarlitCrusherEntity.class, EntityDataSerializers.f_135028_);
	protected static final EntityDataAccessor<Boolean> SPINNING = SynchedEntityData.m_135353_(StarlitCrusherEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * attackTimer is set to 10 on both sides (server in m_7327_, client through event 4) and
	 * counted down each tick. spinTimer counts up while spinning and is reset to zero otherwise
	 * and on every setSpinning call.
	 */
	public int attackTimer, spinTimer;
	/**
	 * Set to 21 by the smash and spin goals on the server and by event 5 on the client, then
	 * counted down each tick.
	 */
	public int smashTimer;
	/**
	 * rootWaveCooldown blocks SurroundingRootAttackGoal for 40 ticks after a ring wave ends.
	 * regrowWallsTimer is set to 100 when walls grow and only counts down while fewer than four
	 * walls stand, so intact walls keep it frozen. Reaching zero lets GrowWoodenWallsGoal regrow
	 * them.
	 */
	private int rootWaveCooldown, regrowWallsTimer;
	/**
	 * Counts down only while no hostile owls are near home. OwlSpawnAttackGoal needs it at zero;
	 * it is reset to 400 after each owl wave and by event 6.
	 */
	private int owlSpawnCooldown = 400;
	/**
	 * deathTicks counts calls of the death sequence and drives its timeline; meleeCooldown is the
	 * number of ticks until contact damage may hit again.
	 */
	private int deathTicks, meleeCooldown;
	public byte rootingTime;
	
	/**
	 * Set by events 7, 8 and 6 on the client and by the owl and spewter goals on the server;
	 * cleared whenever the attack target becomes null.
	 */
	public boolean canShake = false;
	/**
	 * Every item in this set is put on cooldown, for each player near home, for three times the
	 * stun length whenever the boss is stunned.
	 */
	public static Set<Item> SPEARS = ImmutableSet.of(SkiesItems.bluebright_spear, SkiesItems.lunar_spear, SkiesItems.starlit_spear, SkiesItems.dusk_spear, SkiesItems.frostbright_spear, SkiesItems.maple_spear, SkiesItems.cherry_spear, SkiesItems.soulbound_spear);
	
	// sounds
	@OnlyIn(Dist.CLIENT)
	private SoundInstance stunSound;
	/**
	 * Looping sound instances kept so playStunSound and playSpinSound only start a new one when
	 * none exists or the previous one is no longer playing.
	 */
	@OnlyIn(Dist.CLIENT)
	private SoundInstance spinSound;

	public StarlitCrusherEntity(EntityType<? extends StarlitCrusherEntity> type, Level worldIn)
	{
		super(type, worldIn);
		// Replaces the default f_21365_ with a StunnableLookController bound to this boss.
		this.f_21365_ = new StunnableLookController(this);
		// The death sequence reads f_21364_ as its experience base, so 40 here yields 3 per drop
		// there (40 * 0.08 = 3.2, passed through Mth.m_14143_).
		this.f_21364_ = 40;
	}

	/**
	 * GrowWoodenWallsGoal sits at priority 2, ahead of the attack goals at 3. Which attack
	 * actually runs is decided by their start conditions, which are built from the shared timers
	 * and the wall count.
	 */
	@Override
	protected void m_8099_()
	{
		super.m_8099_();

		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false).m_26146_(6000));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));

		this.f_21345_.m_25352_(2, new GrowWoodenWallsGoal());
		this.f_21345_.m_25352_(3, new DirectRootAttackGoal());
		this.f_21345_.m_25352_(3, new SurroundingRootAttackGoal());
		this.f_21345_.m_25352_(3, new SmashGroundAttackGoal());
		this.f_21345_.m_25352_(3, new SpinAttackGoal());
		this.f_21345_.m_25352_(3, new SpewLeavesAttackGoal());
		this.f_21345_.m_25352_(3, new OwlSpawnAttackGoal());
		this.f_21345_.m_25352_(3, new SpewterSpawnAttackGoal());
	}

	/**
	 * Registers the synced defaults. The spin cooldown starts at 400, so the first spin or leaf
	 * attack waits for at least 400 counted ticks.
	 */
	@Override
	protected void m_8097_()
	{
		super.m_8097_();

		this.f_19804_.m_135372_(ROOTED, false);
		this.f_19804_.m_135372_(TIME_STUNNED, 0);
		this.f_19804_.m_135372_(SPIN_COOLDOWN, 400);
		this.f_19804_.m_135372_(SPINNING, false);
	}

	/**
	 * Base attributes. f_22281_ is overwritten per tier in m_6518_. f_22278_ is set to 100, which
	 * is far above the 1.0 threshold SmashGroundAttackGoal checks on its victims.
	 */
	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 500.0D).m_22268_(Attributes.f_22277_, 30.0D).m_22268_(Attributes.f_22279_, (double) 0.2F).m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22278_, 100.0D);
	}
	
	/**
	 * Scales with the extra player count; for example, two extra players give 500 + 2 * 150 = 800.
	 */
	@Override
	public double getBossHealth()
	{
		return 500D + (this.getExtraPlayers() * 150D);
	}

	@Override
	public float getHealAmount()
	{
		return 30F;
	}
	
	@Override
	public LootBagItem getLootBag()
	{
		return SkiesItems.loot_bag_starlit_crusher;
	}

	@Override
	public TrophyBlock getTrophy()
	{
		return SkiesBlocks.starlit_crusher_trophy;
	}
	
	@Override
	public float getMaxReach()
	{
		return 4.15F;
	}
	
	/**
	 * When the boss is boss-invulnerable, stunned, rooted or m_6084_ is false, the horizontal
	 * parts of the requested move are zeroed and only the vertical part is passed on.
	 */
	@Override
	public void m_6478_(MoverType typeIn, Vec3 pos)
	{
		if (!this.isBossInvul() && !this.isStunned() && !this.isRooted() && this.m_6084_())
			super.m_6478_(typeIn, pos);
		else
			super.m_6478_(typeIn, new Vec3(0, pos.f_82480_, 0));
	}
	
	/**
	 * For a TRIGGERED spawn that already has a home, m_46961_ is called on the home position with
	 * false before the normal spawn setup runs.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) 
	{
		if (reason == MobSpawnType.TRIGGERED && this.getHome() != null)
			this.f_19853_.m_46961_(this.getHome(), false);

		// The tier is set by the spawning routine in super, so it is read after that.
		SpawnGroupData data = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

		if (!this.f_19853_.f_46443_)
		{
			// Server-only tier scaling of the f_22281_ base: GOLD or any higher id gives 12,
			// SILVER gives 10, and every other tier gives 8.
			this.m_21051_(Attributes.f_22281_).m_22100_(this.getDifficultyID() >= ISkyBoss.BossLevel.GOLD.getId() ? 12D : this.getDifficultyID() == ISkyBoss.BossLevel.SILVER.getId() ? 10D : 8D);
		}

		return data;
	}

	// Read
	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);

		// Restored through the setters so the synced data is updated. A stored stun time of 0 also
		// goes through setStunTime, which sets meleeCooldown to 15.
		this.setRooted(compound.m_128471_("IsRooted"));
		this.setStunTime(compound.m_128451_("StunTime"));
		this.setSpinCooldown(compound.m_128451_("SpinCooldown"));
	}

	// Write
	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);

		// Keys must match those read in m_20258_; all three values live in synced data rather than
		// plain fields.
		compound.m_128379_("IsRooted", this.isRooted());
		compound.m_128405_("StunTime", this.getStunTime());
		compound.m_128405_("SpinCooldown", this.getSpinCooldown());
	}
	
	/**
	 * Returns false for the two listed effects whatever the parent class says; every other effect
	 * is decided by super.
	 */
	@Override
	public boolean m_7301_(MobEffectInstance effect)
	{
		return effect.m_19544_() != MobEffects.f_19620_ && effect.m_19544_() != MobEffects.f_19597_ && super.m_7301_(effect);
	}

	/**
	 * Clearing the target broadcasts event 6, so clients reset owlSpawnCooldown to 400 and stop
	 * shaking, and also clears canShake on this side.
	 */
	@Override
	public void m_6710_(LivingEntity living)
	{
		if (living == null)
		{
			this.f_19853_.m_7605_(this, (byte) 6);
			this.canShake = false;
		}

		super.m_6710_(living);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// These timers are counted down before the early return further below, so they keep
		// running while m_21525_ is true or m_6084_ is false.
		if (this.attackTimer > 0)
			this.attackTimer--;

		if (this.smashTimer > 0)
			this.smashTimer--;

		if (this.meleeCooldown > 0)
			this.meleeCooldown--;

		if (this.rootWaveCooldown > 0)
			this.rootWaveCooldown--;

		// The owl cooldown is held while any hostile owl remains near home, so a new wave can only
		// be readied once the previous one is gone.
		if (this.owlSpawnCooldown > 0 && this.getOwlsInDungeonArea().isEmpty())
			this.owlSpawnCooldown--;

		if (this.isSpinning())
			this.spinTimer++;
		else
			this.spinTimer = 0;

		// With no home the distance reads 0, which skips both return-home branches below; those
		// branches dereference getHome, and they only run when the distance is above 0.5.
		double distanceToHome = this.getHome() != null ? this.getDistanceToPos(this.getHome()) : 0D;

		// The spin cooldown only advances while the boss has a target, is free to act and stands
		// within 5 blocks of home.
		if (this.m_5448_() != null && this.getSpinCooldown() > 0 && !this.isStunned() && !this.isSpinning() && distanceToHome <= 5F)
			this.setSpinCooldown(this.getSpinCooldown() - 1);

		// regrowWallsTimer freezes while four or more walls stand. On the client the wall list is
		// always empty, so this comparison is always below four there.
		if (this.getWallsInDungeonArea(5D).size() < 4 && this.regrowWallsTimer > 0)
			this.regrowWallsTimer--;

		if (this.m_21525_() || !this.m_6084_())
			return;

		if (this.isStunned())
		{
			// When the value reaches zero, setStunTime also sets meleeCooldown to 15, giving a
			// short pause before contact damage resumes.
			this.setStunTime(this.getStunTime() - 1);

			// Zeroing regrowWallsTimer one tick before the stun ends lets GrowWoodenWallsGoal
			// start again as soon as the boss can act.
			if (this.getStunTime() == 1)
				this.regrowWallsTimer = 0;
		}
		else if (!this.isBossInvul())
		{
			// Contact reach widens once walls are broken: 2.75 around the hitbox with fewer than
			// four walls, 2.1 otherwise.
			double extraReach = this.getWallsInDungeonArea(5D).size() < 4 ? 2.75D : 2.1D;

			if (!this.f_19853_.f_46443_)
			{
				// Every living entity matching the predicate inside the inflated box is hit in one
				// pass. The f_19797_ check skips contact damage during the first 20 ticks.
				if (this.meleeCooldown <= 0 && this.f_19797_ > 20)
				{
					for (LivingEntity living : this.f_19853_.m_6443_(LivingEntity.class, this.m_142469_().m_82400_(extraReach), this.canSeeAndAttackPredicate()))
					{
						this.m_7327_(living);

						// While spinning, no cooldown is set, so contact damage can land again on
						// the next tick.
						if (!this.isSpinning())
							this.meleeCooldown = 20;

						// A boss with no target adopts the first entity it hits.
						if (this.m_5448_() == null)
							this.m_6710_(living);
					}
				}

				// The boss walks back home when it has no target, or is in the first phase, or is
				// in the second phase with spin cooldown left. It must also have either a full
				// ring of four walls or none at all.
				if ((this.m_5448_() == null || (this.isSecondPhase() && this.getSpinCooldown() > 0) || !this.isSecondPhase()) && (this.getWallsInDungeonArea(5D).size() >= 4 || this.getWallsInDungeonArea(5D).isEmpty()))
				{
					// Farther than 5 blocks it uses the pathfinder at speed 1.5; between 0.5 and 5
					// blocks it steers directly to the centre of the home block.
					if (distanceToHome > 5F)
						this.m_21573_().m_26519_(this.getHome().m_123341_(), this.getHome().m_123342_(), this.getHome().m_123343_(), 1.5F);
					else if (distanceToHome > 0.5F)
						this.m_21566_().m_6849_(this.getHome().m_123341_() + 0.5F, this.getHome().m_123342_(), this.getHome().m_123343_() + 0.5F, 1F);
				}
			}
		}

		if (!this.f_19853_.f_46443_ && this.m_5448_() == null)
		{
			// Losing the target re-arms the spin cooldown at 400 and stops any spin, so a new
			// fight starts in the wall phase.
			this.setSpinCooldown(400);
			this.setSpinning(false);
		}

		if (this.isRooted())
		{
			// Every 40 ticks while rooted the boss may uproot and may heal.
			if (this.f_19797_ % 40 == 0)
			{
				// It uproots at full health, but only while owlSpawnCooldown is above zero, so the
				// root from an owl wave holds until the next wave is due.
				if (this.m_21223_() >= this.m_21233_() && this.owlSpawnCooldown > 0)
					this.setRooted(false);

				// PLATINUM always heals; other tiers heal with 30% chance. Each heal restores 1 or
				// 2 (nextInt(2) + 1), about 0.45 per 40 ticks on average below PLATINUM.
				if ((this.getDifficultyID() != ISkyBoss.BossLevel.PLATINUM.getId() && this.f_19796_.nextFloat() < 0.3F) || this.getDifficultyID() == ISkyBoss.BossLevel.PLATINUM.getId())
				{
					this.m_5634_(this.f_19796_.nextInt(2) + 1);
					this.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_HEAL, 0.8F, 1F);
				}
			}
		}

		if (!this.f_19853_.f_46443_ && this.m_5448_() != null)
		{
			// The target is dropped as soon as it fails EntityUtil.CAN_ATTACK or m_6084_ returns
			// false for it, which also broadcasts event 6 through m_6710_.
			if (!EntityUtil.CAN_ATTACK.test(this.m_5448_()) || !this.m_5448_().m_6084_())
				this.m_6710_(null);
		}
		
		// Server-side spin effects: two passes, each emitting one particle of the first type and
		// three of the block below the boss.
		if (this.isSpinning() && this.f_19853_ instanceof ServerLevel)
		{
			for (int i = 0; i < 2; i++)
			{
				((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, this.m_142469_().m_82362_() / 4.0D, 0.1D, this.m_142469_().m_82385_() / 4.0D, 0.05D);
				((ServerLevel) this.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.f_19853_.m_8055_(this.m_142538_().m_7495_())), this.m_20185_(), this.m_20186_(), this.m_20189_(), 3, this.m_142469_().m_82362_() / 4.0D, 0.1D, this.m_142469_().m_82385_() / 4.0D, 0.05D);
			}
		}
	}
	
	/**
	 * Emits one falling-leaf particle just above the head on each call, on the server only.
	 */
	@Override
	public void invulnerableTick()
	{
		super.invulnerableTick();
		
		if (this.f_19853_ instanceof ServerLevel)
			((ServerLevel) this.f_19853_).m_8767_(SkiesParticles.FALLING_LEAF, this.m_20185_(), this.m_20186_() + this.m_20206_() + 0.1F, this.m_20189_(), 1, this.m_142469_().m_82362_() / 2.0D, 0.1F, this.m_142469_().m_82385_() / 2.0D, 0.05D);
	}

	/**
	 * The death timeline is measured in calls of this method, counted in deathTicks. Summons near
	 * home are discarded on every call, so any that appear later are removed too.
	 */
	@Override
	protected void m_6153_()
	{
		if (this.isStunned())
			this.setStunned(false);
		
		boolean doMobLoot = this.f_19853_.m_46469_().m_46207_(GameRules.f_46135_);

		for (EntWallEntity walls : this.getWallsInDungeonArea(5D))
		{
			walls.playDamageEffect();
			walls.m_146870_();
		}

		for (SpewterEntity spewters : this.getSpewtersInDungeonArea())
		{
			spewters.m_21373_();
			spewters.m_146870_();
		}

		for (SnowOwlEntity owls : this.getOwlsInDungeonArea())
		{
			owls.m_21373_();
			owls.m_146870_();
		}

		this.deathTicks++;

		// The parent death logic only runs while deathTicks is 1 to 18.
		if (this.deathTicks < 19)
			super.m_6153_();

		float experience = this.f_21364_;

		// Experience drops every 5 ticks from tick 35. Removal happens at tick 120, after that
		// tick's drop, so 18 drops of 3 are made when the game rule read into doMobLoot allows it.
		if (this.deathTicks > 30 && this.deathTicks % 5 == 0 && doMobLoot)
			this.dropExperience(Mth.m_14143_(experience * 0.08F));

		if (this.deathTicks >= 100 && !this.f_19853_.f_46443_)
		{
			if (this.deathTicks >= 120)
			{
				// Places the potted sapling at home for a dungeon-spawned boss with a home that is
				// not the origin, and at its own block position otherwise.
				if (this.isDungeonSpawned() && this.getHome() != null && this.getHome() != BlockPos.f_121853_)
					this.f_19853_.m_46597_(this.getHome(), SkiesBlocks.potted_starlit_sapling.m_49966_());
				else
					this.f_19853_.m_46597_(this.m_142538_(), SkiesBlocks.potted_starlit_sapling.m_49966_());

				this.m_146870_();
			}

			// From tick 100, every even tick broadcasts event 9 twenty times, and each one makes
			// the client spawn particles.
			if (this.deathTicks % 2 == 0)
			{
				for (int i = 0; i < 20; i++)
				{
					this.f_19853_.m_7605_(this, (byte) 9);
				}
			}
		}

		// Every 5 ticks, four bursts of 40 starlit-log block particles spread over the hitbox.
		if (this.deathTicks % 5 == 0 && this.f_19853_ instanceof ServerLevel)
		{
			for (int i = 0; i < 4; i++)
			{
				((ServerLevel) this.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, SkiesBlocks.starlit_log.m_49966_()), this.m_20185_(), this.m_20186_() + 0.1F, this.m_20189_(), 40, this.m_142469_().m_82362_() / 4.0D, this.m_142469_().m_82376_() / 4.0D, this.m_142469_().m_82385_() / 4.0D, 0.05D);
			}
		}
	}

	/**
	 * Splits the amount into orbs: each pass asks ExperienceOrb.m_20782_ for an orb size,
	 * subtracts it and spawns that orb at the boss, until nothing is left.
	 */
	private void dropExperience(int amount)
	{
		while (amount > 0)
		{
			int i = ExperienceOrb.m_20782_(amount);
			amount -= i;
			this.f_19853_.m_7967_(new ExperienceOrb(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), i));
		}
	}

	/**
	 * Always returns false, whatever distance, multiplier or source is passed.
	 */
	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		return false;
	}
	
	/**
	 * Runs the same summon cleanup as the death sequence, then removes the boss with m_146870_
	 * directly instead of calling super.
	 */
	@Override
	public void m_6074_()
	{
		for (EntWallEntity walls : this.getWallsInDungeonArea(5D))
		{
			walls.playDamageEffect();
			walls.m_146870_();
		}

		for (SpewterEntity spewters : this.getSpewtersInDungeonArea())
		{
			spewters.m_21373_();
			spewters.m_146870_();
		}

		for (SnowOwlEntity owls : this.getOwlsInDungeonArea())
		{
			owls.m_21373_();
			owls.m_146870_();
		}

		this.m_146870_();
	}

	/**
	 * Returns 2.3 while upright and 1.3 while rooted or stunned.
	 */
	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		return !this.isRooted() && !this.isStunned() ? 2.3F : 1.3F;
	}

	/**
	 * Adds shield handling and a horizontal launch to the parent attack; the parent's result is
	 * returned unchanged.
	 */
	@Override
	public boolean m_7327_(Entity entityIn)
	{
		if (entityIn instanceof Player)
		{
			Player playerentity = (Player) entityIn;
			ItemStack playerItem = playerentity.m_6117_() ? playerentity.m_21211_() : ItemStack.f_41583_;

			// Applies only when the player is actively using an item that can perform SHIELD_BLOCK
			// and the boss is not stunned.
			if (!playerItem.m_41619_() && playerItem.canPerformAction(ToolActions.SHIELD_BLOCK) && !this.isStunned())
			{
				// The item loses 5 to 9 durability (nextInt(5) + 5); this only happens for a
				// ServerPlayer.
				if (playerentity instanceof ServerPlayer)
					playerItem.m_41629_(this.f_19796_.nextInt(5) + 5, this.f_19796_, (ServerPlayer) playerentity);

				playerentity.m_36384_(true);
				// Puts Items.f_42740_ on an 800-tick cooldown and broadcasts event 30 on the
				// player.
				playerentity.m_36335_().m_41524_(Items.f_42740_, 800);
				this.f_19853_.m_7605_(playerentity, (byte) 30);
			}
		}

		if (!this.isSpinning())
		{
			this.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_ATTACK, 1F, 1F);
			this.attackTimer = 10;
			this.f_19853_.m_7605_(this, (byte) 4);
			// The velocity is replaced, not added to: 3 times the boss's look x and z with 0.5
			// upward, or 5 times while spinning. While spinning the attack sound, attackTimer and
			// event 4 are skipped.
			entityIn.m_20334_(this.m_20252_(1.0F).m_7096_() * 3D, 0.5D, this.m_20252_(1.0F).m_7094_() * 3D);
		}
		else
			entityIn.m_20334_(this.m_20252_(1.0F).m_7096_() * 5D, 0.5D, this.m_20252_(1.0F).m_7094_() * 5D);

		return super.m_7327_(entityIn);
	}

	/**
	 * Damage rules. The f_19317_ source always passes through unchanged. Anything else is ignored
	 * while invulnerability time remains or the boss spins, and also while four or more walls
	 * stand, unless m_19390_ holds for the source.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		if (source == DamageSource.f_19317_)
		{
			return super.m_6469_(source, amount);
		}

		if (this.getInvulTime() <= 0 && !this.isSpinning() && (source.m_19390_() || this.getWallsInDungeonArea(5D).size() < 4))
		{
			// A burst of 60 leaf particles when f_20916_ is not above zero.
			if (this.f_20916_ <= 0 && this.f_19853_ instanceof ServerLevel)
				((ServerLevel) this.f_19853_).m_8767_(SkiesParticles.FALLING_LEAF, this.m_20185_(), this.m_20186_() + this.m_20206_() + 0.1F, this.m_20189_(), 60, this.m_142469_().m_82362_() / 2.0D, 0.1F, this.m_142469_().m_82385_() / 2.0D, 0.05D);

			// After the first 140 ticks, a projectile whose direct entity is a SpearEntity stuns
			// the boss once fewer than four walls remain.
			if (!this.f_19853_.f_46443_ && this.getWallsInDungeonArea(5D).size() < 4 && this.f_19797_ > 140 && source.m_19360_() && source.m_7640_() instanceof SpearEntity)
			{
				if (!this.isStunned())
				{
					// The first spear hit stuns the boss, uproots it, and deals half the damage
					// capped at current health, so it can never deal more than the boss has left.
					this.setStunned(true);
					this.setRooted(false);
					return super.m_6469_(source, Math.min(this.m_21223_(), amount / 2F));
				}
				else
				{
					// Further spear hits during the stun deal 30%.
					return super.m_6469_(source, amount * 0.3F);
				}
			}
			else if (source.m_19390_())
			{
				// For m_19390_ sources, a player attacker holding Items.f_42751_ does no damage;
				// any other attacker deals the full amount.
				if (source.m_7639_() instanceof Player)
				{
					ItemStack stack = ((LivingEntity) source.m_7639_()).m_21205_();
					if (stack.m_41720_() == Items.f_42751_)
					{
						return false;
					}
				}
				return super.m_6469_(source, amount);
			}
			else if (source.m_7640_() instanceof LivingEntity)
			{
				// A direct attacker holding a SkyAxeItem deals full damage while the boss is
				// stunned and 30% otherwise.
				ItemStack stack = ((LivingEntity) source.m_7640_()).m_21205_();
				if (stack.m_41720_() instanceof SkyAxeItem)
				{
					if (this.isStunned())
						return super.m_6469_(source, amount);
					else
						return super.m_6469_(source, amount * 0.3F);
				}
			}

			// Every other hit tells a player attacker, through the action bar message flag, that
			// the weapon does not work on this boss.
			if (source.m_7640_() instanceof Player)
				((Player) source.m_7640_()).m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.invalid_ent_weapon"), true);
			
			// Other hits deal 10% of the damage capped at 5; for example, 30 becomes 3 and 80
			// becomes 5.
			return super.m_6469_(source, Math.min(5F, amount * 0.1F));
		}

		return false;
	}

	/**
	 * Idle sound is silenced while stunned.
	 */
	protected SoundEvent m_7515_()
	{
		return this.isStunned() ? null : SkiesSounds.ENTITY_STARLIT_CRUSHER_IDLE;
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_STARLIT_CRUSHER_HURT;
	}

	/**
	 * Plays the death sound directly at m_6121_ volume and returns null, so the caller plays
	 * nothing further.
	 */
	@Override
	protected SoundEvent m_5592_()
	{
		this.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_DEATH, this.m_6121_(), 1F);
		return null;
	}

	/**
	 * Step sounds only play while the boss is neither stunned, spinning nor rooted.
	 */
	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		if (!this.isStunned() && !this.isSpinning() && !this.isRooted())
			this.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_STEP, 0.25F, 1.0F);
	}

	/**
	 * Client side of the byte events sent with m_7605_. 4 replays the attack sound unless spinning
	 * and sets attackTimer, 5 sets smashTimer, 6 resets the owl cooldown and clears shaking, 7 and
	 * 8 switch shaking on and off, and 9 spawns particles.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		switch (id)
		{
		case 4:
			if (!this.isSpinning())
				this.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_ATTACK, 1F, 1F);

			this.attackTimer = 10;
			break;
		case 5:
			this.smashTimer = 21;
			break;
		case 6:
			this.owlSpawnCooldown = 400;
			this.canShake = false;
			break;
		case 7:
			this.canShake = true;
			break;
		case 8:
			this.canShake = false;
			break;
		case 9:
			this.spawnParticles(ParticleTypes.f_123759_);
			break;
		case 10:
			this.playStunSound();
		case 11:
			this.playSpinSound();
		default:
			super.m_7822_(id);
		}
	}

	/**
	 * Left empty, so calls with any strength or direction have no effect on this entity.
	 */
	@Override
	public void m_147240_(double strength, double x, double z)
	{}
	
	/**
	 * Left empty as well, so x, y and z passed here are ignored.
	 */
	@Override
	public void m_5997_(double x, double y, double z)
	{}

	public boolean isRooted()
	{
		return this.f_19804_.m_135370_(ROOTED);
	}

	/**
	 * The root sound plays on every call with true, even when the boss is already rooted.
	 */
	public void setRooted(boolean rooted)
	{
		if (rooted)
			this.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_ROOT, this.m_6121_(), this.m_6100_());

		this.f_19804_.m_135381_(ROOTED, rooted);
	}
	
	public boolean isStunned()
	{
		return this.getStunTime() > 0;
	}

	/**
	 * The default stun lasts 120 ticks for GOLD or any higher id and 130 for lower tiers.
	 */
	public void setStunned(boolean stunned)
	{
		this.setStunned(stunned, this.getDifficultyID() >= ISkyBoss.BossLevel.GOLD.getId() ? 120 : 130);
	}
	
	public void setStunned(boolean stunned, int time)
	{
		if (stunned)
		{			
			// A stun always ends a spin first, which is how the spin and leaf goals stop spinning
			// when they finish.
			this.setSpinning(false);
			this.setStunTime(time);
			// Event 10 lets clients start the stun sound.
			this.f_19853_.m_7605_(this, (byte) 10);
			
			// Each player near home gets m_5810_ called, and every spear is put on cooldown for
			// three times the stun, for example 120 * 3 = 360 ticks.
			for (Player players : this.getPlayersInDungeonArea())
			{
				players.m_5810_();
				SPEARS.forEach(spear -> players.m_36335_().m_41524_(spear, time * 3));
			}
		}
		else
		{
			// Zero goes through setStunTime, so ending a stun early also sets the 15-tick melee
			// pause.
			this.setStunTime(0);
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	private void playStunSound()
	{
		if (!this.m_20067_())
		{
			SoundManager soundHandler = Minecraft.m_91087_().m_91106_();

			// Only starts a new sound when none exists or the sound manager reports the previous
			// one as no longer active, so repeated events do not stack copies.
			if (this.stunSound == null || (this.stunSound != null && !soundHandler.m_120403_(this.stunSound)))
				soundHandler.m_120367_(this.stunSound = new StunnedEntitySound(this, SkiesSounds.ENTITY_STARLIT_CRUSHER_STUNNED, this.m_6121_()));
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	private void playSpinSound()
	{
		if (!this.m_20067_())
		{
			SoundManager soundHandler = Minecraft.m_91087_().m_91106_();

			// Same rule as playStunSound, but for the spin sound instance.
			if (this.spinSound == null || (this.spinSound != null && !soundHandler.m_120403_(this.spinSound)))
				soundHandler.m_120367_(this.spinSound = new StarlitCrusherSpinSound(this, SkiesSounds.ENTITY_STARLIT_CRUSHER_SPIN, this.m_6121_()));
		}
	}

	public int getStunTime()
	{
		return this.f_19804_.m_135370_(TIME_STUNNED);
	}

	public void setStunTime(int time)
	{
		// Any value of zero or less, including the natural end of a stun, sets meleeCooldown to
		// 15.
		if (time <= 0)
			this.meleeCooldown = 15;

		this.f_19804_.m_135381_(TIME_STUNNED, time);
	}

	public int getSpinCooldown()
	{
		return this.f_19804_.m_135370_(SPIN_COOLDOWN);
	}

	public void setSpinCooldown(int time)
	{
		this.f_19804_.m_135381_(SPIN_COOLDOWN, time);
	}

	public boolean isSpinning()
	{
		return this.f_19804_.m_135370_(SPINNING);
	}

	public void setSpinning(boolean spin)
	{
		// Event 11 is only sent from the server, and only on a change from not spinning to
		// spinning.
		if (spin != this.isSpinning() && spin && !this.f_19853_.f_46443_)
			this.f_19853_.m_7605_(this, (byte) 11);

		// spinTimer restarts on every call, even when the value does not change.
		this.spinTimer = 0;
		this.f_19804_.m_135381_(SPINNING, spin);
	}

	public int getDeathTicks()
	{
		return this.deathTicks;
	}

	/**
	 * The result requires the boss to be not spinning, to have a home and to stand within 1.5
	 * blocks of it; the wall, root, owl and spewter goals all depend on this.
	 */
	public boolean canWallsGoUp()
	{
		double distance = this.getWallsInDungeonArea(5D).size() < 4 ? 4.1D : 3.6D;
		Player closePlayer = this.f_19853_.m_45924_(this.m_20185_(), this.m_20186_(), this.m_20189_(), distance, true);

		return !this.isSpinning() && this.getHome() != null && this.getDistanceToPos(this.getHome()) <= 1.5D && ((closePlayer != null && !this.m_21574_().m_148306_(closePlayer)) || closePlayer == null || (closePlayer != null && this.m_21574_().m_148306_(closePlayer)));
	}

	@Override
	public boolean m_7337_(Entity entityIn)
	{
		return canCollideWithEntity(this, entityIn);
	}

	/**
	 * Allows collision only with entities that report m_5829_ or m_6094_, that are not linked to
	 * it through m_20365_ and that do not consider it an ally.
	 */
	public static boolean canCollideWithEntity(Entity currentEntity, Entity collidingEntity)
	{
		return (collidingEntity.m_5829_() || collidingEntity.m_6094_()) && !currentEntity.m_20365_(collidingEntity) && !collidingEntity.m_7307_(currentEntity);
	}
	
	/**
	 * The boss acts as a solid collider for exactly as long as m_6084_ is true.
	 */
	@Override
	public boolean m_5829_()
	{
		return this.m_6084_();
	}

	/**
	 * Server-only query in a box centred on home: distance blocks out horizontally, from 1 below
	 * to 10 above. With no home, a home at the origin, or on the client it returns an empty list,
	 * so wall-count checks read 0 there.
	 */
	public List<EntWallEntity> getWallsInDungeonArea(double distance)
	{
		if (!this.f_19853_.f_46443_ && this.getHome() != null && this.getHome() != BlockPos.f_121853_)
			return this.f_19853_.m_45976_(EntWallEntity.class, new AABB(this.getHome().m_123341_() - distance, this.getHome().m_123342_() - 1D, this.getHome().m_123343_() - distance, this.getHome().m_123341_() + distance, this.getHome().m_123342_() + 10D, this.getHome().m_123343_() + distance));

		return ImmutableList.of();
	}

	/**
	 * Same box and conditions as getWallsInDungeonArea, for roots.
	 */
	public List<EntRootEntity> getRootsInDungeonArea(double distance)
	{
		if (!this.f_19853_.f_46443_ && this.getHome() != null && this.getHome() != BlockPos.f_121853_)
			return this.f_19853_.m_45976_(EntRootEntity.class, new AABB(this.getHome().m_123341_() - distance, this.getHome().m_123342_() - 1D, this.getHome().m_123343_() - distance, this.getHome().m_123341_() + distance, this.getHome().m_123342_() + 10D, this.getHome().m_123343_() + distance));

		return ImmutableList.of();
	}

	/**
	 * Searches a 20-block horizontal radius and up to 15 above home, counting only hostile owls
	 * via OWL_HOSTILE.
	 */
	public List<SnowOwlEntity> getOwlsInDungeonArea()
	{
		double distance = 20.0D;

		if (!this.f_19853_.f_46443_ && this.getHome() != null && this.getHome() != BlockPos.f_121853_)
			return this.f_19853_.m_6443_(SnowOwlEntity.class, new AABB(this.getHome().m_123341_() - distance, this.getHome().m_123342_() - 1D, this.getHome().m_123343_() - distance, this.getHome().m_123341_() + distance, this.getHome().m_123342_() + 15D, this.getHome().m_123343_() + distance), OWL_HOSTILE);

		return ImmutableList.of();
	}

	/**
	 * A 10-block radius, which covers the four spewter spots at plus or minus 8 on both axes.
	 */
	public List<SpewterEntity> getSpewtersInDungeonArea()
	{
		double distance = 10.0D;

		if (!this.f_19853_.f_46443_ && this.getHome() != null && this.getHome() != BlockPos.f_121853_)
			return this.f_19853_.m_45976_(SpewterEntity.class, new AABB(this.getHome().m_123341_() - distance, this.getHome().m_123342_() - 1D, this.getHome().m_123343_() - distance, this.getHome().m_123341_() + distance, this.getHome().m_123342_() + 10D, this.getHome().m_123343_() + distance));

		return ImmutableList.of();
	}

	@Override
	public BossEvent.BossBarColor getBossBarColor()
	{
		return BossEvent.BossBarColor.GREEN;
	}

	@Override
	public SkiesDungeonType getBossType()
	{
		return SkiesDungeonType.NATURE;
	}
	
	@Override
	public int getProgression()
	{
		return 2;
	}
	
	@Override
	public boolean isEverbrightBoss()
	{
		return true;
	}
	
	/**
	 * Alliance rules: a root counts as allied when its caster is, so the boss is also allied to
	 * its own roots.
	 */
	@Override
	public boolean m_7307_(Entity entityIn)
	{
		if (entityIn instanceof EntRootEntity)
		{
			return this.m_7307_(((EntRootEntity) entityIn).getCaster());
		}
		// Entities tagged NATURE_ALLIES are allies only while neither side has a team (m_5647_
		// null on both).
		if (entityIn.m_6095_().m_20609_(SkiesEntityTags.NATURE_ALLIES))
		{
			return this.m_5647_() == null && entityIn.m_5647_() == null;
		}
					
		// Any other entity needs the parent's agreement, and the boss is never its own ally here.
		return super.m_7307_(entityIn) && entityIn != null && entityIn != this;
	}

	/**
	 * Always false.
	 */
	@Override
	public boolean m_6063_()
	{
		return false;
	}

	/**
	 * Dungeon-spawned bosses always get false, whatever the fluid tag or height; others defer to
	 * super.
	 */
	@Override
	public boolean m_19943_(Tag<Fluid> fluidTag, double height)
	{
		return this.isDungeonSpawned() ? false : super.m_19943_(fluidTag, height);
	}

	/**
	 * Leg state derived from the synced flags in priority order: dying beats spinning, which beats
	 * rooted, which beats stunned.
	 */
	public enum EntLegPosition
	{
		NONE, SPINNING, ROOTED, STUNNED, DYING;

		public static EntLegPosition getEntPosition(StarlitCrusherEntity ent)
		{
			if (ent.getDeathTicks() > 0)
				return DYING;
			else if (ent.isSpinning())
				return SPINNING;
			else if (ent.isRooted())
				return ROOTED;
			else if (ent.isStunned())
				return STUNNED;
			else
				return NONE;
		}
	}

	/**
	 * Places one root at (xPos, zPos). It scans down from yPos to one block below minimumY, and
	 * the goals pass the lower and upper of the boss's and target's heights.
	 */
	public void spawnRoots(double xPos, double zPos, double minimumY, double yPos, float rotationIn, int warmupDelay)
	{
		BlockPos pos = new BlockPos(xPos, yPos, zPos);
		boolean foundGround = false;
		double yOffset = 0.0D;

		// walk downwards until a block with a sturdy top face is found
		do
		{
			BlockPos belowPos = pos.m_7495_();
			BlockState belowState = this.f_19853_.m_8055_(belowPos);

			if (belowState.m_60783_(this.f_19853_, belowPos, Direction.UP))
			{
				// When the landing block passes m_46859_, the top of its collision shape is added
				// as an offset, as long as that shape is not empty.
				if (this.f_19853_.m_46859_(pos))
				{
					BlockState state = this.f_19853_.m_8055_(pos);
					VoxelShape shape = state.m_60812_(this.f_19853_, pos);

					if (!shape.m_83281_())
						yOffset = shape.m_83297_(Direction.Axis.Y);
				}

				foundGround = true;
				break;
			}

			pos = pos.m_7495_();
		}
		while (pos.m_123342_() >= Mth.m_14107_(minimumY) - 1);

		// The root spawns only if ground was found and the block box passes m_45772_. On BRONZE
		// each root also has only a 70% chance, so its lines and rings come out thinner.
		if (foundGround && this.f_19853_.m_45772_(new AABB(pos)) && (this.getDifficultyID() != ISkyBoss.BossLevel.BRONZE.getId() || (this.getDifficultyID() == ISkyBoss.BossLevel.BRONZE.getId() && this.f_19853_.f_46441_.nextFloat() < 0.7F)))
			this.f_19853_.m_7967_(new EntRootEntity(this.f_19853_, xPos, pos.m_123342_() + yOffset, zPos, rotationIn, warmupDelay, this, this.isSecondPhase()));
	}

	/**
	 * Aims at the target's mid-height: the bottom of its box plus half its height.
	 */
	public void spawnLeaf(LivingEntity target)
	{
		double x = target.m_20185_();
		double y = target.m_142469_().f_82289_ + target.m_20206_() / 2.0F;
		double z = target.m_20189_();

		this.spawnLeafAtPos(new Vec3i(x, y, z));
	}

	public void spawnLeafAtPos(Vec3i pos)
	{
		EntLeafEntity leaf = new EntLeafEntity(SkiesEntityTypes.ENT_LEAF, this, this.f_19853_);
		// The leaf starts half of (width + 1) in front of the boss along f_20883_, and 1 above eye
		// height.
		leaf.m_6034_(this.m_20185_() - (this.m_20205_() + 1.0F) * 0.5D * Mth.m_14031_(this.f_20883_ * 0.017453292F), this.m_20186_() + this.m_20192_() + 1.0D, this.m_20189_() + (this.m_20205_() + 1.0F) * 0.5D * Mth.m_14089_(this.f_20883_ * 0.017453292F));

		double dx = pos.m_123341_() - this.m_20185_();
		double dy = pos.m_123342_() - leaf.m_20186_();
		double dz = pos.m_123343_() - this.m_20189_();
		// aim higher the further away the position is
		float arc = Mth.m_14116_((float) (dx * dx + dz * dz)) * 0.2F;

		leaf.m_6686_(dx, dy + arc, dz, 1.0F, 10.0F);
		this.f_19853_.m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SkiesSounds.ENTITY_STARLIT_CRUSHER_FLING_LEAF, this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);
		this.f_19853_.m_7967_(leaf);
	}

	/**
	 * Server-only. Fills the four spots at plus or minus 8 from home on both axes, skipping any
	 * spot that already has a spewter within 1 block. Home must be set, because it is dereferenced
	 * without a check.
	 */
	public void checkAndSpawnSpewters()
	{
		if (this.f_19853_.f_46443_)
			return;

		BlockPos home = this.getHome();

		if (this.getSpewtersInSpot(home.m_142082_(8, 0, 8)).isEmpty())
		{
			SpewterEntity spewter = new SpewterEntity(SkiesEntityTypes.SPEWTER, this.f_19853_);
			BlockPos pos = home.m_142082_(8, 0, 8);
			spewter.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			this.f_19853_.m_7967_(spewter);
			spewter.m_5496_(SkiesSounds.ENTITY_SPEWTER_GROW, 1F, this.m_6100_());
			spewter.setGrown(true);
		}
		if (this.getSpewtersInSpot(home.m_142082_(-8, 0, -8)).isEmpty())
		{
			SpewterEntity spewter = new SpewterEntity(SkiesEntityTypes.SPEWTER, this.f_19853_);
			BlockPos pos = home.m_142082_(-8, 0, -8);
			spewter.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			this.f_19853_.m_7967_(spewter);
			spewter.m_5496_(SkiesSounds.ENTITY_SPEWTER_GROW, 1F, this.m_6100_());
			spewter.setGrown(true);
		}
		if (this.getSpewtersInSpot(home.m_142082_(8, 0, -8)).isEmpty())
		{
			SpewterEntity spewter = new SpewterEntity(SkiesEntityTypes.SPEWTER, this.f_19853_);
			BlockPos pos = home.m_142082_(8, 0, -8);
			spewter.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			this.f_19853_.m_7967_(spewter);
			spewter.m_5496_(SkiesSounds.ENTITY_SPEWTER_GROW, 1F, this.m_6100_());
			spewter.setGrown(true);
		}
		if (this.getSpewtersInSpot(home.m_142082_(-8, 0, 8)).isEmpty())
		{
			SpewterEntity spewter = new SpewterEntity(SkiesEntityTypes.SPEWTER, this.f_19853_);
			BlockPos pos = home.m_142082_(-8, 0, 8);
			spewter.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			this.f_19853_.m_7967_(spewter);
			spewter.m_5496_(SkiesSounds.ENTITY_SPEWTER_GROW, 1F, this.m_6100_());
			spewter.setGrown(true);
		}
	}

	/**
	 * Searches the block at pos inflated by 1 in every direction.
	 */
	public List<SpewterEntity> getSpewtersInSpot(BlockPos pos)
	{
		return this.f_19853_.m_45976_(SpewterEntity.class, new AABB(pos).m_82400_(1D));
	}

	/**
	 * Fires straight lines of roots at each player near home for about 90 ticks. It needs an
	 * intact ring of four walls, no hostile owls and a pending owl cooldown.
	 */
	class DirectRootAttackGoal extends AbstractBossGoal
	{
		private final StarlitCrusherEntity boss = StarlitCrusherEntity.this;
		private int chargeTime;

		public DirectRootAttackGoal()
		{
			super();
		}

		@Override
		public boolean m_8036_()
		{
			return this.boss.owlSpawnCooldown > 0 && this.boss.getOwlsInDungeonArea().isEmpty() && !this.boss.isSpinning() && this.boss.canWallsGoUp() && !this.boss.isStunned() && this.boss.m_5448_() != null && !this.boss.isBossInvul() && this.boss.getWallsInDungeonArea(5D).size() >= 4 && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public boolean m_8045_()
		{
			return this.boss.owlSpawnCooldown > 0 && this.boss.getOwlsInDungeonArea().isEmpty() && this.boss.m_5448_() != null && this.chargeTime > 0 && !this.boss.isStunned() && this.boss.getWallsInDungeonArea(5D).size() >= 4 && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public void m_8056_()
		{
			List<Player> playersInDungeon = this.boss.getPlayersInDungeonArea();
			for (Player players : playersInDungeon)
			{
				// With more than one player, each player other than the current target for whom
				// m_7500_ and m_5833_ are false has a 50% chance to be picked; a later pick
				// overwrites an earlier one.
				if (players != this.boss.m_5448_() && this.boss.f_19796_.nextBoolean() && playersInDungeon.size() > 1 && !players.m_7500_() && !players.m_5833_())
					this.boss.m_6710_(players);
			}

			// 160 ticks of charge. The goal stops at zero because its continue check needs
			// chargeTime above zero.
			this.chargeTime = 160;

			this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_PREPARE_SMALL_GROWTH, 2F, this.boss.m_6100_());
		}

		@Override
		public void m_8037_()
		{
			if (!this.boss.hasAttackTarget())
				return;

			this.boss.m_21563_().m_24960_(this.boss.m_5448_(), 30.0F, 30.0F);

			if (this.chargeTime > 0)
				this.chargeTime--;

			// After the decrement, volleys fire at 150, 140 and so on down to 70: nine volleys in
			// all.
			if (this.chargeTime >= 70 && (this.chargeTime % 10) == 0)
			{
				// A non-player target gets its own line, in addition to the per-player lines
				// below.
				if (!(this.boss.m_5448_() instanceof Player))
				{
					LivingEntity target = this.boss.m_5448_();
					double minY = Math.min(target.m_20186_(), this.boss.m_20186_());
					double maxY = Math.max(target.m_20186_(), this.boss.m_20186_()) + 1.0D;
					float angle = (float) Mth.m_14136_(target.m_20189_() - this.boss.m_20189_(), target.m_20185_() - this.boss.m_20185_());

					for (int l = 0; l < 16; ++l)
					{
						// Each line has 16 roots from 3.75 to 22.5 blocks out in 1.25 steps, and
						// each root's warmup delay grows by one per step, so the line grows
						// outward.
						double distance = 1.25 * (l + 3);
						int delay = 1 * l;

						this.boss.spawnRoots(this.boss.m_20185_() + Mth.m_14089_(angle) * distance, this.boss.m_20189_() + Mth.m_14031_(angle) * distance, minY, maxY, angle, delay);
					}
				}

				if (!this.boss.getPlayersInDungeonArea().isEmpty())
				{
					for (Player players : this.boss.getPlayersInDungeonArea())
					{
						double minY = Math.min(players.m_20186_(), this.boss.m_20186_());
						double maxY = Math.max(players.m_20186_(), this.boss.m_20186_()) + 1.0D;
						float angle = (float) Mth.m_14136_(players.m_20189_() - this.boss.m_20189_(), players.m_20185_() - this.boss.m_20185_());

						for (int l = 0; l < 16; ++l)
						{
							double distance = 1.25 * (l + 3);
							int delay = 1 * l;

							this.boss.spawnRoots(this.boss.m_20185_() + Mth.m_14089_(angle) * distance, this.boss.m_20189_() + Mth.m_14031_(angle) * distance, minY, maxY, angle, delay);
						}
					}
				}
			}
		}
	}

	/**
	 * Fires four expanding rings of roots around the boss, then blocks itself for 40 ticks through
	 * rootWaveCooldown.
	 */
	class SurroundingRootAttackGoal extends AbstractBossGoal
	{
		private final StarlitCrusherEntity boss = StarlitCrusherEntity.this;
		private int chargeTime;

		public SurroundingRootAttackGoal()
		{
			super();
		}

		@Override
		public boolean m_8036_()
		{
			return !this.boss.isSpinning() && this.boss.canWallsGoUp() && !this.boss.isStunned() && this.boss.m_5448_() != null && !this.boss.isStunned() && !this.boss.isBossInvul() && this.boss.getWallsInDungeonArea(5D).size() >= 4 && this.boss.rootWaveCooldown <= 0 && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public boolean m_8045_()
		{
			return this.boss.canWallsGoUp() && this.boss.m_5448_() != null && this.chargeTime > 0 && !this.boss.isStunned() && this.boss.getWallsInDungeonArea(5D).size() >= 4 && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public void m_8056_()
		{
			List<Player> playersInDungeon = this.boss.getPlayersInDungeonArea();
			for (Player players : playersInDungeon)
			{
				if (players != this.boss.m_5448_() && this.boss.f_19796_.nextBoolean() && playersInDungeon.size() > 1 && !players.m_7500_() && !players.m_5833_())
					this.boss.m_6710_(players);
			}

			// 100 ticks of charge; the rings fire at 80, 60, 40 and 20.
			this.chargeTime = 100;
		}

		@Override
		public void m_8037_()
		{
			if (!this.boss.hasAttackTarget())
				return;

			Level world = this.boss.f_19853_;
			this.boss.m_21563_().m_24960_(this.boss.m_5448_(), 30.0F, 30.0F);

			if (this.chargeTime > 0)
				this.chargeTime--;

			LivingEntity target = this.boss.m_5448_();
			double minY = Math.min(target.m_20186_(), this.boss.m_20186_());
			double maxY = Math.max(target.m_20186_(), this.boss.m_20186_()) + 1.0D;
			float angle = (float) Mth.m_14136_(target.m_20189_() - this.boss.m_20189_(), target.m_20185_() - this.boss.m_20185_());
			
			// rings of roots, spawned from the outside in
			switch (this.chargeTime)
			{
			case 20:
				double distance = 11.5D;
				int amount = 28;
				for (int k = 0; k < amount; k++)
				{
					// Roots are spread evenly (2 * PI / amount apart), turned by a fixed 9.05 from
					// the target's angle and jittered by -1 or 0 on each axis. For example, the
					// 28-root ring at 11.5 places one root roughly every 2.6 blocks.
					float spawnAngle = angle + (k * (float) Math.PI * 2F / amount) + 9.05F;
					this.boss.spawnRoots(this.boss.m_20185_() + Mth.m_14089_(spawnAngle) * distance + (world.f_46441_.nextInt(2) - 1), this.boss.m_20189_() + Mth.m_14031_(spawnAngle) * distance + (world.f_46441_.nextInt(2) - 1), minY, maxY, spawnAngle, 3);
				}
				break;
			case 40:
				distance = 9.5D;
				amount = 24;
				for (int k = 0; k < amount; k++)
				{
					float spawnAngle = angle + (k * (float) Math.PI * 2F / amount) + 9.05F;
					this.boss.spawnRoots(this.boss.m_20185_() + Mth.m_14089_(spawnAngle) * distance + (world.f_46441_.nextInt(2) - 1), this.boss.m_20189_() + Mth.m_14031_(spawnAngle) * distance + (world.f_46441_.nextInt(2) - 1), minY, maxY, spawnAngle, 3);
				}
				break;
			case 60:
				distance = 7.5D;
				amount = 20;
				for (int k = 0; k < amount; k++)
				{
					float spawnAngle = angle + (k * (float) Math.PI * 2F / amount) + 9.05F;
					this.boss.spawnRoots(this.boss.m_20185_() + Mth.m_14089_(spawnAngle) * distance + (world.f_46441_.nextInt(2) - 1), this.boss.m_20189_() + Mth.m_14031_(spawnAngle) * distance + (world.f_46441_.nextInt(2) - 1), minY, maxY, spawnAngle, 3);
				}
				break;
			case 80:
				distance = 5.5D;
				amount = 16;
				for (int k = 0; k < amount; k++)
				{
					float spawnAngle = angle + (k * (float) Math.PI * 2F / amount) + 9.05F;
					this.boss.spawnRoots(this.boss.m_20185_() + Mth.m_14089_(spawnAngle) * distance + (world.f_46441_.nextInt(2) - 1), this.boss.m_20189_() + Mth.m_14031_(spawnAngle) * distance + (world.f_46441_.nextInt(2) - 1), minY, maxY, spawnAngle, 3);
				}
				break;
			}
			
			// The cooldown is only set when the goal reaches its last tick; a wave cut short
			// leaves rootWaveCooldown unchanged.
			if (this.chargeTime == 1)
				this.boss.rootWaveCooldown = 40;
		}
	}

	/**
	 * Grows or heals the four walls around home. It starts when regrowWallsTimer has run out or no
	 * walls are left, and never while the spin cooldown is at zero.
	 */
	class GrowWoodenWallsGoal extends AbstractBossGoal
	{
		private final StarlitCrusherEntity boss = StarlitCrusherEntity.this;
		private int chargeTime;

		public GrowWoodenWallsGoal()
		{
			super();
		}

		@Override
		public boolean m_8036_()
		{
			if (this.boss.getSpinCooldown() <= 0)
				return false;
			else
				return this.boss.canWallsGoUp() && !this.boss.isStunned() && this.boss.m_5448_() != null && !this.boss.isBossInvul() && (this.boss.regrowWallsTimer <= 0 || this.boss.getWallsInDungeonArea(5D).isEmpty());
		}

		@Override
		public boolean m_8045_()
		{
			// In the second phase the goal gives way as soon as the spin cooldown reaches zero, so
			// SpinAttackGoal can take over.
			if (this.boss.isSecondPhase() && this.boss.getSpinCooldown() <= 0)
				return false;

			return this.boss.canWallsGoUp() && this.boss.m_5448_() != null && this.chargeTime > 0 && !this.boss.isStunned();
		}

		@Override
		public void m_8056_()
		{
			this.boss.randomizeAttackTarget(this.boss.f_19796_.nextBoolean());

			// Growing walls discards every hostile owl near home.
			for (SnowOwlEntity owl : this.boss.getOwlsInDungeonArea())
			{
				owl.m_21373_();
				owl.m_146870_();
			}

			this.chargeTime = 20;
			this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_PREPARE_LARGE_GROWTH, this.boss.m_6121_(), this.boss.m_6100_());
		}

		@Override
		public void m_8037_()
		{
			Level world = this.boss.f_19853_;

			if (this.boss.hasAttackTarget())
				this.boss.m_21563_().m_24960_(this.boss.m_5448_(), 30.0F, 30.0F);

			if (this.chargeTime > 0)
				this.chargeTime--;

			// The walls appear on the server at the goal's last tick, 19 ticks after it starts.
			if (!world.f_46443_ && this.chargeTime == 1)
			{
				BlockPos home = boss.getHome();

				// Walls that still stand are healed to full instead of being replaced.
				if (!this.boss.getWallsInDungeonArea(5D).isEmpty())
				{
					for (EntWallEntity walls : boss.getWallsInDungeonArea(5D))
					{
						walls.m_21153_(walls.m_21233_());
					}
				}

				// Missing walls are spawned 3 blocks from home along x (facing flag false) and
				// along z (facing flag true). A spot counts as filled when a wall is within 1
				// block of it.
				if (this.getWallsInSpot(home.m_142082_(3, 0, 0)).isEmpty())
				{
					EntWallEntity wallX = new EntWallEntity(world, home.m_123341_() + 3, home.m_123342_(), home.m_123343_(), this.boss);
					wallX.setFacingZ(false);
					wallX.m_21153_(wallX.m_21233_());
					world.m_7967_(wallX);
					wallX.m_5496_(SkiesSounds.ENTITY_STARLIT_WALL_GROW, 1F, this.boss.m_6100_());
				}
				if (this.getWallsInSpot(home.m_142082_(-3, 0, 0)).isEmpty())
				{
					EntWallEntity negativeWallX = new EntWallEntity(world, home.m_123341_() - 3, home.m_123342_(), home.m_123343_(), this.boss);
					negativeWallX.setFacingZ(false);
					negativeWallX.m_21153_(negativeWallX.m_21233_());
					world.m_7967_(negativeWallX);
					negativeWallX.m_5496_(SkiesSounds.ENTITY_STARLIT_WALL_GROW, 1F, this.boss.m_6100_());
				}
				if (this.getWallsInSpot(home.m_142082_(0, 0, 3)).isEmpty())
				{
					EntWallEntity wallZ = new EntWallEntity(world, home.m_123341_(), home.m_123342_(), home.m_123343_() + 3, this.boss);
					wallZ.setFacingZ(true);
					wallZ.m_21153_(wallZ.m_21233_());
					world.m_7967_(wallZ);
					wallZ.m_5496_(SkiesSounds.ENTITY_STARLIT_WALL_GROW, 1F, this.boss.m_6100_());
				}
				if (this.getWallsInSpot(home.m_142082_(0, 0, -3)).isEmpty())
				{
					EntWallEntity negativeWallZ = new EntWallEntity(world, home.m_123341_(), home.m_123342_(), home.m_123343_() - 3, this.boss);
					negativeWallZ.setFacingZ(true);
					negativeWallZ.m_21153_(negativeWallZ.m_21233_());
					world.m_7967_(negativeWallZ);
					negativeWallZ.m_5496_(SkiesSounds.ENTITY_STARLIT_WALL_GROW, 1F, this.boss.m_6100_());
				}

				// Stays frozen at 100 while all four walls stand, because the tick loop only
				// counts it down below four.
				this.boss.regrowWallsTimer = 100;
			}
		}

		public List<EntWallEntity> getWallsInSpot(BlockPos pos)
		{
			return this.boss.f_19853_.m_45976_(EntWallEntity.class, new AABB(pos).m_82400_(1D));
		}
	}

	/**
	 * Smashes the ground four times while the wall ring is partly broken (one to three walls) and
	 * regrowWallsTimer has not run out.
	 */
	class SmashGroundAttackGoal extends AbstractBossGoal
	{
		private final StarlitCrusherEntity boss = StarlitCrusherEntity.this;
		private int chargeTime;

		public SmashGroundAttackGoal()
		{
			super();
		}

		@Override
		public boolean m_8036_()
		{
			return !this.boss.isStunned() && this.boss.m_5448_() != null && !this.boss.isStunned() && !this.boss.isBossInvul() && this.boss.regrowWallsTimer > 0 && this.boss.getWallsInDungeonArea(5D).size() < 4 && !this.boss.getWallsInDungeonArea(5D).isEmpty();
		}

		@Override
		public boolean m_8045_()
		{
			return this.boss.canWallsGoUp() && this.boss.m_5448_() != null && this.chargeTime > 0 && !this.boss.isStunned() && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public void m_8056_()
		{
			this.boss.randomizeAttackTarget(this.boss.f_19796_.nextBoolean());

			// 110 ticks: wind-ups at 93, 73, 53 and 33, each 13 ticks before a smash at 80, 60, 40
			// and 20.
			this.chargeTime = 110;

			if (this.boss.isRooted())
				this.boss.setRooted(false);
		}

		@Override
		public void m_8037_()
		{
			Level world = this.boss.f_19853_;

			if (this.boss.hasAttackTarget())
				this.boss.m_21563_().m_24960_(this.boss.m_5448_(), 30.0F, 30.0F);

			if (this.chargeTime > 0)
				this.chargeTime--;

			if (this.chargeTime >= 20)
			{
				if (this.chargeTime < 100 && (this.chargeTime % 20) == 0)
				{
					// The smash reaches 15 blocks out horizontally with no vertical growth, so it
					// only finds entities level with the boss's hitbox.
					AABB hitbox = this.boss.m_142469_().m_82377_(15D, 0, 15D);
					this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_HAMMER_SMASH, 1.0F, this.boss.m_6100_());

					if (world instanceof ServerLevel)
					{
						for (int i = 0; i < 20; i++)
						{
							((ServerLevel) world).m_8767_(SkiesParticles.CRUSHER_DUST, this.boss.m_20185_(), this.boss.m_20186_(), this.boss.m_20189_(), 10, 0, 0, 0, 0.05D);
							((ServerLevel) world).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, SkiesBlocks.nature_stone.m_49966_()), this.boss.m_20185_(), this.boss.m_20186_(), this.boss.m_20189_(), 20, hitbox.m_82362_() / 4.0D, 0.1D, hitbox.m_82385_() / 4.0D, 0.05D);
						}
					}

					for (Entity entity : world.m_45933_(this.boss, hitbox))
					{
						if (entity instanceof LivingEntity)
						{
							LivingEntity living = (LivingEntity) entity;
							
							// Only grounded victims whose f_22278_ value is below 1.0 are hit, for
							// 3 slam damage. Those actually damaged get 0.7 upward velocity,
							// keeping their horizontal motion.
							if (living.m_20096_() && living.m_21051_(Attributes.f_22278_).m_22135_() < 1.0D)
							{
								if (living.m_6469_(EntityUtil.DamageSources.causeSlamDamage(this.boss), 3))
								{
									living.m_20334_(living.m_20184_().m_7096_(), 0.7, living.m_20184_().m_7094_());
									
									// Players also get f_19864_ set to true after the launch.
									if (living instanceof Player)
										((Player) living).f_19864_ = true;
								}
							}
						}
					}
				}

				// Event 5 lets clients set smashTimer for the wind-up.
				if ((this.chargeTime % 20) == 13)
				{
					this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_PREPARE_HAMMER, 1.0F, 1F);
					this.boss.smashTimer = 21;
					world.m_7605_(this.boss, (byte) 5);
				}
			}
		}
	}

	/**
	 * Second-phase spin: breaks the walls, walks to an exit point near the closest player, then
	 * chases the target while spinning until the charge runs out and the boss stuns itself.
	 */
	class SpinAttackGoal extends AbstractBossGoal
	{
		private final StarlitCrusherEntity boss = StarlitCrusherEntity.this;
		protected List<BlockPos> outsidePos = new ArrayList<>();
		private int chargeTime;
		private BlockPos posToExitAt;

		public SpinAttackGoal()
		{
			super();
		}

		@Override
		public boolean m_8036_()
		{
			// Below PLATINUM it cannot start while regrowWallsTimer is above zero and any wall
			// stands within 15 blocks of home.
			if (this.boss.getDifficultyID() != ISkyBoss.BossLevel.PLATINUM.getId() && this.boss.regrowWallsTimer > 0 && !this.boss.getWallsInDungeonArea(15D).isEmpty())
				return false;
			else
				return this.boss.getSpinCooldown() <= 0 && this.boss.isSecondPhase() && this.boss.m_5448_() != null && !this.boss.isStunned() && !this.boss.isBossInvul();
		}

		@Override
		public boolean m_8045_()
		{
			return this.boss.getSpinCooldown() <= 0 && this.boss.m_5448_() != null && !this.boss.isStunned() && this.chargeTime > 0;
		}

		@Override
		public void m_8056_()
		{
			this.outsidePos.clear();
			// Candidate exit points are the diamond offsets 7 blocks around home; the closest
			// player within 30 blocks picks the nearest one and becomes the target.
			this.outsidePos.addAll(EntityUtil.createDiamondOffsetsFromPos(this.boss.getHome(), 7));

			Player closestPlayer = this.boss.f_19853_.m_45930_(this.boss, 30D);

			if (closestPlayer != null && !closestPlayer.m_7500_() && !closestPlayer.m_5833_())
			{
				this.posToExitAt = EntityUtil.getClosestPosInList(closestPlayer.m_142538_(), this.outsidePos);
				this.boss.m_6710_(closestPlayer);
			}

			this.chargeTime = 300;

			if (this.boss.isRooted())
				this.boss.setRooted(false);

			// Guarantees at least 100 ticks before the next owl wave once the spin starts.
			if (this.boss.owlSpawnCooldown < 100)
				this.boss.owlSpawnCooldown = 100;
		}

		@Override
		public void m_8037_()
		{
			if (!this.boss.hasAttackTarget())
				return;

			// Without an exit point or a home, the boss starts spinning from where it stands.
			BlockPos spinStartPos = this.boss.getHome() != null && this.posToExitAt != null ? this.posToExitAt : this.boss.m_142538_();
			this.boss.m_21563_().m_24960_(this.boss.m_5448_(), 30.0F, 30.0F);
			double distance = this.boss.getDistanceToPos(spinStartPos);

			// Wind-up from 300 to 270: the first tick still reads 300 and plays the hammer cue; at
			// 285 every wall within 5 blocks of home is broken.
			if (this.chargeTime >= 270)
			{
				if (this.chargeTime == 300)
				{
					this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_PREPARE_HAMMER, 1.0F, 1F);
					this.boss.smashTimer = 21;
					this.boss.f_19853_.m_7605_(this.boss, (byte) 5);
				}
				if (this.chargeTime == 285)
				{
					this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_HAMMER_SMASH, boss.m_6121_(), 1F);

					for (EntWallEntity walls : this.boss.getWallsInDungeonArea(5D))
					{
						walls.playDamageEffect();
						walls.m_146870_();
					}
				}

				this.chargeTime--;
				return;
			}
			else if (!this.boss.isSpinning())
			{
				// Walks at speed 2.0 toward the start point and begins spinning once within 3
				// blocks; chargeTime does not drop until then.
				if (distance > 3.0D)
					this.boss.m_21573_().m_26519_(spinStartPos.m_123341_(), spinStartPos.m_123342_(), spinStartPos.m_123343_(), 2.0D);

				if (distance <= 3.0D)
				{
					this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_PREPARE_SPIN, boss.m_6121_(), boss.m_6100_());
					this.boss.setSpinning(true);
				}
			}
			else
			{
				// Chase speed by tier: PLATINUM 1.65, GOLD 1.55 and every other tier 1.45. It
				// moves directly when m_148306_ reports the target, otherwise it uses the
				// pathfinder.
				float spinSpeed = this.boss.getDifficultyID() == ISkyBoss.BossLevel.PLATINUM.getId() ? 1.65F : this.boss.getDifficultyID() == ISkyBoss.BossLevel.GOLD.getId() ? 1.55F : 1.45F;

				if (this.boss.m_21574_().m_148306_(this.boss.m_5448_()))
					this.boss.m_21566_().m_6849_(this.boss.m_5448_().m_20185_(), this.boss.m_5448_().m_20186_(), this.boss.m_5448_().m_20189_(), spinSpeed);
				else
					this.boss.m_21573_().m_26519_(this.boss.m_5448_().m_20185_(), this.boss.m_5448_().m_20186_(), this.boss.m_5448_().m_20189_(), spinSpeed);

				if (this.chargeTime > 0)
					this.chargeTime--;

			}

			// Ends with an 800-tick spin cooldown and an 80-tick stun; the stun also stops the
			// spin.
			if (this.chargeTime == 1)
			{
				this.boss.setSpinCooldown(800);
				this.boss.setStunned(true, 80);
				this.posToExitAt = null;
			}
		}
	}

	/**
	 * First-phase counterpart of the spin: after the walls have been down long enough for
	 * regrowWallsTimer to run out, the boss spins in place firing leaves.
	 */
	class SpewLeavesAttackGoal extends AbstractBossGoal
	{
		private final StarlitCrusherEntity boss = StarlitCrusherEntity.this;
		private int chargeTime;

		public SpewLeavesAttackGoal()
		{
			super();
		}

		@Override
		public boolean m_8036_()
		{
			return this.boss.getSpinCooldown() <= 0 && !this.boss.isSecondPhase() && this.boss.m_5448_() != null && !this.boss.isStunned() && !this.boss.isBossInvul() && this.boss.regrowWallsTimer <= 0 && !this.boss.getWallsInDungeonArea(15D).isEmpty();
		}

		@Override
		public boolean m_8045_()
		{
			return this.boss.getSpinCooldown() <= 0 && this.boss.m_5448_() != null && !this.boss.isStunned() && this.chargeTime > 0;
		}

		@Override
		public void m_8056_()
		{
			// Breaks any remaining walls within 5 blocks of home, so GrowWoodenWallsGoal can
			// rebuild them after the stun.
			for (EntWallEntity walls : this.boss.getWallsInDungeonArea(5D))
			{
				walls.playDamageEffect();
				walls.m_146870_();
			}

			this.chargeTime = 260;
			this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_PREPARE_SPIN, boss.m_6121_(), boss.m_6100_());
		}

		@Override
		public void m_8037_()
		{
			if (!this.boss.hasAttackTarget())
				return;

			this.boss.m_21563_().m_24960_(this.boss.m_5448_(), 30.0F, 30.0F);

			// The first tick only starts the spin; chargeTime counts down from the following
			// ticks.
			if (!this.boss.isSpinning())
				this.boss.setSpinning(true);
			else
			{
				// Every even f_19797_ fires one leaf at the target and four toward points 10
				// blocks from home in each horizontal direction, 2 blocks up. That is about 130
				// volleys of 5 leaves over 260 ticks.
				if (this.boss.f_19797_ % 2 == 0)
				{
					LivingEntity target = this.boss.m_5448_();
					this.boss.spawnLeaf(target);

					for (Direction dir : DirectionUtil.HORIZONTAL)
					{
						this.boss.spawnLeafAtPos(this.boss.getHome().m_5484_(dir, 10).m_6630_(2));
					}
				}

				if (this.chargeTime > 0)
					this.chargeTime--;
			}

			// Ends with a 400-tick spin cooldown and a 50-tick stun.
			if (this.chargeTime == 1)
			{
				this.boss.setSpinCooldown(400);
				this.boss.setStunned(true, 50);
			}
		}
	}

	/**
	 * Roots the boss and releases a wave of hostile snow owls, and also refills missing spewters.
	 * It needs the wall ring intact and owlSpawnCooldown at zero.
	 */
	class OwlSpawnAttackGoal extends AbstractBossGoal
	{
		private final StarlitCrusherEntity boss = StarlitCrusherEntity.this;
		private int chargeTime;
		protected List<BlockPos> outsidePos = new ArrayList<>();
		private BlockPos posToExitAt;

		public OwlSpawnAttackGoal()
		{
			super();
		}

		@Override
		public boolean m_8036_()
		{
			return this.boss.getOwlsInDungeonArea().isEmpty() && this.boss.owlSpawnCooldown <= 0 && !this.boss.isSpinning() && this.boss.canWallsGoUp() && !this.boss.isStunned() && this.boss.m_5448_() != null && !this.boss.isStunned() && !this.boss.isBossInvul() && this.boss.getWallsInDungeonArea(5D).size() >= 4 && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public boolean m_8045_()
		{
			return this.boss.m_5448_() != null && this.chargeTime > 0 && !this.boss.isStunned() && this.boss.getWallsInDungeonArea(5D).size() >= 4 && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public void m_8056_()
		{
			this.outsidePos.clear();

			// Owl exit points lie 7 blocks from home and 8 above it, in the directions
			// Direction.m_122407_ returns for 0 to 3.
			for (int i = 0; i < 4; i++)
				this.outsidePos.add(this.boss.getHome().m_5484_(Direction.m_122407_(i), 7).m_6630_(8));

			this.boss.randomizeAttackTarget(this.boss.f_19796_.nextBoolean());

			this.chargeTime = 80;
			// Rooting holds the boss in place and lets it heal; it stays rooted until full health
			// after owlSpawnCooldown has been reset.
			this.boss.setRooted(true);
			this.boss.f_19853_.m_7605_(this.boss, (byte) 7);
			this.boss.canShake = true;
			this.boss.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_PREPARE_OWLS, 2.0F, 1F);
		}

		@Override
		public void m_8037_()
		{
			Level world = this.boss.f_19853_;
			if (this.boss.hasAttackTarget())
				this.boss.m_21563_().m_24960_(this.boss.m_5448_(), 30.0F, 30.0F);

			if (this.chargeTime > 0)
				this.chargeTime--;

			// The owls appear 60 ticks in; the exit point is chosen at this moment from the
			// closest player's position.
			if (this.chargeTime == 20)
			{
				Player closestPlayer = this.boss.f_19853_.m_45930_(this.boss, 30D);

				if (closestPlayer != null && !closestPlayer.m_7500_() && !closestPlayer.m_5833_())
					this.posToExitAt = EntityUtil.getClosestPosInList(closestPlayer.m_142538_(), this.outsidePos);

				List<Player> targets = new ArrayList<>();
				targets.addAll(this.boss.getPlayersInDungeonArea());

				for (int i = 0; i < this.getMaxOwlsBasedOnPlayerCount(); i++)
				{
					SnowOwlEntity owl = SkiesEntityTypes.SNOW_OWL.m_20615_(world);
					owl.setOwlHostile(true);
					owl.m_6034_(this.boss.m_20185_() + this.boss.m_20205_() / 2, this.boss.m_20186_() + this.boss.m_20206_() + 0.5, this.boss.m_20189_() + this.boss.m_20205_() / 2);
					owl.m_20256_(owl.m_20184_().m_82520_(0, 0.4F, 0));

					owl.m_21051_(Attributes.f_22277_).m_22100_(25.0D);
					owl.m_21051_(Attributes.f_22276_).m_22100_(12D);

					// Owls are aimed at one player each first; the rest go to random players near
					// home, or to the boss's target when there are none.
					if (!targets.isEmpty())
					{
						Player player = targets.get(0);
						owl.m_6710_(player);
						targets.remove(0);
					}
					else if (!this.boss.getPlayersInDungeonArea().isEmpty())
						owl.m_6710_(this.boss.getPlayersInDungeonArea().get(world.f_46441_.nextInt(this.boss.getPlayersInDungeonArea().size())));
					else if (this.boss.m_5448_() != null)
						owl.m_6710_(this.boss.m_5448_());

					owl.exitPos = this.posToExitAt != null ? this.posToExitAt : null;
					world.m_7967_(owl);
				}

				this.boss.m_5496_(SoundEvents.f_12019_, boss.m_6121_(), EntityUtil.getSoundPitchWithStart(this.boss.f_19853_.f_46441_, 0.6F));
				this.boss.checkAndSpawnSpewters();
			}
			else if (this.chargeTime == 1)
			{
				// Event 6 makes clients reset their owl cooldown and stop shaking, matching the
				// server values set here.
				world.m_7605_(this.boss, (byte) 6);
				this.boss.canShake = false;
				this.boss.owlSpawnCooldown = 400;
			}
		}

		public int getMaxOwlsBasedOnPlayerCount()
		{
			// Owl count: 3 by default, 4 on SILVER, 5 on GOLD or any higher id, plus one per extra
			// player. For example, GOLD with three players gives 5 + 2 = 7.
			int difficultyAmp = this.boss.getDifficultyID() == ISkyBoss.BossLevel.SILVER.getId() ? 4 : this.boss.getDifficultyID() >= ISkyBoss.BossLevel.GOLD.getId() ? 5 : 3;
			int extraPlayers = Math.max(0, this.boss.getPlayersInDungeonArea().size() - 1);

			return difficultyAmp + extraPlayers;
		}
	}

	/**
	 * While rooted and with at most two spewters near home, refills the four spewter spots after a
	 * 40-tick shake.
	 */
	class SpewterSpawnAttackGoal extends AbstractBossGoal
	{
		private final StarlitCrusherEntity boss = StarlitCrusherEntity.this;
		private int chargeTime;

		public SpewterSpawnAttackGoal()
		{
			super();
		}

		@Override
		public boolean m_8036_()
		{
			return this.boss.getSpewtersInDungeonArea().size() <= 2 && this.boss.isRooted() && !this.boss.isSpinning() && this.boss.canWallsGoUp() && !this.boss.isStunned() && this.boss.hasAttackTarget() && !this.boss.isBossInvul() && this.boss.getWallsInDungeonArea(5D).size() >= 4 && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public boolean m_8045_()
		{
			return this.boss.m_5448_() != null && this.chargeTime > 0 && !this.boss.isStunned() && this.boss.getWallsInDungeonArea(5D).size() >= 4 && this.boss.regrowWallsTimer > 0;
		}

		@Override
		public void m_8056_()
		{
			this.boss.randomizeAttackTarget(this.boss.f_19796_.nextBoolean());
			// 60 ticks: the spewters appear at 20 and shaking stops at 1 through event 8.
			this.chargeTime = 60;
			this.boss.f_19853_.m_7605_(this.boss, (byte) 7);
			this.boss.canShake = true;
		}

		@Override
		public void m_8037_()
		{
			Level world = this.boss.f_19853_;
			if (this.boss.hasAttackTarget())
				this.boss.m_21563_().m_24960_(this.boss.m_5448_(), 30.0F, 30.0F);

			if (this.chargeTime > 0)
				this.chargeTime--;

			if (this.chargeTime == 20)
				this.boss.checkAndSpawnSpewters();
			else if (this.chargeTime == 1)
			{
				world.m_7605_(this.boss, (byte) 8);
				this.boss.canShake = false;
			}
		}
	}

}
