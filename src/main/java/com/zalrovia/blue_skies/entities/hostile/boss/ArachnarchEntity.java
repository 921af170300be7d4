/*
 * A spider boss whose attacks are split between two inner goals and the standard ranged and melee
 * goals. All of them are gated by state kept in synced entity data: the climbing bit, the ceiling
 * lock, the charging flag and the stun timer. On the server, each tick refreshes the climbing bit,
 * lowers both cooldowns, counts the stun down and triggers the one-time screech. On the client, a
 * tick only counts down the screech animation. ChargeAttackGoal and CeilingAttackGoal set these
 * flags and cooldowns, and neither starts while the other's flag is set or while the boss is
 * stunned. hasScreeched and the stun time are saved to NBT, so both survive a reload.
 */
package com.zalrovia.blue_skies.entities.hostile.boss;

import com.zalrovia.blue_skies.blocks.dungeon.SpiderNestBlock;
import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.NestedSpiderEntity;
import com.zalrovia.blue_skies.entities.projectile.VenomBombEntity;
import com.zalrovia.blue_skies.entities.projectile.VenomSpitEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.entities.util.base.SkiesBossEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.IStunnableMob;
import com.zalrovia.blue_skies.entities.util.navigator.ArachnarchPathNavigator;
import com.zalrovia.blue_skies.items.LootBagItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesPoiTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Boss of the poison dungeon, a giant climbing spider. It bites, spits deadly venom and charges,
 * stunning itself when a charge ends in a wall. Below half health it screeches once to call nested
 * spiders, and from then on hangs from the ceiling at times, dropping venom bombs.
 */
