/*
 * A tameable, rideable reindeer mount that carries a synced festive status alongside the mount
 * state from its superclass. The status is rolled at 40% when the reindeer spawns, or when a save
 * lacks it, and is kept in NBT. Breeding during Christmas from two festive parents marks the child
 * with status 2. Taming runs only after the superclass declines the interaction. Falls shorter
 * than 5 blocks cause no damage.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.entities.util.base.SkiesMountEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

public class ReindeerEntity extends SkiesMountEntity
{
	/**
	 * Chance, from 0 to 1, that a newly spawned or unsaved reindeer gets festive status 1.
	 */
	private static final float NATURAL_FESTIVE_CHANCE = 0.4F;
	/**
	 * Synced integer holding the 0/1/2 festive status documented on getFestiveStatus.
	 */
	private static final EntityDataAccessor<Integer> FESTIVE_STATUS = SynchedEntityData.m_135353_(ReindeerEntity.class, EntityDataSerializers.f_135028_);

	public ReindeerEntity(EntityType<? extends ReindeerEntity> type, Level world)
	{
		// The registered REINDEER type goes to the superclass whatever type argument is given.
		super(SkiesEntityTypes.REINDEER, world);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new PanicGoal(this, 2.0D));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.25D, Ingredient.m_43929_(this.getTameItem()), false));
		this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.25D));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Maximum health 16 and movement speed 0.15.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.15000000596046448D);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData group, CompoundTag nbt)
	{
		// Rolled before the superclass spawn setup runs: nextFloat() below 0.4 gives 1, otherwise
		// 0.
		this.setFestiveStatus(this.f_19796_.nextFloat() < NATURAL_FESTIVE_CHANCE ? 1 : 0);
		return super.m_6518_(level, difficulty, reason, group, nbt);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_REINDEER_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_REINDEER_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_REINDEER_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(SoundEvents.f_12035_, 0.15F, 1.0F);
	}

	@Override
	public int m_8100_()
	{
		// Ticks between idle sounds.
		return 460;
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	public boolean m_6898_(ItemStack stack)
	{
		// Untamed reindeer reject every item as food, so only tamed pairs can breed; tempting
		// still uses the tame item.
		return this.isTamed() ? stack.m_41720_() == this.getTameItem() : false;
	}

	@Override
	public ReindeerEntity createChild(AgeableMob ageable)
	{
		// A fresh reindeer starts with status 0 until the Christmas check below upgrades it.
		ReindeerEntity child = new ReindeerEntity(SkiesEntityTypes.REINDEER, this.f_19853_);

		if (BlueSkiesConfig.COMMON.isChristmas())
			if (this.getFestiveStatus() > 0 && ((ReindeerEntity) ageable).getFestiveStatus() > 0)
				child.setFestiveStatus(2);

		return child;
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		// A baby's eyes sit at its full height; an adult's eyes sit at 1.5.
		return this.m_6162_() ? this.m_20206_() : 1.5F;
	}

	@Override
	public double m_6048_()
	{
		// Rider height offset: 0.3 for a baby, 1.0 for an adult.
		return this.m_6162_() ? 0.3D : 1.0D;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		ItemStack itemstack = player.m_21120_(hand);
		// The superclass gets the first chance at the click; taming runs only if its result does
		// not consume the action.
		InteractionResult type = super.m_6071_(player, hand);

		if (!type.m_19077_() && itemstack.m_41720_() == this.getTameItem() && !this.isTamed())
		{
			if (!player.m_7500_())
				itemstack.m_41774_(1);

			if (!this.f_19853_.f_46443_)
			{
				// A 1 in 3 chance (nextInt(3) == 0), blocked if the Forge tame event cancels it;
				// entity events 7 and 6 mark success and failure.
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

			// The eating sound plays on the client on every attempt, whether the taming roll
			// succeeds or fails.
			if (player.f_19853_.f_46443_)
				player.f_19853_.m_5594_(player, player.m_142538_(), SoundEvents.f_11976_, SoundSource.AMBIENT, 1F, 1F);

			return InteractionResult.SUCCESS;
		}

		return type;
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		// The first 5 blocks of a fall are ignored: a 7-block fall is passed on as 2, and 5 or
		// fewer returns false with no damage.
		return distance > 5.0F ? super.m_142535_(distance - 5.0F, damageMultiplier, source) : false;
	}

	@Override
	public Item getSaddleItem()
	{
		// Saddled with the vanilla saddle item.
		return Items.f_42450_;
	}

	@Override
	public Item getTameItem()
	{
		return SkiesItems.pine_fruit;
	}

	@Override
	public int getMaxInventorySlots()
	{
		return 1;
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(FESTIVE_STATUS, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128405_("FestiveStatus", this.getFestiveStatus());
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		// A missing key re-rolls the 40% natural chance, so older saves still get a status; a
		// stored value is kept as it is.
		this.setFestiveStatus(!compound.m_128441_("FestiveStatus") ? this.f_19796_.nextFloat() < NATURAL_FESTIVE_CHANCE ? 1 : 0 : compound.m_128451_("FestiveStatus"));
	}

	/**
	 * 0 is not festive, 1 is naturally festive, 2 is bred at Christmas from two festive parents
	 */
	public int getFestiveStatus()
	{
		return this.f_19804_.m_135370_(FESTIVE_STATUS);
	}

	public void setFestiveStatus(int flag)
	{
		this.f_19804_.m_135381_(FESTIVE_STATUS, flag);
	}
}
