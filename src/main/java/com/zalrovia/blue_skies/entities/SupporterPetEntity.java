/*
 * A tamable companion whose byte type ID is synced and saved under "GetTypeId", and which picks
 * its movement, sounds, eye height and step sounds. Type 0 flies with the inner
 * FlyingMovementController, and other types get float and stroll goals. Each server tick checks
 * the owning player, and the pet removes itself if the owner has no supporter perks, if the
 * owner's SkiesPlayer record points at another pet or has pets turned off, if the owner is in
 * another dimension, or if there is still no owner after 20 ticks. Otherwise it teleports to the
 * owner when far away and moves closer when at middle range.
 */
package com.zalrovia.blue_skies.entities;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.entities.util.MovingEntitySound;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;
import com.zalrovia.blue_skies.util.StringUtil;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SupporterPetEntity extends TamableAnimal
{
	/**
	 * Variant selector: 0 flies, and the sound switches also handle 1 and 2.
	 */
	private static final EntityDataAccessor<Byte> TYPE_ID = SynchedEntityData.m_135353_(SupporterPetEntity.class, EntityDataSerializers.f_135027_);

	public SupporterPetEntity(Level worldIn, byte typeId)
	{
		this(SkiesEntityTypes.SUPPORTER_PET, worldIn);
		// Runs after the superclass constructor because it replaces the move control or adds
		// goals.
		this.setTypeID(typeId);
	}

	public SupporterPetEntity(EntityType<? extends SupporterPetEntity> type, Level worldIn)
	{
		super(type, worldIn);

	}

	@Override
	protected void m_8099_()
	{
		// The look-around goal is blocked while m_24995_ on the move control is true, so it
		// doesn't turn the head during a move.
		f_21345_.m_25352_(6, new LookAtPlayerGoal(this, LivingEntity.class, 6.0F));
		f_21345_.m_25352_(7, new RandomLookAroundGoal(this)
		{
			@Override
			public boolean m_8045_()
			{
				return !SupporterPetEntity.this.m_21566_().m_24995_() && super.m_8045_();
			}
		});
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(TYPE_ID, Byte.valueOf((byte) 0));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8D).m_22268_(Attributes.f_22279_, (double) 0.3F);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// The flying sound needs f_46443_ true and the client Minecraft instance, so this branch
		// is the other side and holds all the ownership logic.
		if (!this.f_19853_.f_46443_)
		{
			Player owner = this.getPlayerOwner();

			if (owner != null)
			{
				// Removal is only requested here; the tick continues, so the checks below still
				// run.
				if (!BlueSkies.ML_SUPPORTER.getRank(owner).hasPerks())
				{
					BlueSkies.LOGGER.info(owner.m_5446_().getString() + " is no longer ranked. Despawning their pet.");
					this.m_146870_();
				}

				ISkiesPlayer skiesPlayer = SkiesPlayer.get(owner);

				if (skiesPlayer != null)
				{
					// The first pet seen claims the owner's slot. From tick 2 on, a pet whose UUID
					// differs from the claimed one, or any pet while the owner has pets turned
					// off, removes itself, which leaves one pet per owner.
					if (skiesPlayer.getSupporterPet() == null)
						skiesPlayer.setSupporterPet(this);

					if (this.f_19797_ > 1)
					{
						if (!skiesPlayer.getSupporterPet().m_142081_().equals(this.m_142081_()) || !skiesPlayer.isSupporterPetEnabled())
							this.m_146870_();
					}

					if (this.f_19797_ > 1)
					{
						// The owner's slot is cleared before removal so that a new pet can claim
						// it.
						if (!owner.f_19853_.m_46472_().m_135782_().equals(this.f_19853_.m_46472_().m_135782_()))
						{
							skiesPlayer.setSupporterPet(null);
							this.m_146870_();
						}
					}

					float distFromOwner = this.m_20270_(owner);

					// Type 0 hovers. It teleports when more than 25 away, or more than 15 away
					// without m_148306_ on its sensing. Beyond 7 it steers to 0.3 below the
					// owner's eyes. Otherwise it gets a 0.001 upward nudge when m_60815_ holds for
					// the block below.
					if (this.getTypeID() == 0)
					{
						this.m_20242_(true);

						if (distFromOwner > 25)
							this.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
						else if (!this.m_21574_().m_148306_(owner) && distFromOwner > 15)
							this.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
						else if (distFromOwner > 7)
						{
							Vec3 targetEyes = owner.m_20299_(1.0F);
							this.f_21342_.m_6849_(targetEyes.f_82479_, targetEyes.f_82480_ - 0.3D, targetEyes.f_82481_, 1D);
							this.m_21563_().m_24960_(owner, 40.0F, 40.0F);
						}
						else if (this.f_19853_.m_8055_(this.m_142538_().m_7495_()).m_60815_())
							this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.001D, 0.0D));

						// With no move target, velocity is scaled by 0.95 horizontally and 0.9
						// vertically, so a vertical speed of 0.1 becomes 0.09 on the next tick.
						if (!this.f_21342_.m_24995_())
							this.m_20256_(this.m_20184_().m_82542_(0.95F, 0.9F, 0.95F));
					}
					else
					{
						// Other types walk. They teleport when more than 25 away and path to the
						// owner at speed 1.0 when more than 7 away; closer than that, the idle
						// goals take over.
						if (distFromOwner > 25)
							this.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
						else if (distFromOwner > 7)
						{
							this.m_21573_().m_5624_(owner, 1.0D);
							this.m_21563_().m_24960_(owner, 40.0F, 40.0F);
						}
					}
				}
				else
					this.m_146870_();

				// Repeats the dimension check even when there is no SkiesPlayer record, and leaves
				// the slot alone.
				boolean playerInDim = owner.f_19853_.m_46472_().m_135782_().equals(this.f_19853_.m_46472_().m_135782_());

				if (this.f_19797_ > 1 && !playerInDim)
					this.m_146870_();

				// Event byte 4 on the first tick plays the poof particles on clients as the pet
				// appears.
				if (this.f_19797_ == 1)
					this.f_19853_.m_7605_(this, (byte) 4);
			}
			else
			{
				// An ownerless pet lasts its first 20 ticks and then removes itself.
				if (this.f_19797_ > 20)
				{
					if (owner == null)
						this.m_146870_();
				}
			}
		}

		if (this.getTypeID() == 0 && this.f_19853_.f_46443_)
			this.playFlightSound();

		this.m_6210_();
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		Player owner = this.getPlayerOwner();

		// Records this pet in the owner's SkiesPlayer data at spawn if an owner is already set.
		if (owner != null)
			SkiesPlayer.ifPresent(owner, skiesPlayer ->
			{
				skiesPlayer.setSupporterPet(this);
			});

		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		return false;
	}

	/**
	 * Plays the poof particles before the entity is removed.
	 */
	@Override
	public void m_142687_(Entity.RemovalReason reason)
	{
		// The same event 4 as on the first tick, so clients see a poof on arrival and on removal.
		this.f_19853_.m_7605_(this, (byte) 4);
		super.m_142687_(reason);
	}

	@Override
	public boolean m_6090_()
	{
		return true;
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);

		compound.m_128344_("GetTypeId", this.getTypeID());
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		// Goes through setTypeID so that the movement setup matches the loaded type, not just the
		// synced byte.
		this.setTypeID(compound.m_128445_("GetTypeId"));
	}

	public void setTypeID(byte nid)
	{
		// Type 0 swaps in the flying move control, and other types gain float and stroll goals.
		// The synced value is stored last.
		if (nid == 0)
			this.f_21342_ = new FlyingMovementController(this);
		else
		{
			this.f_21345_.m_25352_(0, new FloatGoal(this));
			this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		}

		this.f_19804_.m_135381_(TYPE_ID, nid);
	}

	public byte getTypeID()
	{
		return this.f_19804_.m_135370_(TYPE_ID);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		switch (id)
		{
		case 4:
			// 20 particles spread across twice the width around the centre and up the full height,
			// each with Gaussian velocity components of standard deviation 0.02.
			for (int i = 0; i < 20; ++i)
			{
				double d0 = this.f_19796_.nextGaussian() * 0.02D;
				double d1 = this.f_19796_.nextGaussian() * 0.02D;
				double d2 = this.f_19796_.nextGaussian() * 0.02D;
				this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20185_() + (double) (this.f_19796_.nextFloat() * this.m_20205_() * 2.0F) - (double) this.m_20205_(), this.m_20186_() + (double) (this.f_19796_.nextFloat() * this.m_20206_()), this.m_20189_() + (double) (this.f_19796_.nextFloat() * this.m_20205_() * 2.0F) - (double) this.m_20205_(), d0, d1, d2);
			}
			break;

		default:
			super.m_7822_(id);
		}
	}

	protected void m_20157_()
	{
		;
	}

	@Override
	public boolean m_6094_()
	{
		return false;
	}

	@Override
	public boolean m_5829_()
	{
		return false;
	}

	@Override
	public boolean m_6087_()
	{
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn)
	{
		;
	}

	@Override
	protected void m_6138_()
	{
		;
	}

	@Override
	@Nullable
	protected SoundEvent m_7515_()
	{
		// A custom name of "gangster", in any letter case, gives the GANGSTER sound ahead of any
		// type-based sound. Otherwise only type 1 has a sound here.
		if (this.shouldGangster())
		{
			return SkiesSounds.GANGSTER;
		}
		else
		{
			switch (this.getTypeID())
			{
			case 1:
				return SkiesSounds.ENTITY_STONELET_IDLE;
			default:
				return null;
			}
		}
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		switch (this.getTypeID())
		{
		case 0:
			return SkiesSounds.ENTITY_NYCTOFLY_HURT;
		case 1:
			return SkiesSounds.ENTITY_STONELET_HURT;
		case 2:
			return SkiesSounds.ENTITY_ARTIFICIAL_GOLEM_HURT;
		default:
			return super.m_7975_(damageSourceIn);
		}
	}

	@Override
	protected SoundEvent m_5592_()
	{
		switch (this.getTypeID())
		{
		case 0:
			return SkiesSounds.ENTITY_NYCTOFLY_DEATH;
		case 1:
			return SkiesSounds.ENTITY_STONELET_DEATH;
		case 2:
			return SkiesSounds.ENTITY_ARTIFICIAL_GOLEM_DEATH;
		default:
			return super.m_5592_();
		}
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		switch (this.getTypeID())
		{
		// Type 0 flies and plays no step sound.
		case 0:
			break;
		case 1:
			this.m_5496_(SoundEvents.f_11834_, 0.1F, 1.4F);
			break;
		case 2:
			this.m_5496_(SoundEvents.f_12010_, 0.5F, 1.4F);
			break;
		default:
			super.m_7355_(pos, blockIn);
		}
	}

	public boolean shouldGangster()
	{
		return this.m_8077_() && StringUtil.toLower(this.m_7770_().getString()).equals("gangster");
	}

	@Override
	public float m_6100_()
	{
		// Base 1.5, or 1.0 for a gangster-named pet, plus (a − b) × 0.2 for two random floats, so
		// the result stays within ±0.2 of the base. For example, draws of 0.9 and 0.4 give 1.5 +
		// 0.1 = 1.6.
		return (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F + (this.shouldGangster() ? 1.0F : 1.5F);
	}

	@Override
	public int m_8100_()
	{
		// Gangster-named pets use 360 here instead of the inherited value.
		return this.shouldGangster() ? 360 : super.m_8100_();
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		// Type 0 uses half of sizeIn.f_20378_ and type 2 a fixed 0.7; other types inherit.
		switch (this.getTypeID())
		{
		case 0:
			return sizeIn.f_20378_ / 2F;
		case 2:
			return 0.7F;
		default:
			return super.m_6431_(poseIn, sizeIn);
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// The comparison is by reference, so only that one DamageSource instance is passed on and
		// every other source returns false.
		if (source == DamageSource.f_19317_)
			return super.m_6469_(source, amount);
		else
			return false;
	}

	@Nullable
	public Player getPlayerOwner()
	{
		// An owner that is not a Player counts as no owner.
		LivingEntity owner = this.m_142480_();

		if (owner != null && owner instanceof Player)
		{
			return (Player) owner;
		}

		return null;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel world, AgeableMob ageable)
	{
		return null;
	}

	@OnlyIn(Dist.CLIENT)
	private SoundInstance flapSound;
	@OnlyIn(Dist.CLIENT)
	public void playFlightSound()
	{
		if (!this.m_20067_() && this.f_19853_.f_46443_)
		{
			SoundManager soundHandler = Minecraft.m_91087_().m_91106_();

			// A new sound instance is created and played whenever m_120403_ reports the current
			// one inactive, which also covers the case where none exists yet.
			if ((this.flapSound == null && !soundHandler.m_120403_(this.flapSound)) || (this.flapSound != null && !soundHandler.m_120403_(this.flapSound)))
			{
				this.flapSound = new MovingEntitySound(this, SkiesSounds.ENTITY_NYCTOFLY_FLYING, 0.3F, 1.5F);
				soundHandler.m_120367_(this.flapSound);
			}
		}
	}

	class FlyingMovementController extends MoveControl
	{
		/**
		 * Refers to the enclosing pet; the constructor argument only goes to the superclass.
		 */
		private SupporterPetEntity nycto = SupporterPetEntity.this;

		public FlyingMovementController(SupporterPetEntity bug)
		{
			super(bug);
		}

		@Override
		public void m_8126_()
		{
			// Only MOVE_TO is handled; in other states velocity is left alone.
			if (this.f_24981_ == MoveControl.Operation.MOVE_TO)
			{
				Vec3 difference = new Vec3(this.f_24975_ - this.nycto.m_20185_(), this.f_24976_ - this.nycto.m_20186_(), this.f_24977_ - this.nycto.m_20189_());
				double d0 = difference.m_82553_();

				// Closer to the target than the bounding box's m_82309_ value, the move ends and
				// velocity halves.
				if (d0 < this.nycto.m_142469_().m_82309_())
				{
					this.f_24981_ = MoveControl.Operation.WAIT;
					this.nycto.m_20256_(this.nycto.m_20184_().m_82490_(0.5D));
				}
				else
				{
					// Adds a step of speed × 0.05 along the unit direction to the target, so 0.6
					// gives 0.03 per tick. The yaw turns from radians to degrees to face the
					// horizontal offset.
					this.nycto.m_20256_(this.nycto.m_20184_().m_82549_(difference.m_82490_(this.m_24999_() * 0.05D / d0)));
					double d4 = this.f_24975_ - this.nycto.m_20185_();
					double d5 = this.f_24977_ - this.nycto.m_20189_();
					this.nycto.m_146922_(-((float) Mth.m_14136_(d4, d5)) * 57.295776F);
					this.nycto.m_5618_(this.nycto.m_146908_());
				}

				// A second stop check uses EntityUtil's block distance under 3. When both checks
				// fire on the same tick, velocity is halved twice and ends at a quarter.
				if (EntityUtil.getDistanceToPos(this.nycto.m_142538_(), new BlockPos(this.f_24975_, this.f_24976_, this.f_24977_)) < 3.0F)
				{
					this.f_24981_ = MoveControl.Operation.WAIT;
					this.nycto.m_20256_(this.nycto.m_20184_().m_82490_(0.5D));
				}
			}
		}

		public double m_24999_()
		{
			// Constant speed of 0.6 used for the step above.
			return 0.6D;
		}
	}
}
