/*
 * Defines a melee monster made of ice. Its synced ICE_TYPE is rolled at spawn, saved under
 * "IceType", and chooses between two loot tables. On death it hands off to releaseSpirit, which
 * spawns a FrostSpiritEntity at the body's middle. releaseSpirit is static and takes any Monster,
 * so CrynocerousEntity reuses it.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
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

/**
 * A frost spirit inside a body of ice, of plain ice (type 0) or packed ice (type 1). The type picks
 * its texture and loot table, and the spirit is set free when the body is destroyed.
 */
public class ArmoredFrostSpiritEntity extends SkiesMonsterEntity
{
	/**
	 * Registered against this class and read by getIceType. Only the value 1 changes behaviour
	 * here; any other value uses the default loot table.
	 */
	private static final EntityDataAccessor<Integer> ICE_TYPE = SynchedEntityData.m_135353_(ArmoredFrostSpiritEntity.class, EntityDataSerializers.f_135028_);

	public ArmoredFrostSpiritEntity(EntityType<? extends ArmoredFrostSpiritEntity> type, Level world)
	{
		super(type, world);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Sets three attribute values on the Monster base builder. CrynocerousEntity builds the
		// same way, with larger values and a fourth attribute.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22279_, 0.23D).m_22268_(Attributes.f_22281_, 4.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Every body starts at 0; m_6518_ and the "IceType" load may overwrite it.
		this.f_19804_.m_135372_(ICE_TYPE, 0);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		// One in four is made of packed ice.
		this.setIceType(worldIn.m_5822_().nextInt(4) == 0 ? 1 : 0);
		// The ice type is set before delegating, and the super call's result is returned
		// unchanged.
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
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		// Restores what m_7380_ writes under "IceType", so a reloaded body keeps its kind of ice.
		this.setIceType(compound.m_128451_("IceType"));
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128405_("IceType", this.getIceType());
	}

	/**
	 * For example, if m_135815_ of the registry name gives "armored_frost_spirit", a type 1 body
	 * uses locate("entities/armored_frost_spirit_packed"). Every other type uses the m_20677_ of
	 * its EntityType.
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
		// The spirit is released only after the super death handling has run.
		releaseSpirit(this);
	}

	/**
	 * Frees the frost spirit held in an ice body that has just died, server side only.
	 */
	public static void releaseSpirit(Monster body)
	{
		if (body.f_19853_.f_46443_)
			return;

		// m_20615_ may return null; in that case the body leaves no spirit and no sound is played.
		FrostSpiritEntity spirit = SkiesEntityTypes.FROST_SPIRIT.m_20615_(body.f_19853_);

		if (spirit != null)
		{
			// The spirit is placed at the body's m_20186_ plus half its m_20206_, with m_146908_
			// and 0 as the last two values. For a body at 64 with m_20206_ of 2.0, the spirit
			// appears at 65.
			spirit.m_7678_(body.m_20185_(), body.m_20186_() + body.m_20206_() / 2.0D, body.m_20189_(), body.m_146908_(), 0.0F);
			body.f_19853_.m_7967_(spirit);
			// Played only after m_7967_ has added the spirit, at the spirit's own coordinates.
			body.f_19853_.m_6263_(null, spirit.m_20185_(), spirit.m_20186_(), spirit.m_20189_(), SkiesSounds.ENTITY_FROST_SPIRIT_FREE, SoundSource.HOSTILE, 1.0F, 1.0F);
		}
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_ARMORED_FROST_SPIRIT_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_ARMORED_FROST_SPIRIT_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_ARMORED_FROST_SPIRIT_DEATH;
	}
}
