/*
 * Defines a water creature that keeps a color byte and a from-bucket flag in synchronized entity
 * data. It swims by random goals through the nested move controller, which adds buoyancy and
 * vertical steering, and each tick it eases a separate pitch/yaw pair used alongside its body
 * rotation. Living entities that touch it receive a 60-tick effect on the server. Using the
 * ventium water bucket on it uses one up, hands back a drifter bucket carrying its name and color,
 * and removes the entity. Its color comes from the spawn tag or from the nested enum's random
 * roll, and is saved and loaded under "Color".
 */
package com.zalrovia.blue_skies.entities.passive.fish;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.entities.util.interfaces.IVentiumCatchable;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class JellyDrifterEntity extends WaterAnimal implements IVentiumCatchable
{
	/**
	 * Both values live in synchronized entity data so client and server read the same color and
	 * bucket flag; m_8097_ must register their defaults before any get or set.
	 */
	private static final EntityDataAccessor<Byte> COLOR = SynchedEntityData.<Byte>m_135353_(JellyDrifterEntity.class, EntityDataSerializers.f_135027_);
	private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.<Boolean>m_135353_(JellyDrifterEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Previous values are copied at the start of every m_8107_ call, so each current/previous pair
	 * spans exactly one tick.
	 */
	public float jellyPitch;
	public float prevJellyPitch;
	public float jellyYaw;
	public float prevJellyYaw;

	public JellyDrifterEntity(EntityType<? extends JellyDrifterEntity> type, Level world)
	{
		super(type, world);
		// Swaps in the nested controller, so path-following gets its upward drift and vertical
		// steering.
		this.f_21342_ = new MoveHelperController(this);
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// Adds one goal on top of the inherited ones: random swimming at priority 4, speed 1.0,
		// interval 80.
		this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 80));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 6.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Defaults are color 0, which Colors.byId maps to SNOW, and not from a bucket; spawn setup
		// or loading overwrites the color later.
		this.f_19804_.m_135372_(COLOR, (byte) 0);
		this.f_19804_.m_135372_(FROM_BUCKET, false);
	}

	public boolean m_8023_()
	{
		return this.isFromBucket();
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer)
	{
		// Removal is allowed only when it did not come from a bucket and m_8077_ is false, the
		// same check that decides whether setBucketData copies a name.
		return !this.isFromBucket() && !this.m_8077_();
	}

	@Override
	public void m_8107_()
	{
		super.m_8107_();
		this.prevJellyPitch = this.jellyPitch;
		this.prevJellyYaw = this.jellyYaw;
		// In water, body yaw moves 10% of the way toward the heading of the velocity each tick;
		// for example, from 0 toward a target of -90 it becomes -9.
		if (this.m_20072_())
		{
			Vec3 vector = this.m_20184_();
			double speed = vector.m_165924_();
			this.f_20883_ += (-((float) Mth.m_14136_(vector.f_82479_, vector.f_82481_)) * (180F / (float) Math.PI) - this.f_20883_) * 0.1F;
			this.m_146922_(this.f_20883_);
			// Grows by 3π/4 (about 2.36) every tick in water, with no wrapping.
			this.jellyYaw = (float) (jellyYaw + (Math.PI * 3D / 4D));
			// Pitch eases 10% toward -atan2(speed, vertical velocity) in degrees; rising straight
			// up gives a target of 0 and sinking straight down gives -180. Out of water it snaps
			// to 0 instead.
			this.jellyPitch += (-((float) Mth.m_14136_(speed, vector.f_82480_)) * (180F / (float) Math.PI) - this.jellyPitch) * 0.1F;
		}
		else
			this.jellyPitch = 0;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag)
	{
		spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		// A Color entry in the spawn tag (type check 99) wins; otherwise the color is rolled.
		if (dataTag != null && dataTag.m_128425_("Color", 99))
			this.setColor(dataTag.m_128445_("Color"));
		else
			this.setColor(Colors.getRandom(this.f_19796_).getId());
		return spawnDataIn;
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		// Saving and loading use the same two keys, and renaming one side breaks the round trip.
		// Missing keys load back as 0 and false.
		compound.m_128344_("Color", this.getColor());
		compound.m_128379_("FromBucket", this.isFromBucket());
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		// The byte is stored without a range check; only Colors.byId maps out-of-range ids back to
		// 0.
		this.setColor(compound.m_128445_("Color"));
		this.setFromVentiumBucket(compound.m_128471_("FromBucket"));
	}

	public void setColor(byte color)
	{
		this.f_19804_.m_135381_(COLOR, color);
	}

	public byte getColor()
	{
		return this.f_19804_.m_135370_(COLOR);
	}

	public boolean isFromBucket()
	{
		return this.f_19804_.m_135370_(FROM_BUCKET);
	}

	@Override
	public void setFromVentiumBucket(boolean fromBucket)
	{
		this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
	}

	protected PathNavigation m_6037_(Level worldIn)
	{
		return new WaterBoundPathNavigation(this, worldIn);
	}

	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_JELLY_DRIFTER_IDLE;
	}

	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_JELLY_DRIFTER_HURT;
	}

	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_JELLY_DRIFTER_DEATH;
	}

	protected float m_6121_()
	{
		return 0.7F;
	}

	@Override
	public ItemStack getVentiumBucket()
	{
		// Returns a new stack on every call; m_6071_ fills it in through setBucketData.
		return new ItemStack(SkiesItems.ventium_drifter_bucket);
	}

	@Override
	protected void m_7324_(Entity entityIn)
	{
		super.m_7324_(entityIn);

		// Poisons living things that bump into it, except other drifters, creative players and invulnerable entities
		if (entityIn instanceof LivingEntity && !(entityIn instanceof JellyDrifterEntity) && !((LivingEntity) entityIn).m_21023_(MobEffects.f_19614_) && !entityIn.m_20147_())
		{
			// Creative players are skipped only after the living-entity checks pass. Targets that
			// already have the effect are skipped too, so repeated contact does not refresh it.
			if (entityIn instanceof Player && ((Player) entityIn).m_7500_())
				return;
			// The effect and sound are applied only on the server side (f_46443_ false).
			if (!this.f_19853_.f_46443_)
			{
				((LivingEntity) entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60));
				this.m_5496_(SkiesSounds.ENTITY_JELLY_DRIFTER_POISON, 1.0F, this.m_6100_());
			}
		}
	}

	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		ItemStack waterBucket = player.m_21120_(hand);
		// Acts only when the held item is the ventium water bucket and m_6084_ holds; anything
		// else goes to the inherited handler.
		if (waterBucket.m_41720_() == SkiesItems.ventium_water_bucket && this.m_6084_())
		{
			this.m_5496_(SoundEvents.f_11782_, 1.0F, 1.0F);
			// The stack shrinks before the emptiness check. A lone bucket is replaced in hand,
			// while a larger stack keeps the rest and the new bucket goes to the inventory or is
			// dropped if it does not fit.
			waterBucket.m_41774_(1);
			ItemStack bucket = this.getVentiumBucket();
			this.setBucketData(bucket);
			// The ServerPlayer cast is reached only on the server side.
			if (!this.f_19853_.f_46443_)
				CriteriaTriggers.f_10576_.m_38772_((ServerPlayer) player, bucket);

			if (waterBucket.m_41619_())
				player.m_21008_(hand, bucket);
			else if (!player.m_150109_().m_36054_(bucket))
				player.m_36176_(bucket, false);

			// The entity is removed only after the bucket has been handed over, and SUCCESS stops
			// the inherited handler from running.
			this.m_146870_();
			return InteractionResult.SUCCESS;
		}
		return super.m_6071_(player, hand);
	}

	protected void setBucketData(ItemStack bucket)
	{
		if (this.m_8077_())
			bucket.m_41714_(this.m_7770_());
		CompoundTag compoundTag = bucket.m_41784_();
		// Uses the same "Color" key that m_6518_ reads from its data tag.
		compoundTag.m_128344_("Color", this.getColor());
	}

	public static boolean spawnConditions(EntityType<? extends JellyDrifterEntity> type, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn)
	{
		// Spawning requires that both the block at pos and the block above it are Blocks.f_49990_.
		return worldIn.m_8055_(pos).m_60734_() == Blocks.f_49990_ && worldIn.m_8055_(pos.m_7494_()).m_60734_() == Blocks.f_49990_;
	}

	/**
	 * Adds a constant upward drift while in the tagged fluid, and while a path is active it turns
	 * toward the target, eases speed and adds vertical velocity toward the target's height.
	 */
	static class MoveHelperController extends MoveControl
	{
		private final JellyDrifterEntity jellyfish;

		MoveHelperController(JellyDrifterEntity fish)
		{
			super(fish);
			this.jellyfish = fish;
		}

		@Override
		public void m_8126_()
		{
			if (this.jellyfish.m_19941_(FluidTags.f_13131_))
				this.jellyfish.m_20256_(this.jellyfish.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));

			if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.jellyfish.m_21573_().m_26571_())
			{
				double dx = this.f_24975_ - this.jellyfish.m_20185_();
				double dy = this.f_24976_ - this.jellyfish.m_20186_();
				double dz = this.f_24977_ - this.jellyfish.m_20189_();
				double dist = Mth.m_14116_((float) (dx * dx + dy * dy + dz * dz));
				// Normalizes the height difference; for a target 3 up and 4 across, dist is 5 and
				// dy becomes 0.6.
				dy = dy / dist;
				float targetYaw = (float) (Mth.m_14136_(dz, dx) * (double) (180F / (float) Math.PI)) - 90.0F;
				// Turns at most 90 degrees per tick toward the target yaw, and body yaw is then
				// matched to it.
				this.jellyfish.m_146922_(this.m_24991_(this.jellyfish.m_146908_(), targetYaw, 90.0F));
				this.jellyfish.f_20883_ = this.jellyfish.m_146908_();
				float speed = (float) (this.f_24978_ * this.jellyfish.m_21051_(Attributes.f_22279_).m_22135_());
				// Speed moves 12.5% of the way toward attribute speed times f_24978_; from 0
				// toward 0.8 it becomes 0.1.
				this.jellyfish.m_7910_(Mth.m_14179_(0.125F, this.jellyfish.m_6113_(), speed));
				// Vertical push is speed × dy × 0.1; for speed 0.1 and dy 0.6 that adds 0.006.
				this.jellyfish.m_20256_(this.jellyfish.m_20184_().m_82520_(0.0D, this.jellyfish.m_6113_() * dy * 0.1D, 0.0D));
			}
			else
				jellyfish.m_7910_(0.0F);
		}
	}

	/**
	 * Each color's id is its ordinal, and that id is the byte saved in entity data and tags.
	 */
	public enum Colors
	{
		SNOW, ICY, ROSE, TEAL, AMBER, CRIMSON;

		/**
		 * For example, TEAL resolves through BlueSkies.locate to
		 * textures/entity/jelly_drifter/jelly_drifter_teal.png.
		 */
		private final ResourceLocation texture = BlueSkies.locate(String.format("textures/entity/jelly_drifter/jelly_drifter_%s.png", StringUtil.toLower(this.name())));

		public byte getId()
		{
			// Reordering the constants changes which color a saved byte refers to.
			return (byte) this.ordinal();
		}

		public ResourceLocation getTexture()
		{
			return this.texture;
		}

		// Crimson only comes from the rare roll; the regular pick excludes the last entry
		public static Colors getRandom(Random rand)
		{
			// CRIMSON has a 0.2% chance; otherwise nextInt(5) picks SNOW through AMBER evenly,
			// about 19.96% each.
			return rand.nextFloat() < 0.002F ? CRIMSON : values()[rand.nextInt(Colors.values().length - 1)];
		}

		public static Colors byId(int id)
		{
			// Ids outside the range fall back to SNOW; for example, -1 and 6 both give SNOW.
			if (id < 0 || id >= values().length)
				id = 0;
			return values()[id];
		}
	}
}
