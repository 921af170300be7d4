/*
 * Defines a rideable mob that moves by leaps on land and by timed strokes in water, both when it
 * follows its path and when it carries a player. Path movement runs through the inner
 * MoveHelperController, which hands each update to onMove. onMove and the rider branch of m_7023_
 * set velocity and broadcast byte events with m_7605_. Those events reach m_7822_, which mirrors
 * the jumping flag and playSwimAnim. The f_46443_ branch of m_8119_ turns that state into the
 * counters read by the two client-only scale getters.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.entities.util.base.SkiesMountEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class CrogreEntity extends SkiesMountEntity
{
	/**
	 * Each counter keeps its previous-tick value too, and the scale getters pass both values with
	 * pctIn to m_14179_.
	 */
	private float prevJumpAnim, jumpAnim, prevSwimAnim, swimAnim;
	/**
	 * Set by setCrogreSwimming and by events 8 and 9 in m_7822_; m_8119_ reads it to step swimAnim
	 * up or down.
	 */
	private boolean playSwimAnim;

	public CrogreEntity(EntityType<? extends CrogreEntity> type, Level worldIn)
	{
		super(type, worldIn);
		// Every path-driven movement update now goes through onMove, which sets the velocity
		// directly.
		this.f_21342_ = new MoveHelperController(this);
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
	}
	
	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
		// Uses the same item that m_6071_ takes for taming and healing, so one item both lures and
		// tames.
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.25D, Ingredient.m_43929_(this.getTameItem()), false));
		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.25D));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D)
		{
			@Override
			protected Vec3 m_7037_()
			{
				// Random land target with a horizontal range of 60 while m_20072_ is true and 40
				// otherwise, and a vertical range of 10.
				return LandRandomPos.m_148488_(this.f_25725_, this.f_25725_.m_20072_() ? 60 : 40, 10);
			}
		});
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22279_, 0.3F);
	}
	
	@Override
	public float m_5610_(BlockPos pos, LevelReader worldIn)
	{
		// Positions whose biome has RAIN precipitation score 0.5, and all others score 0.0.
		return worldIn.m_46857_(pos) != null && worldIn.m_46857_(pos).m_47530_() == Biome.Precipitation.RAIN ? 0.5F : 0.0F;
	}
	
	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) 
	{
		// The first 10 blocks of a fall are ignored, so a 14-block fall reaches super as 4. A fall
		// of 10 or less returns false without calling super.
		if (distance > 10.0F)  return super.m_142535_(distance - 10.0F, damageMultiplier, source);
		else return false;
	}

	@Override
	public double m_6048_()
	{
		// Scales m_20206_ by 0.45, so a value of 2.0 gives 0.9.
		return this.m_20206_() * 0.45D;
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		if (this.f_19853_.f_46443_)
		{
			this.prevJumpAnim = this.jumpAnim;
			this.prevSwimAnim = this.swimAnim;
			// The jump counter rises by one per qualifying tick and falls otherwise, with bounds 0
			// and 6 passed to m_14036_. Going from 0 to 6 takes six ticks.
			if (!this.m_21525_() && !this.m_20072_() && this.f_20899_ && (this.m_20184_().m_7098_() > 0 || this.m_20160_()))
			{
				this.jumpAnim = Mth.m_14036_(this.jumpAnim + 1.0F, 0.0F, 6.0F);
			}
			else
			{
				this.jumpAnim = Mth.m_14036_(this.jumpAnim - 1.0F, 0.0F, 6.0F);
			}

			if (this.playSwimAnim)
			{
				this.swimAnim = Mth.m_14036_(this.swimAnim + 1.0F, 0.0F, 6.0F);
			}
			else
			{
				this.swimAnim = Mth.m_14036_(this.swimAnim - 1.0F, 0.0F, 6.0F);
			}
		}
		else if (!this.m_21573_().m_26571_())
		{
			// Turns toward the path node from m_77395_ by passing its x and z offsets to m_14136_.
			// The result is scaled by 57.295776 (180/π) and negated to give the yaw.
			Node path = this.m_21573_().m_26570_().m_77395_();
			double d1 = (double) path.f_77271_ - this.m_20185_();
			double d2 = (double) path.f_77273_ - this.m_20189_();
			this.m_146922_(-((float) Mth.m_14136_(d1, d2)) * 57.295776F);
		}
		// Outside m_20072_, each tick broadcasts event 5 when the mob is grounded or a ridden one
		// is descending, and event 4 otherwise, so the client flag tracks the server.
		if (!this.m_20072_())
		{
			if (this.f_19861_ || (this.m_20160_() && this.m_20184_().m_7098_() < 0.0D))
			{
				this.m_6862_(false);
				this.f_19853_.m_7605_(this, (byte) 5);
			}
			else
			{
				this.f_19853_.m_7605_(this, (byte) 4);
			}
		}
		// Every 20 ticks, at offset 10, a jumping flag left set on the ground is cleared. Swimming
		// is switched off out of m_20072_, or once both swim counters sit at 6.
		if (this.f_19797_ % 20 == 10)
		{
			if(this.f_20899_ && this.f_19861_)
			{
				this.m_6862_(false);
				this.f_19853_.m_7605_(this, (byte) 5);
			}
			if(!this.m_20072_() || (this.swimAnim >= 6.0F && this.prevSwimAnim >= 6.0F))
				this.setCrogreSwimming(false);
		}
	}

	@Override
	public void m_6862_(boolean jumping)
	{
		super.m_6862_(jumping);
		// Event 10 plays the jump sound on the client. It is sent only from the non-f_46443_ side
		// and only for jumps outside m_20072_.
		if (jumping && !this.m_20072_() && !this.f_19853_.f_46443_)
			this.f_19853_.m_7605_(this, (byte) 10);
	}
	
	/**
	 * Sets the local flag and broadcasts event 8 or 9 so that m_7822_ on the client mirrors the
	 * same value.
	 */
	public void setCrogreSwimming(boolean swimming)
	{
		if (swimming)
		{
			this.playSwimAnim = true;
			this.f_19853_.m_7605_(this, (byte) 8);
		}
		else
		{
			this.playSwimAnim = false;
			this.f_19853_.m_7605_(this, (byte) 9);
		}
	}

	@Override
	protected SoundEvent m_7515_()
	{
		// The happy idle sound plays when m_46758_ is true for the block above m_142538_.
		return this.f_19853_.m_46758_(this.m_142538_().m_7494_()) ? SkiesSounds.ENTITY_CROGRE_IDLE_HAPPY : SkiesSounds.ENTITY_CROGRE_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_CROGRE_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_CROGRE_DEATH;
	}

	@Override
	public AgeableMob createChild(AgeableMob ageable)
	{
		// The partner is ignored, so every child is a new CROGRE built by m_20615_.
		return SkiesEntityTypes.CROGRE.m_20615_(this.f_19853_);
	}

	@OnlyIn(Dist.CLIENT)
	public float getJumpingAnimationScale(float pctIn)
	{
		// A counter at 6 gives 1.5 and a counter at 3 gives 0.75.
		return Mth.m_14179_(pctIn, this.prevJumpAnim, this.jumpAnim) / 4.0F;
	}
	
	@OnlyIn(Dist.CLIENT)
	public float getSwimmingAnimationScale(float pctIn)
	{
		// Divides by 5, so a full swim counter of 6 gives 1.2.
		return Mth.m_14179_(pctIn, this.prevSwimAnim, this.swimAnim) / 5.0F;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Ids sent in this class: 4 and 5 set and clear jumping, 8 and 9 set and clear
		// playSwimAnim, and 10 plays the jump sound. Ids 6 and 7 and all others go to super.
		switch (id)
		{
		case 4:
			this.m_6862_(true);
			break;
		case 5:
			this.m_6862_(false);
			break;
		case 8:
			this.playSwimAnim = true;
			break;
		case 9:
			this.playSwimAnim = false;
			break;
		case 10:
			if (this.f_19853_.f_46443_)
				EntityUtil.playMovingSound(SkiesSounds.ENTITY_CROGRE_JUMP, this, this.m_6121_(), this.m_6100_());
			break;
		default:
			super.m_7822_(id);
		}
	}
	
	public void onMove(MoveHelperController helper, double distanceIn)
	{
		if (!this.m_21573_().m_26571_())
		{			
			Node path = this.m_21573_().m_26570_().m_77395_();
			BlockPos finalPos = new BlockPos(path.f_77271_, path.f_77272_, path.f_77273_);
			Vec3 lookVec = this.m_20252_(1.0F);
			double distanceToFinal = EntityUtil.getDistanceToPos(this.m_142538_(), finalPos);
			
			// The leap speed grows with distance: 8.5 blocks gives 1.5 and 4.25 gives 0.75. It is
			// capped at 0.5 when m_6162_ is true and at 1.5 otherwise.
			double newMotion = 1.5D * distanceToFinal / 8.5D;
			double motion = this.m_6162_() ? Math.min(newMotion, 0.5D) : Math.min(newMotion, 1.5D);
			
			if(!this.m_20072_() && this.f_19861_)
			{
				this.f_19853_.m_7605_(this, (byte) 4);
				this.m_6862_(true);
				helper.m_6849_(path.f_77271_, path.f_77272_, path.f_77273_, 1.0D);
				Vec3 currentMotion = this.m_20184_();
				// The offset points from the node to the mob, so scaling its unit vector by
				// -motion aims the push at the node. At a squared length of 1.0E-7 or less, the
				// raw offset is kept.
				Vec3 motionTowardsTarget = new Vec3(this.m_20185_() - path.f_77271_, 0.0D, this.m_20189_() - path.f_77273_);
				if(motionTowardsTarget.m_82556_() > 1.0E-7D)
					motionTowardsTarget = motionTowardsTarget.m_82541_().m_82490_(-motion).m_82549_(currentMotion);
				// The lift is 0.5 when m_6162_ is true, else the distance over 5 capped at 1.0:
				// 2.5 blocks gives 0.5.
				this.m_20256_(new Vec3(motionTowardsTarget.f_82479_, this.m_6162_() ? 0.5D : Math.min(1.0D * distanceToFinal / 5.0D, 1.0D), motionTowardsTarget.f_82481_));
			
				// Within 3 blocks the path stops, so the leap just launched is the final one.
				if (distanceToFinal <= 3.0D)
					this.f_21344_.m_26573_();
			}
			// Unridden swimming follows a 20-tick cycle, with a push at tick 0 and the swim flag
			// cleared at tick 10.
			if(this.m_20072_() && this.m_20197_().isEmpty())
			{
				if (distanceToFinal <= 2.0D)
					this.f_21344_.m_26573_();	
				if(this.f_19797_ % 20 == 0)
				{
					this.setCrogreSwimming(true);
					// Pushes along half the look vector and adds 0.2 upward only when m_45772_ is
					// false for the box widened by 0.5 on x and z.
					this.m_20256_(new Vec3(lookVec.f_82479_ * 0.5D, !this.f_19853_.m_45772_(this.m_142469_().m_82377_(0.5D, 0.0D, 0.5D)) ? 0.2F : 0.0D, lookVec.f_82481_ * 0.5D));
				}
				else if(this.f_19797_ % 20 == 10)
					this.setCrogreSwimming(false);
			}
		}
	}
	
	@Override
	public void m_7023_(Vec3 travelVectorIn)
	{
		if (this.m_6084_())
		{
			// Only the first passenger steers, and only if it is a Player and m_5807_ is true.
			Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
	
			if (this.m_5807_() && entity instanceof Player livingentity)
			{
				this.m_146922_(entity.m_146908_());
				this.f_19859_ = this.m_146908_();
				this.m_146926_(entity.m_146909_() * 0.5F);
				this.m_19915_(this.m_146908_(), this.m_146909_());
				this.f_20883_ = this.m_146908_();
				this.f_20885_ = this.m_146908_();
				this.f_19793_ = 1.0F;
				this.f_20887_ = this.m_6113_() * 0.1F;
				float forward = livingentity.f_20902_;
				if (forward <= 0.0F)
					forward = 0.0F;
				if (this.m_6109_())
				{
					// With f_22279_ at its base of 0.3 and no modifiers, the speed is 0.3 × 0.225
					// = 0.0675.
					float speed = (float) this.m_21051_(Attributes.f_22279_).m_22135_() * 0.225F;
					this.m_7910_(speed);
					Vec3 lookVec = this.m_20252_(1.0F);
					if(forward > 0.0F)
					{
						if(!this.m_20072_() && this.f_19861_)
						{
							this.f_19853_.m_7605_(this, (byte) 4);
							this.m_6862_(true);
							// A ridden leap uses the full look vector horizontally and 1.0 upward,
							// whatever the distance.
							this.m_20256_(new Vec3(lookVec.f_82479_ * 1.0D, 1.0D, lookVec.f_82481_ * 1.0D));
						}
						if(this.m_20072_())
						{
							if(this.f_19797_ % 20 == 0)
							{
								this.setCrogreSwimming(true);
								this.m_20256_(new Vec3(lookVec.f_82479_ * 0.5D, !this.f_19853_.m_45772_(this.m_142469_().m_82377_(0.5D, 0.0D, 0.5D)) ? 0.2F : 0.0D, lookVec.f_82481_ * 0.5D));
							}
							else if(this.f_19797_ % 20 == 10)
								this.setCrogreSwimming(false);
						}
					}
					super.m_7023_(new Vec3(0.0D, 0.0D, forward));
				}
				else
				{
					this.m_20256_(Vec3.f_82478_);
				}
				// limb swing animation from horizontal movement
				this.f_20923_ = this.f_20924_;
				double dx = this.m_20185_() - this.f_19854_;
				double dz = this.m_20189_() - this.f_19856_;
				// Moving 0.1 in a tick gives 0.4, and any move past 0.25 caps at 1.0. f_20924_
				// then closes 40% of its gap to that value.
				float limbSpeed = Mth.m_14116_((float) (dx * dx + dz * dz)) * 4.0F;
				if (limbSpeed > 1.0F)
					limbSpeed = 1.0F;
				this.f_20924_ += (limbSpeed - this.f_20924_) * 0.4F;
				this.f_20925_ += this.f_20924_;
			}
			else
			{
				// Without a steering rider, f_19793_ and f_20887_ return to 0.5 and 0.02 before
				// the normal travel step.
				this.f_19793_ = 0.5F;
				this.f_20887_ = 0.02F;
				super.m_7023_(travelVectorIn);
			}
		}
	}
	
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		ItemStack itemstack = player.m_21120_(hand);
		InteractionResult superResult = super.m_6071_(player, hand);
		// Runs only when super's result fails m_19077_ and the held item is the tame item. The
		// item is used up unless m_7500_, even when taming fails.
		if (!superResult.m_19077_() && itemstack.m_41720_() == this.getTameItem())
		{
			if (!player.m_7500_())
			{
				itemstack.m_41774_(1);
			}

			if (!this.f_19853_.f_46443_)
			{
				if (!this.isTamed())
				{
					// Each feeding has a one-in-three chance, and a cancelled Forge tame event
					// counts as a failure, which sends event 6.
					if (this.f_19796_.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player))
					{
						this.f_21344_.m_26573_();
						this.m_6710_((LivingEntity) null);
						this.playTameEffect(true);
						this.f_19853_.m_7605_(this, (byte) 7);
						this.setTamed(true);
					}
					else
					{
						this.playTameEffect(false);
						this.f_19853_.m_7605_(this, (byte) 6);
					}
				}
				else if (this.m_21223_() < this.m_21233_())
				{
					// Once tamed, each feeding heals 2 only while health is below the maximum.
					this.m_5634_(2.0F);
				}
				this.m_5496_(SoundEvents.f_11912_, this.m_6121_(), this.m_6100_());
			}
			return InteractionResult.SUCCESS;
		}
		return superResult;
	}
	
	@Override
	public Item getSaddleItem()
	{
		return Items.f_42450_;
	}
	
	@Override
	public Item getTameItem()
	{
		return SkiesItems.bug_guts;
	}
	
	@Override
	public boolean useTraditionalTravel()
	{
		return true;
	}
	
	@Override
	public int getMaxInventorySlots()
	{
		return 1;
	}

	/**
	 * Sets no motion itself: each update defers to onMove, then sets the operation to WAIT unless
	 * frog.m_21691_() is true.
	 */
	class MoveHelperController extends MoveControl
	{

		private final CrogreEntity frog;

		public MoveHelperController(CrogreEntity frogIn)
		{
			super(frogIn);
			this.frog = frogIn;
		}

		@Override
		public void m_8126_()
		{
			// The horizontal distance from f_24974_ to (f_24975_, f_24977_) is passed to onMove as
			// distanceIn.
			double dx = this.f_24975_ - this.f_24974_.m_20185_();
			double dz = this.f_24977_ - this.f_24974_.m_20189_();
			double distSq = dx * dx + dz * dz;
			this.frog.onMove(this, (double) Mth.m_14116_((float) distSq));

			if (!this.frog.m_21691_())
			{
				this.f_24981_ = MoveControl.Operation.WAIT;
			}
		}

		public MoveControl.Operation getAction()
		{
			return this.f_24981_;
		}
	}
}
