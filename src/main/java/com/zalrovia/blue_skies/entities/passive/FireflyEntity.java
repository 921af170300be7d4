/*
 * A small flying ambient creature that hovers around rather than walking, using flying movement
 * control and flying path navigation. It takes no fall damage, is neither pushed nor pushes
 * others, and makes no hurt sound. It only looks at players and wanders by picking random hover
 * points. Breeding produces no offspring.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.entities.util.base.SkiesAnimalEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FireflyEntity extends SkiesAnimalEntity implements FlyingAnimal
{
	public FireflyEntity(EntityType<? extends FireflyEntity> type, Level worldIn)
	{
		super(type, worldIn);
		// Flying movement control with a turning limit of 20, so the firefly can climb and descend
		// while it steers.
		this.f_21342_ = new FlyingMoveControl(this, 20, true);
	}

	@Override
	protected void m_8099_()
	{
		// Only two goals: looking at nearby players, and the hover wander defined below.
		this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(2, new WanderGoal(this, 1.0D));
	}

	@Override
	protected PathNavigation m_6037_(Level worldIn)
	{
		// The anonymous subclass only delegates the position check to the superclass; the three
		// flags set below configure door and floating behaviour for flight.
		FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, worldIn)
		{
			@Override
			public boolean m_6342_(BlockPos pos)
			{
				return super.m_6342_(pos);
			}
		};
		flyingpathnavigator.m_26440_(false);
		flyingpathnavigator.m_7008_(false);
		flyingpathnavigator.m_26443_(true);
		return flyingpathnavigator;
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		// Returning null means no hurt sound is played; a death sound still plays.
		return null;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_FIREFLY_DEATH;
	}

	@Override
	public boolean m_6094_()
	{
		return false;
	}

	@Override
	public boolean m_142592_()
	{
		// Counts as flying whenever it is off the ground.
		return !this.f_19861_;
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos)
	{
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Maximum health 3, flying speed 0.4 and ground movement speed 0.2.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0D).m_22268_(Attributes.f_22280_, 0.4000000059604645D).m_22268_(Attributes.f_22279_, 0.20000000298023224D);
	}
	
	/**
	 * The empty overrides here and below disable collision pushing in both directions.
	 */
	protected void m_6138_()
	{
	}

	@Override
	protected Entity.MovementEmission m_142319_()
	{
		return MovementEmission.EVENTS;
	}

	@Override
	protected void m_7324_(Entity entityIn)
	{
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		return false;
	}
	
	@Override
	public boolean m_6090_()
	{
		return true;
	}
	
	@Override
	public float m_20236_(Pose poseIn)
	{
		// Eyes sit at half the hitbox height.
		return this.m_20206_() / 2.0F;
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
	}
	
	@Override
	public MobType m_6336_()
	{
		return MobType.f_21642_;
	}
	
	/**
	 * A stroll goal whose target is a hover point instead of a ground position.
	 */
	public static class WanderGoal extends WaterAvoidingRandomStrollGoal
	{
		public WanderGoal(PathfinderMob creature, double speedIn)
		{
			super(creature, speedIn, Float.MAX_VALUE);
		}

		@Override
		protected Vec3 m_7037_()
		{
			// The look direction at partial tick 0 steers the search: a point within radius 8 and
			// vertical range 7, inside a π/2 arc around that direction.
			Vec3 vector3d = this.f_25725_.m_20252_(0.0F);
			return HoverRandomPos.m_148465_(this.f_25725_, 8, 7, vector3d.f_82479_, vector3d.f_82481_, ((float) Math.PI / 2F), 2, 1);
		}
	}

	@Override
	public AgeableMob createChild(AgeableMob ageableIn)
	{
		// No offspring is ever created.
		return null;
	}
}
