/*
 * A stationary barrier summoned by a caster that only takes damage from sky axes. Its rotation is
 * zeroed at creation and on every tick, and a synced flag chooses whether its thin
 * three-block-high box runs along X or Z. Damage from a living attacker is accepted only when that
 * attacker holds a SkyAxeItem in the main hand; otherwise it is refused and a player attacker is
 * shown a message. Hits and death broadcast event 4, which plays a break sound on the client,
 * together with starlit log particles on the server. The caster UUID is saved and resolved again
 * on the server, and roots count as allies when their caster does.
 */
package com.zalrovia.blue_skies.entities.hostile.boss.summons.ent;

import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.passive.SnowOwlEntity;
import com.zalrovia.blue_skies.items.tools.SkyAxeItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntWallEntity extends LivingEntity
{
	protected static final EntityDataAccessor<Boolean> FACING_Z = SynchedEntityData.m_135353_(EntWallEntity.class, EntityDataSerializers.f_135035_);
	private LivingEntity caster;
	private UUID casterUuid;
	public int translateAmount = 0;

	public EntWallEntity(EntityType<? extends EntWallEntity> typeIn, Level worldIn)
	{
		super(typeIn, worldIn);
	}

	public EntWallEntity(Level worldIn, double x, double y, double z, LivingEntity casterIn)
	{
		this(SkiesEntityTypes.ENT_WALL, worldIn);
		this.setCaster(casterIn);
		this.m_146926_(0.0F);
		this.m_146922_(0.0F);
		// Rotation, head and previous-rotation values are all zeroed so the wall neither turns nor
		// interpolates from another angle.
		this.f_20885_ = 0.0F;
		this.f_19859_ = 0.0F;
		this.f_19860_ = 0.0F;
		this.f_20885_ = 0.0F;
		// The half-block offset centres the wall on the given block coordinates.
		this.m_6034_(x + 0.5F, y, z + 0.5F);
		// A Starlit Crusher caster scales the base max health with extra players, e.g. 2 extra
		// players give 30 + 2 × 10 = 50.
		if (casterIn != null && casterIn instanceof StarlitCrusherEntity)
			this.m_21051_(Attributes.f_22276_).m_22100_(30.0F + ((StarlitCrusherEntity) casterIn).getExtraPlayers() * 10.0F);
	}

	@Override
	public void m_6478_(MoverType typeIn, Vec3 pos)
	{
		super.m_6478_(typeIn, Vec3.f_82478_);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(FACING_Z, false);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Defaults are 30 max health and 100 for a second attribute, built on the standard mob
		// attributes.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0F).m_22268_(Attributes.f_22278_, 100.0F);
	}

	public void setCaster(@Nullable LivingEntity livingIn)
	{
		this.caster = livingIn;
		this.casterUuid = livingIn == null ? null : livingIn.m_142081_();
	}

	@Nullable
	public LivingEntity getCaster()
	{
		// Only a ServerLevel can resolve the saved UUID; on the client the stored reference is
		// returned as is.
		if (this.caster == null && this.casterUuid != null && this.f_19853_ instanceof ServerLevel)
		{
			Entity entity = ((ServerLevel) this.f_19853_).m_8791_(this.casterUuid);
			if (entity instanceof LivingEntity)
				this.caster = (LivingEntity) entity;
		}

		return this.caster;
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		this.setFacingZ(compound.m_128471_("IsFacingZ"));

		// The UUID is optional; without it the wall has no caster after loading.
		if (compound.m_128403_("OwnerUUID"))
			this.casterUuid = compound.m_128342_("OwnerUUID");
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128379_("IsFacingZ", this.isFacingZ());

		if (this.casterUuid != null)
			compound.m_128362_("OwnerUUID", this.casterUuid);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		// Re-zeroed after the parent tick so any rotation applied during that tick is undone.
		this.m_146926_(0.0F);
		this.m_146922_(0.0F);
		this.f_20885_ = 0.0F;
		this.f_19859_ = 0.0F;
		this.f_19860_ = 0.0F;
		this.f_20885_ = 0.0F;
	}

	@Override
	public void m_6667_(DamageSource cause)
	{
		super.m_6667_(cause);
		if (!this.f_19853_.f_46443_)
		{
			// The wall is removed at once with reason KILLED, and the kill sound is played here
			// because the death sound method returns null.
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_5496_(SoundEvents.f_12601_, this.m_6121_(), super.m_6100_());

			if (this.f_19853_ instanceof ServerLevel)
				for (int i = 0; i < 6; i++)
				{
					this.f_19853_.m_7605_(this, (byte) 4);
					((ServerLevel) this.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, SkiesBlocks.starlit_log.m_49966_()), this.m_20185_(), this.m_20186_() + this.m_20206_() / 1.5D, this.m_20189_(), 20, (this.m_142469_().m_82362_()) / 4.0D, (this.m_142469_().m_82376_()) / 4.0D, (this.m_142469_().m_82385_()) / 4.0D, 0.05D);
				}
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// One built-in damage source always reaches the default handling, bypassing the axe check.
		if (source == DamageSource.f_19317_)
			return super.m_6469_(source, amount);

		if (source.m_7640_() instanceof LivingEntity)
		{
			// Only the attacker's main-hand item is checked.
			ItemStack stack = ((LivingEntity) source.m_7640_()).m_21205_();
			if (stack.m_41720_() instanceof SkyAxeItem)
			{
				this.playDamageEffect();
				return super.m_6469_(source, amount);
			}
			else if (source.m_7640_() instanceof Player)
			{
				((Player) source.m_7640_()).m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.invalid_ent_weapon"), true);
			}
		}

		// Damage from anything that is not a living attacker with a sky axe is refused.
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn)
	{
		// Snow owls are never pushed by the wall.
		if (!(entityIn instanceof SnowOwlEntity))
			super.m_7324_(entityIn);
	}

	@Override
	public boolean m_7307_(Entity entityIn)
	{
		if (entityIn instanceof EntRootEntity)
			return this.m_7307_(((EntRootEntity) entityIn).getCaster());

		if (entityIn.m_6095_().m_20609_(SkiesEntityTags.NATURE_ALLIES))
			return this.m_5647_() == null && entityIn.m_5647_() == null;

		// Otherwise the default team check decides, and the wall never counts itself as an ally.
		return super.m_7307_(entityIn) && entityIn != null && entityIn != this;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7822_(byte id)
	{
		if (id == 4)
		{
			// Event 4 plays the break sound locally unless the wall is silent; other events go to
			// the default handler.
			if (!this.m_20067_())
				this.f_19853_.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12630_, this.m_5720_(), this.m_6121_(), 0.8F, false);
		}
		else
		{
			super.m_7822_(id);
		}
	}

	public void playDamageEffect()
	{
		if (this.f_19853_ instanceof ServerLevel)
			for (int i = 0; i < 4; i++)
			{
				this.f_19853_.m_7605_(this, (byte) 4);
				((ServerLevel) this.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, SkiesBlocks.starlit_log.m_49966_()), this.m_20185_(), this.m_20186_() + this.m_20206_() / 1.5D, this.m_20189_(), 20, (this.m_142469_().m_82362_()) / 4.0D, (this.m_142469_().m_82376_()) / 4.0D, (this.m_142469_().m_82385_()) / 4.0D, 0.05D);
			}
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		// No hurt sound; hits are signalled through playDamageEffect instead.
		return null;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return null;
	}

	@Override
	protected float m_6121_()
	{
		// The louder volume is used for the kill sound and the event 4 sound.
		return 2.0F;
	}

	@Override
	public boolean m_5829_()
	{
		return true;
	}

	// Thin wall box, oriented along the X or Z axis depending on the facing
	@Override
	public AABB m_142469_()
	{
		// Facing X gives a box 0.5 wide on X and 3 on Z, e.g. at (10.5, 64, 10.5) it spans X
		// 10.25–10.75 and Z 9–12, from Y 64 to 67.
		boolean isx = !this.isFacingZ();
		float x = isx ? 0.25F : 1.5F;
		float z = isx ? 1.5F : 0.25F;
		AABB boundingBox = new AABB(this.m_20185_() - x, this.m_20186_(), this.m_20189_() - z, this.m_20185_() + x, this.m_20186_() + 3.0D, this.m_20189_() + z);
		return boundingBox;
	}

	@Override
	public boolean m_6087_()
	{
		return true;
	}

	public boolean isFacingZ()
	{
		return this.f_19804_.m_135370_(FACING_Z);
	}

	public void setFacingZ(boolean facingz)
	{
		this.f_19804_.m_135381_(FACING_Z, facingz);
	}

	@Override
	public Iterable<ItemStack> m_6168_()
	{
		// Reports four empty armour slots; setting an equipment slot is ignored, so the wall never
		// holds items.
		return NonNullList.m_122780_(4, ItemStack.f_41583_);
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slotIn)
	{
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8061_(EquipmentSlot slotIn, ItemStack stack)
	{
	}

	@Override
	public HumanoidArm m_5737_()
	{
		return HumanoidArm.RIGHT;
	}

	/**
	 * Falls never cause damage.
	 */
	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		return false;
	}

	/**
	 * Knockback and pushes are ignored, matching the zero motion enforced in m_6478_.
	 */
	@Override
	public void m_147240_(double strength, double x, double z)
	{
	}

	@Override
	public void m_5997_(double x, double y, double z)
	{
	}
}