public class ArachnarchEntity extends SkiesBossEntity implements IStunnableMob, RangedAttackMob
{
	/**
	 * Bit 0 is the climbing flag, as on the venom spider.
	 */
	private static final EntityDataAccessor<Byte> CLIMBING = SynchedEntityData.m_135353_(ArachnarchEntity.class, EntityDataSerializers.f_135027_);
	/**
	 * Set once the spider reaches the ceiling during the ceiling attack. While it is true the
	 * charge cannot start.
	 */
	private static final EntityDataAccessor<Boolean> CEILING_LOCKED = SynchedEntityData.m_135353_(ArachnarchEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(ArachnarchEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Ticks of stun left, where zero means not stunned. setStunTime keeps the value from going
	 * negative.
	 */
	private static final EntityDataAccessor<Integer> STUN_TIME = SynchedEntityData.m_135353_(ArachnarchEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Ticks left of the screech animation, on the client only. Started by entity event 4.
	 */
	public int clientScreechTime;
	/**
	 * Turns true the first time screech() runs and is saved as Screeched, so the spiders come only
	 * once, even across a reload.
	 */
	private boolean hasScreeched;
	/**
	 * Ticks until a charge may start. It is set back to 200 whenever a charge ends.
	 */
	private int chargeCooldown = 200;
	/**
	 * Ticks until the ceiling attack may start. It is set back to 300 after every ceiling attack.
	 */
	private int ceilingCooldown = 100;

	public ArachnarchEntity(EntityType<? extends ArachnarchEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_21364_ = 40;
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();

		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// The ceiling attack outranks the charge, and both outrank the ranged and melee goals, so
		// a special attack that is ready is tried first.
		this.f_21345_.m_25352_(2, new CeilingAttackGoal());
		this.f_21345_.m_25352_(3, new ChargeAttackGoal());
		// Spits at targets 6 blocks away or more and bites anything closer.
		this.f_21345_.m_25352_(4, new RangedAttackGoal(this, 1.0D, 40, 16.0F)
		{
			@Override
			public boolean m_8036_()
			{
				LivingEntity target = ArachnarchEntity.this.m_5448_();
				// Below 6 this returns false, which leaves the target to the melee goal below.
				return target != null && target.m_20270_(ArachnarchEntity.this) >= 6.0F && super.m_8036_();
			}
		});
		this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 300.0D).m_22268_(Attributes.f_22277_, 30.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 8.0D).m_22268_(Attributes.f_22278_, 1.0D);
	}

	@Override
	protected PathNavigation m_6037_(Level worldIn)
	{
		// Movement uses ArachnarchPathNavigator in place of the parent's navigation.
		return new ArachnarchPathNavigator(this, worldIn);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// All four values start cleared: not climbing, not on the ceiling, not charging and not
		// stunned.
		this.f_19804_.m_135372_(CLIMBING, (byte) 0);
		this.f_19804_.m_135372_(CEILING_LOCKED, false);
		this.f_19804_.m_135372_(CHARGING, false);
		this.f_19804_.m_135372_(STUN_TIME, 0);
	}

	@Override
	public double getBossHealth()
	{
		// One extra player gives 300 + 100 = 400.
		return 300.0D + this.getExtraPlayers() * 100.0D;
	}

	@Override
	public float getHealAmount()
	{
		return 20.0F;
	}

	@Override
	public LootBagItem getLootBag()
	{
		return SkiesItems.loot_bag_arachnarch;
	}

	@Override
	public TrophyBlock getTrophy()
	{
		return SkiesBlocks.arachnarch_trophy;
	}

	@Override
	public BossEvent.BossBarColor getBossBarColor()
	{
		return BossEvent.BossBarColor.PURPLE;
	}

	@Override
	public SkiesDungeonType getBossType()
	{
		return SkiesDungeonType.POISON;
	}

	@Override
	public int getProgression()
	{
		return 2;
	}

	@Override
	public boolean isEverbrightBoss()
	{
		return false;
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// On the client the method only counts the screech animation down and returns, so every
		// rule below runs on the server alone.
		if (this.f_19853_.f_46443_)
		{
			if (this.clientScreechTime > 0)
				this.clientScreechTime--;

			return;
		}

		// The climbing bit follows f_19862_ but is cleared while stunned, so a stunned spider
		// against a wall does not keep climbing.
		this.setBesideClimbableBlock(this.f_19862_ && !this.isStunned());
		this.chargeCooldown = this.lowerCooldown(this.chargeCooldown);
		this.ceilingCooldown = this.lowerCooldown(this.ceilingCooldown);

		// setStunTime clamps at 0, so the stun ends after exactly the number of ticks that were
		// set.
		if (this.isStunned())
			this.setStunTime(this.getStunTime() - 1);

		// The invulnerability and alive tests stop the screech during invulnerability or on a
		// dying boss, and hasScreeched limits it to one time.
		if (!this.hasScreeched && this.isSecondPhase() && !this.isBossInvul() && this.m_6084_())
			this.screech();
	}

	@Override
	public void m_6478_(MoverType type, Vec3 vec)
	{
		// A stunned arachnarch only falls.
		super.m_6478_(type, this.isStunned() ? new Vec3(0.0D, vec.f_82480_, 0.0D) : vec);
	}

	/**
	 * Calls two nested spiders, and two more for each extra player, once in the fight, out of the
	 * spider nests of its room in turn.
	 */
	private void screech()
	{
		// The flag is set first, so the screech is spent even when no nest is found.
		this.hasScreeched = true;
		// Entity event 4 reaches m_7822_ on the client, which starts the 40-tick animation.
		this.f_19853_.m_7605_(this, (byte) 4);
		this.m_5496_(SkiesSounds.ENTITY_ARACHNARCH_SCREECH, 2.0F, 1.0F);

		if (!(this.f_19853_ instanceof ServerLevel))
			return;

		ServerLevel world = (ServerLevel) this.f_19853_;
		BlockPos home = this.getHome();
		PoiManager poiManager = world.m_8904_();
		// The room is three 9-block cells across around home; the floor above lies 10 blocks up.
		poiManager.m_27056_(world, home, 14);
		// Only spider nests within 14 of home and less than 10 blocks above or below it are kept,
		// which leaves out nests on the floor above.
		List<BlockPos> nests = poiManager.m_27166_(type -> type == SkiesPoiTypes.SPIDER_NEST, home, 14, PoiManager.Occupancy.ANY).map(PoiRecord::m_27257_).filter(pos -> Math.abs(pos.m_123342_() - home.m_123342_()) < 10).toList();

		// Runs 2 + 2 * getExtraPlayers() rounds and cycles through the nests in order. With one
		// extra player and three nests, the rounds use nests 0, 1, 2 and 0. With no nests the loop
		// does nothing.
		for (int i = 0; !nests.isEmpty() && i < 2 + this.getExtraPlayers() * 2; ++i)
		{
			BlockPos nest = nests.get(i % nests.size());
			SpiderNestBlock.spawnSpiders(world.m_8055_(nest), world, nest, SkiesEntityTypes.NESTED_SPIDER);
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Only event 4 is handled here, and every other id goes to the parent.
		if (id == 4)
			this.clientScreechTime = 40;
		else
			super.m_7822_(id);
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor)
	{
		VenomSpitEntity venom = new VenomSpitEntity(this.f_19853_, this, true);
		double dx = target.m_20185_() - this.m_20185_();
		// Aims at one third of the target's height above the bottom of its box, measured from the
		// spit's own starting height.
		double dy = target.m_142469_().f_82289_ + (double) (target.m_20206_() / 3.0F) - venom.m_20186_();
		double dz = target.m_20189_() - this.m_20189_();
		// Aims higher the farther the target is, as the spit falls.
		float lift = Mth.m_14116_((float) (dx * dx + dz * dz)) * 0.2F;
		// For a target 10 blocks away horizontally, lift is sqrt(100) * 0.2 = 2, which is added to
		// the vertical aim.
		venom.m_6686_(dx, dy + (double) lift, dz, 1.5F, 2.0F);
		// Pitch is 1 plus 0.2 times the difference of two random floats, so it falls between 0.8
		// and 1.2.
		this.m_5496_(SkiesSounds.ENTITY_ARACHNARCH_SPIT, 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);
		this.f_19853_.m_7967_(venom);
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The sound plays before the parent's attack, whether or not the attack lands.
		this.m_5496_(SkiesSounds.ENTITY_ARACHNARCH_ATTACK, 1.0F, 1.0F);
		return super.m_7327_(entityIn);
	}

	@Override
	public boolean m_6147_()
	{
		// Reports the synced climbing bit, which the server updates every tick.
		return this.isBesideClimbableBlock();
	}

	@Override
	public void m_7601_(BlockState stateIn, Vec3 motionVec)
	{
		// Webs do not hold it.
		if (stateIn.m_60734_() != Blocks.f_50033_ && stateIn.m_60734_() != SkiesBlocks.spider_webbing)
			super.m_7601_(stateIn, motionVec);
	}

	@Override
	public boolean m_7301_(MobEffectInstance effect)
	{
		// f_19614_ and DEADLY_VENOM are refused outright. Only other effects reach the parent's
		// test.
		return effect.m_19544_() != MobEffects.f_19614_ && effect.m_19544_() != SkiesEffects.DEADLY_VENOM && super.m_7301_(effect);
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21642_;
	}

	@Override
	public boolean m_7307_(Entity entityIn)
	{
		// Its nested spiders are allies while neither side is on a team.
		if (entityIn instanceof NestedSpiderEntity)
			return this.m_5647_() == null && entityIn.m_5647_() == null;

		return super.m_7307_(entityIn);
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		return false;
	}

	public boolean isBesideClimbableBlock()
	{
		// Only bit 0 of the byte is read.
		return (this.f_19804_.m_135370_(CLIMBING) & 1) != 0;
	}

	public void setBesideClimbableBlock(boolean climbing)
	{
		byte flags = this.f_19804_.m_135370_(CLIMBING);
		// Sets or clears bit 0 and leaves the other bits alone, because & -2 keeps every bit
		// except the lowest.
		this.f_19804_.m_135381_(CLIMBING, climbing ? (byte) (flags | 1) : (byte) (flags & -2));
	}

	public boolean isCeilingLocked()
	{
		return this.f_19804_.m_135370_(CEILING_LOCKED);
	}

	public void setCeilingLocked(boolean locked)
	{
		this.f_19804_.m_135381_(CEILING_LOCKED, locked);
	}

	public boolean isCharging()
	{
		return this.f_19804_.m_135370_(CHARGING);
	}

	public void setCharging(boolean charging)
	{
		this.f_19804_.m_135381_(CHARGING, charging);
	}

	@Override
	public boolean isStunned()
	{
		return this.getStunTime() > 0;
	}

	public int getStunTime()
	{
		return this.f_19804_.m_135370_(STUN_TIME);
	}

	public void setStunTime(int time)
	{
		// Negative values are stored as 0, so isStunned turns false on the tick the count runs
		// out.
		this.f_19804_.m_135381_(STUN_TIME, Math.max(0, time));
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		// Both values are restored, so a reloaded boss stays stunned for the rest of its stun and
		// does not screech again.
		this.setStunTime(compound.m_128451_("StunTime"));
		this.hasScreeched = compound.m_128471_("Screeched");
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128405_("StunTime", this.getStunTime());
		compound.m_128379_("Screeched", this.hasScreeched);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		// No idle sound is returned while stunned.
		return this.isStunned() ? null : SkiesSounds.ENTITY_ARACHNARCH_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_ARACHNARCH_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_ARACHNARCH_DEATH;
	}

	/**
	 * Winds up for 15 ticks, then runs straight at where the target stood, hurting whatever it
	 * runs into. Running into a wall stuns it for 4 seconds.
	 */
	class ChargeAttackGoal extends AbstractBossGoal
	{
		private final ArachnarchEntity boss = ArachnarchEntity.this;
		/**
		 * The flat unit vector fixed at the start of the charge. It is reused every tick, so the
		 * run does not follow a target that moves.
		 */
		private Vec3 direction = Vec3.f_82478_;
		private int chargeTime;

		public ChargeAttackGoal()
		{
			// The goal claims movement, looking and jumping while it runs.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
		}

		@Override
		public boolean m_8036_()
		{
			LivingEntity target = this.boss.m_5448_();
			// Needs a target more than 6 away, a finished cooldown and ground under the boss, with
			// no stun, ceiling lock or invulnerability.
			return target != null && this.boss.chargeCooldown <= 0 && !this.boss.isStunned() && !this.boss.isCeilingLocked() && !this.boss.isBossInvul() && this.boss.m_20096_() && this.boss.m_20270_(target) > 6.0F;
		}

		@Override
		public boolean m_8045_()
		{
			// The charge ends when the charging flag drops after a wall hit, after 60 ticks, or
			// when the boss is stunned.
			return this.boss.isCharging() && this.chargeTime < 60 && !this.boss.isStunned();
		}

		@Override
		public void m_8056_()
		{
			// The target is read again after randomizeAttackTarget, so the charge is aimed at
			// whoever is targeted once that call returns.
			this.boss.randomizeAttackTarget(this.boss.f_19796_.nextBoolean());
			LivingEntity target = this.boss.m_5448_();
			// The y component is zeroed before normalising, which keeps the run flat. A target 3
			// blocks along x and 4 along z gives (0.6, 0, 0.8).
			this.direction = new Vec3(target.m_20185_() - this.boss.m_20185_(), 0.0D, target.m_20189_() - this.boss.m_20189_()).m_82541_();
			this.chargeTime = 0;
			this.boss.setCharging(true);
			this.boss.m_21573_().m_26573_();
			this.boss.m_5496_(SkiesSounds.ENTITY_ARACHNARCH_CHARGE, 2.0F, 1.0F);
		}

		@Override
		public void m_8041_()
		{
			this.boss.setCharging(false);
			// Every way the charge can end, whether a wall, the time limit or a stun, restarts the
			// 200-tick wait.
			this.boss.chargeCooldown = 200;
		}

		@Override
		public void m_8037_()
		{
			this.chargeTime++;

			// Converts the direction into a yaw in degrees, offset by 90, and applies it to all
			// three rotations so the body and head face along the run.
			float yaw = (float) (Mth.m_14136_(this.direction.f_82481_, this.direction.f_82479_) * (180F / Math.PI)) - 90.0F;
			this.boss.m_146922_(yaw);
			this.boss.m_5618_(yaw);
			this.boss.m_5616_(yaw);

			// During the first 14 ticks the boss only turns. Running starts on tick 15, which
			// leaves 45 ticks of running before the 60-tick limit.
			if (this.chargeTime < 15)
				return;

			if (this.chargeTime == 15)
				this.boss.m_5496_(SkiesSounds.ENTITY_ARACHNARCH_LUNGE, 2.0F, 1.0F);

			// Horizontal speed is 0.6 per tick along the direction. Current vertical motion is
			// kept, so the boss can still fall.
			this.boss.m_20334_(this.direction.f_82479_ * 0.6D, this.boss.m_20184_().f_82480_, this.direction.f_82481_ * 0.6D);

			// Living things within half a block that canAttackPredicate() admits are struck. Only
			// those the attack succeeds on are thrown 1.5 along the run and 0.5 upward.
			for (LivingEntity living : this.boss.f_19853_.m_6443_(LivingEntity.class, this.boss.m_142469_().m_82400_(0.5D), this.boss.canAttackPredicate()))
			{
				if (this.boss.m_7327_(living))
					living.m_20334_(this.direction.f_82479_ * 1.5D, 0.5D, this.direction.f_82481_ * 1.5D);
			}

			// If f_19862_ is set after the move, the run has ended in a wall. The boss is stunned
			// for 80 ticks (4 seconds), and charging is cleared so the goal stops.
			if (this.boss.f_19862_)
			{
				this.boss.setStunTime(80);
				this.boss.m_5496_(SkiesSounds.ENTITY_ARACHNARCH_STUNNED, 2.0F, 1.0F);
				this.boss.setCharging(false);
			}
		}
	}

	/**
	 * Below half health: climbs to a ceiling no more than 8 blocks up, hangs there for 10 seconds
	 * dropping venom bombs onto the players below, then lets go.
	 */
	class CeilingAttackGoal extends AbstractBossGoal
	{
		private final ArachnarchEntity boss = ArachnarchEntity.this;
		private int hangTime;

		public CeilingAttackGoal()
		{
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
		}

		@Override
		public boolean m_8036_()
		{
			// Starts only in the second phase, with a target, a finished cooldown, no stun, no
			// charge, and something within reach above.
			return this.boss.isSecondPhase() && this.boss.m_5448_() != null && this.boss.ceilingCooldown <= 0 && !this.boss.isStunned() && !this.boss.isCharging() && this.hasCeiling();
		}

		private boolean hasCeiling()
		{
			// Checks eight positions, starting just above the boss's height rounded up. For a
			// height of 1.6 that is offsets 2 to 9 from its block. The first position that fails
			// m_46859_ counts as a ceiling.
			BlockPos pos = this.boss.m_142538_();

			for (int i = 1; i <= 8; ++i)
			{
				if (!this.boss.f_19853_.m_46859_(pos.m_6630_((int) Math.ceil(this.boss.m_20206_()) + i - 1)))
					return true;
			}

			return false;
		}

		@Override
		public boolean m_8045_()
		{
			// The goal lasts while hangTime remains and the boss is not stunned, so a stun ends it
			// at once.
			return this.hangTime > 0 && !this.boss.isStunned();
		}

		@Override
		public void m_8056_()
		{
			// The 200 ticks cover both the climb and the hang.
			this.hangTime = 200;
			// This is undone in m_8041_ along with the lock, so every way the goal can end clears
			// both.
			this.boss.m_20242_(true);
			this.boss.m_21573_().m_26573_();
			this.boss.m_5496_(SkiesSounds.ENTITY_ARACHNARCH_FLIP, 2.0F, 1.0F);
		}

		@Override
		public void m_8041_()
		{
			this.hangTime = 0;
			this.boss.setCeilingLocked(false);
			this.boss.m_20242_(false);
			// The next try comes 300 ticks later, whether the boss hung from the ceiling or never
			// reached it.
			this.boss.ceilingCooldown = 300;
		}

		@Override
		public void m_8037_()
		{
			// Counts down while climbing too, so a ceiling out of reach ends the attack.
			this.hangTime--;

			if (!this.boss.isCeilingLocked())
			{
				// The boss rises at 0.3 per tick until it meets the ceiling.
				this.boss.m_20334_(0.0D, 0.3D, 0.0D);

				// Locked on once its back meets the ceiling.
				if (this.boss.f_19863_ && !this.boss.m_20096_())
				{
					this.boss.setCeilingLocked(true);
					this.boss.m_20256_(Vec3.f_82478_);
				}

				return;
			}

			// Motion is zeroed on every locked tick so the boss stays in place.
			this.boss.m_20256_(Vec3.f_82478_);

			LivingEntity target = this.boss.m_5448_();

			if (target != null)
				this.boss.m_21563_().m_24960_(target, 30.0F, 30.0F);

			// Once locked, a bomb drops whenever hangTime is a multiple of 30, including 0 on the
			// last tick.
			if (target != null && this.hangTime % 30 == 0)
			{
				VenomBombEntity bomb = new VenomBombEntity(this.boss.f_19853_, this.boss);
				// Horizontal speed is 5% of the offset to the target, so a target 10 blocks away
				// gets 0.5 per tick.
				bomb.m_20334_((target.m_20185_() - this.boss.m_20185_()) * 0.05D, 0.0D, (target.m_20189_() - this.boss.m_20189_()) * 0.05D);
				this.boss.f_19853_.m_7967_(bomb);
				this.boss.m_5496_(SkiesSounds.ENTITY_ARACHNARCH_VENOM_DROP, 1.5F, 1.0F);
			}
		}
	}
}
