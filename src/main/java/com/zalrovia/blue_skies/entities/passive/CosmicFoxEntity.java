/*
 * Implements a tameable animal that a player tames by feeding it crescent_fruit. The interaction
 * handler has three paths: a side that only reports a result when f_46443_ is set, food healing
 * and sit toggling once tamed, and a one-in-three taming roll otherwise. When m_21827_ holds, the
 * entity's own horizontal movement is suppressed. m_7105_ switches maximum health between 6 and 20
 * as taming status changes.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class CosmicFoxEntity extends TamableAnimal
{
	public Block spawnableBlock = SkiesBlocks.lunar_grass_block;

	public CosmicFoxEntity(EntityType<? extends CosmicFoxEntity> type, Level world)
	{
		super(type, world);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
		// Priority numbers, not the order of these calls, decide precedence, so panic (1) outranks
		// sitting (2).
		this.f_21345_.m_25352_(1, new PanicGoal(this, 2.0D));
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.25D, Ingredient.m_43929_(new ItemLike[] { SkiesItems.crescent_fruit }), false));
		this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 2.0D, 5.0F, 2.0F, false));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.4D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// The base health of 6 matches the untamed value set in m_7105_.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 6.0D).m_22268_(Attributes.f_22279_, 0.20000000298023224D);
	}

	@Override
	public void m_6478_(MoverType type, Vec3 pos)
	{
		// When m_21827_ holds, self-driven movement keeps only its vertical part, so the entity
		// can still fall but cannot walk.
		if (type == MoverType.SELF)
			if (!this.m_21827_())
				super.m_6478_(type, pos);
			else
				super.m_6478_(type, new Vec3(0.0D, pos.m_7098_(), 0.0D));
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		ItemStack itemstack = player.m_21120_(hand);
		Item item = itemstack.m_41720_();
		if (this.f_19853_.f_46443_)
		{
			// On this path nothing changes. The result is CONSUME for the owner, for any tamed
			// entity, or for crescent_fruit offered to an untamed one.
			boolean flag = this.m_21830_(player) || this.m_21824_() || item == SkiesItems.crescent_fruit && !this.m_21824_();
			return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
		}
		else if (this.m_21824_())
			// Only items with food properties can heal the fox
			if (this.m_6898_(itemstack) && item.m_41473_() != null && this.m_21223_() < this.m_21233_())
			{
				// One item is used unless m_7500_ holds. The heal amount is the food value from
				// m_38744_.
				if (!player.m_7500_())
					itemstack.m_41774_(1);
				this.m_5634_((float) item.m_41473_().m_38744_());
				return InteractionResult.SUCCESS;
			}
			else
			{
				InteractionResult actionresulttype = super.m_6071_(player, hand);
				// If the parent did not m_19077_, or m_6162_ holds, the owner toggles m_21839_.
				// Jumping, navigation and the target are also cleared so the entity stops where it
				// is.
				if ((!actionresulttype.m_19077_() || this.m_6162_()) && this.m_21830_(player))
				{
					this.m_21839_(!this.m_21827_());
					this.f_20899_ = false;
					this.f_21344_.m_26573_();
					this.m_6710_((LivingEntity) null);
					return InteractionResult.SUCCESS;
				}
				else
					return actionresulttype;
			}
		else if (item == SkiesItems.crescent_fruit)
		{
			// The fruit is used up whether or not taming succeeds.
			if (!player.m_7500_())
				itemstack.m_41774_(1);
			// nextInt(3) == 0 gives a one-in-three chance, and a Forge tame event that is
			// cancelled also counts as failure. On success the entity gets the player as owner,
			// full health, no path or target, and m_21839_ set, then event byte 7 is sent. On
			// failure byte 6 is sent.
			if (this.f_19796_.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player))
			{
				this.m_21828_(player);
				this.m_21153_(this.m_21233_());
				this.f_21344_.m_26573_();
				this.m_6710_((LivingEntity) null);
				this.m_21839_(true);
				this.f_19853_.m_7605_(this, (byte) 7);
			}
			else
				this.f_19853_.m_7605_(this, (byte) 6);
			return InteractionResult.SUCCESS;
		}
		else
			return super.m_6071_(player, hand);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SoundEvents.f_11944_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SoundEvents.f_11948_;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SoundEvents.f_11946_;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob ageable)
	{
		return (AgeableMob) SkiesEntityTypes.COSMIC_FOX.m_20615_(this.f_19853_);
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		// When m_6162_ holds it returns m_20206_. Otherwise it returns 0.3 if m_21827_ holds and
		// 0.5 if not.
		return this.m_6162_() ? this.m_20206_() : (this.m_21827_() ? 0.3F : 0.5F);
	}

	@Override
	public boolean m_6898_(ItemStack stack)
	{
		// crescent_fruit counts here only once tamed, which also keeps it out of the healing
		// branch before taming.
		return this.m_21824_() && stack.m_41720_() == SkiesItems.crescent_fruit || super.m_6898_(stack);
	}

	@Override
	public void m_7105_(boolean tamed)
	{
		super.m_7105_(tamed);
		// Example: taming at 6 health makes the maximum 20 while health stays 6. Untaming at 15
		// drops the maximum to 6, and health follows it down.
		this.m_21051_(Attributes.f_22276_).m_22100_(tamed ? 20.0D : 6.0D);
		// Current health is kept, clamped to the new maximum.
		this.m_21153_(this.m_21223_());
	}
}
