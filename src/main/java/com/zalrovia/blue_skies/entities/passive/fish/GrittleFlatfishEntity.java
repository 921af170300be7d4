/*
 * A fish that attacks the nearest player until one hit lands, then flees until no player is within
 * 15 blocks, and then repeats. The two flags safeDistance and landedHit link the goals: m_7327_
 * sets both flags, the overridden goals check them, and m_8119_ resets them.
 */
package com.zalrovia.blue_skies.entities.passive.fish;

import com.zalrovia.blue_skies.entities.util.base.SkyFishEntity;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GrittleFlatfishEntity extends SkyFishEntity
{
	/**
	 * When false, the avoid-player goal may run; it is set false on a hit and back to true only
	 * when no player is near.
	 */
	protected boolean safeDistance = true;
	/**
	 * When true, the melee goal stops and m_8119_ applies a push each tick; it is always set and
	 * cleared together with safeDistance.
	 */
	protected boolean landedHit = false;

	public GrittleFlatfishEntity(EntityType<? extends GrittleFlatfishEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	@Override
	protected void m_8099_()
	{
		// Fleeing is allowed only after a hit, and with 1.8 as both speed values.
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<Player>(this, Player.class, 20F, 1.8D, 1.8D)
		{
			@Override
			public boolean m_8036_()
			{
				return !safeDistance && super.m_8036_();
			}

			@Override
			public boolean m_8045_()
			{
				return !safeDistance && super.m_8045_();
			}
		});

		// The attack starts or continues only until the first hit, after which the fish switches
		// to fleeing.
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.7F, true)
		{
			@Override
			public boolean m_8036_()
			{
				return !landedHit && super.m_8036_();
			}

			@Override
			public boolean m_8045_()
			{
				return !landedHit && super.m_8045_();
			}
		});

		this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1, 40));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22266_(Attributes.f_22281_).m_22268_(Attributes.f_22276_, 8).m_22268_(Attributes.f_22277_, 5);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// The search radius of 15 decides when the fish feels safe again; it is unrelated to the
		// 20 block avoid range.
		Player player = this.f_19853_.m_45924_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, true);

		// If no player is within 15 blocks after a hit, both flags are reset so the melee goal can
		// run again.
		if (!this.safeDistance && player == null)
		{
			this.safeDistance = true;
			this.landedHit = false;
		}
		else if (this.landedHit)
		{
			// While landedHit is set, each tick calls m_19920_ with 0.1 and the vector (0, 0,
			// 0.3).
			this.m_19920_(0.1F, new Vec3(0.0, 0.0D, 0.3D));
		}

	}
	
	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The flags are set before the parent attack runs, so they change even if that call
		// returns false.
		this.safeDistance = false;
		this.landedHit = true;
		
		return super.m_7327_(entityIn);
	}

	@Override
	public ItemStack getVentiumBucket()
	{
		return new ItemStack(SkiesItems.ventium_grittle_flatfish_bucket);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SoundEvents.f_11758_;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SoundEvents.f_11759_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SoundEvents.f_11761_;
	}

	@Override
	protected SoundEvent m_5699_()
	{
		return SoundEvents.f_11760_;
	}

}
