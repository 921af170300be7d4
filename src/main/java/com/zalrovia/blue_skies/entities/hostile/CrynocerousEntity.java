/*
 * Defines a heavier ice-bodied melee monster that follows ArmoredFrostSpiritEntity's pattern: a
 * synced ICE_TYPE rolled at spawn and saved under "IceType", a "_packed" loot table for type 1,
 * and releaseSpirit on death. Each attack resets attackTimer to 0 and sends entity event 4, which
 * m_7822_ answers by resetting its own copy. m_8119_ then counts the timer back up to ATTACK_TIME.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A large horned frost spirit body of plain or packed ice, like the armored frost spirit. It rams
 * with its head, which tosses the target, and frees its spirit when destroyed.
 */
public class CrynocerousEntity extends SkiesMonsterEntity
{
	/**
	 * This accessor is separate from ArmoredFrostSpiritEntity's and registered against this class.
	 * As there, only the value 1 selects the packed loot table.
	 */
	private static final EntityDataAccessor<Integer> ICE_TYPE = SynchedEntityData.m_135353_(CrynocerousEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Length of the head swing in ticks. attackTimer counts up to it from 0 at each attack, and
	 * rests there, which the model reads as idle.
	 */
	public static final int ATTACK_TIME = 11;
	/**
	 * Starts at ATTACK_TIME, so a new or reloaded crynocerous shows no swing; m_7380_ does not
	 * save this field.
	 */
	public int attackTimer = ATTACK_TIME;

	public CrynocerousEntity(EntityType<? extends CrynocerousEntity> type, Level world)
	{
		super(type, world);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Attacks at speed 1.2 against the armored spirit's 1.0, and passes true where that class
		// passes false.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Each shared attribute is higher than on the armored frost spirit (50, 0.25 and 7 against
		// 24, 0.23 and 4), and Attributes.f_22278_ is added at 0.6.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 50.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 7.0D).m_22268_(Attributes.f_22278_, 0.6D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(ICE_TYPE, 0);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		// One in four is made of packed ice.
		this.setIceType(worldIn.m_5822_().nextInt(4) == 0 ? 1 : 0);
		return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	public int getIceType()
	{
		return this.f_19804_.m_135370_(ICE_TYPE);
	}

	public void setIceType(int type)
	{
		this.f_19804_.m_135381_(ICE_TYPE, type);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// Worked through: after an attack sets the timer to 0, eleven calls raise it to 11 and
		// later calls leave it there, so the counter never passes ATTACK_TIME.
		if (this.attackTimer < ATTACK_TIME)
			this.attackTimer++;
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The timer is reset before the super attack, so the swing plays whether or not the hit
		// lands.
		this.attackTimer = 0;
		// Event id 4 is the one m_7822_ checks for, which keeps the other side's timer in step
		// with this one.
		this.f_19853_.m_7605_(this, (byte) 4);

		// The push below depends on this result, so a missed attack still resets the timer but
		// moves nothing. On a hit, 0.8 times the x and z parts of m_20252_(1.0F), plus 0.5 in the
		// middle component, are added to the target's m_20184_. With that vector at (1, 0, 0), the
		// target gains (0.8, 0.5, 0).
		boolean hit = super.m_7327_(entityIn);

		// The horns throw the target up and away from the crynocerous.
		if (hit)
			entityIn.m_20256_(entityIn.m_20184_().m_82520_(this.m_20252_(1.0F).f_82479_ * 0.8D, 0.5D, this.m_20252_(1.0F).f_82481_ * 0.8D));

		return hit;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Any other id still reaches the super handler.
		if (id == 4)
			this.attackTimer = 0;
		else
			super.m_7822_(id);
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		// Uses the same "IceType" key and handling as ArmoredFrostSpiritEntity.
		this.setIceType(compound.m_128451_("IceType"));
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128405_("IceType", this.getIceType());
	}

	/**
	 * With a registry path of "crynocerous", a type 1 body would use
	 * locate("entities/crynocerous_packed").
	 */
	@Override
	public ResourceLocation m_7582_()
	{
		// Packed ice bodies drop from the "_packed" table beside the type's own.
		return this.getIceType() == 1 ? BlueSkies.locate("entities/" + this.m_6095_().getRegistryName().m_135815_() + "_packed") : this.m_6095_().m_20677_();
	}

	@Override
	public void m_6667_(DamageSource cause)
	{
		super.m_6667_(cause);
		// Reuses the armored spirit's static release, so a crynocerous also leaves a
		// FrostSpiritEntity at half its own height.
		ArmoredFrostSpiritEntity.releaseSpirit(this);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_CRYNOCEROUS_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_CRYNOCEROUS_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_CRYNOCEROUS_DEATH;
	}
}
