/*
 * Drives a monster whose shell state lives in three synched values (OPEN, TIMES_HIT_SINCE_OPEN,
 * HAS_PEARL) that the server changes and clients read. On the server, m_8119_ closes the shell
 * when m_45930_ finds something within range 8 and opens it otherwise. m_6469_ counts hits so that
 * a third hit holds the shell open for 80 ticks before it snaps shut, and every close from open in
 * m_8119_ calls hurtSurroundingMobs. setOpen is the only writer of OPEN after setup; it adds
 * SHELL_ARMOR_BONUS_MODIFIER on closing and removes it on opening. On clients, m_8119_ eases
 * openAnim toward the synched state for getOpenAnimationScale and emits particles, and an open
 * shell with its pearl gives it up on interaction or otherwise drops it in m_5907_.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SeclamEntity extends SkiesMonsterEntity 
{
	private static final UUID SHELL_ARMOR_BONUS_ID = UUID.fromString("bdf8660c-ccee-43fd-bbf2-40e7d4ddbea2");
	/**
	 * The fixed UUID lets setOpen find, add and remove the same modifier; its 20 is added flat to
	 * attribute f_22284_, so with the base 6 from registerAttributes a closed shell has 26.
	 */
	private static final AttributeModifier SHELL_ARMOR_BONUS_MODIFIER = new AttributeModifier(SHELL_ARMOR_BONUS_ID, "Shell armor bonus", 20.0D, AttributeModifier.Operation.ADDITION);

	/**
	 * These three values get their starting values in m_8097_ (open, zero hits, with pearl) and
	 * are written by the server; clients read them to animate and to decide interaction results.
	 */
	private static final EntityDataAccessor<Boolean> OPEN = SynchedEntityData.m_135353_(SeclamEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Byte> TIMES_HIT_SINCE_OPEN = SynchedEntityData.m_135353_(SeclamEntity.class, EntityDataSerializers.f_135027_);
	private static final EntityDataAccessor<Boolean> HAS_PEARL = SynchedEntityData.m_135353_(SeclamEntity.class, EntityDataSerializers.f_135035_);
	private float prevOpenAnim;
	/**
	 * Client animation progress, clamped to 0..6; prevOpenAnim holds the previous tick's value so
	 * getOpenAnimationScale can interpolate between ticks.
	 */
	private float openAnim;
	/**
	 * Server-side countdown in ticks, set to 80 by the third counted hit and decremented in
	 * m_8119_; while it is above 0, neither the player check nor the forced close can shut the
	 * shell.
	 */
	public int timeSinceOpened;

	public SeclamEntity(EntityType<? extends SeclamEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22279_, 0D).m_22268_(Attributes.f_22284_, 6.0D).m_22268_(Attributes.f_22278_, 0.9F).m_22268_(Attributes.f_22281_, 8.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(OPEN, true);
		this.f_19804_.m_135372_(TIMES_HIT_SINCE_OPEN, (byte) 0);
		this.f_19804_.m_135372_(HAS_PEARL, true);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		// Heightmap lookup at the entity's truncated x and z, giving the floor y used if the
		// natural-spawn move below applies.
		int height = worldIn.m_6924_(Heightmap.Types.OCEAN_FLOOR, (int) this.m_20185_(), (int) this.m_20189_());
		BlockPos newPos = new BlockPos(this.m_20185_(), height, this.m_20189_());

		// Natural spawns resting on the water surface are moved to the ocean floor
		if (reason == MobSpawnType.NATURAL)
		{
			if (worldIn.m_46801_(this.m_142538_().m_7495_()) && !worldIn.m_46801_(this.m_142538_()))
			{
				// The new y is the heightmap value when m_45772_ accepts the current bounding box,
				// otherwise five above it; the check uses the box at the old position, not at
				// newPos.
				this.m_6021_(newPos.m_123341_(), worldIn.m_45772_(this.m_142469_()) ? (double) newPos.m_123342_() : (newPos.m_123342_() + 5), newPos.m_123343_());
			}
		}

		return spawnDataIn;
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// Client branch handles animation and particles only; the else branch makes every
		// open/close decision, and its results reach clients through the synched values.
		if (this.f_19853_.f_46443_)
		{
			this.prevOpenAnim = this.openAnim;

			if (this.isOpen())
				this.openAnim = Mth.m_14036_(this.openAnim + (this.getTimesHitSinceOpen() < 3 ? 0.3F : 1.5F), 0, 6F);
			else
				this.openAnim = Mth.m_14036_(this.openAnim - 1.5F, 0F, 6F);

			// Particles appear while an open shell is mid-opening (2 to 4) or, once fully open at
			// 6, on about one tick in ten, and only when m_19941_ holds for tag f_13131_.
			if (this.m_19941_(FluidTags.f_13131_) && (this.isOpen() && (this.openAnim >= 2F && this.openAnim <= 4F) || (this.isOpen() && (this.openAnim >= 6F && this.f_19796_.nextInt(10) == 0))))
			{
				// Ten particles per tick while mid-opening, two per tick when fully open.
				for (int i = 0; i < (this.openAnim >= 6 ? 2 : 10); i++)
				{
					double dx = this.f_19796_.nextGaussian() * 0.02D;
					double dy = this.f_19796_.nextFloat() * 0.5F + this.f_19796_.nextGaussian() * 0.04D;
					double dz = this.f_19796_.nextGaussian() * 0.02D;

					this.f_19853_.m_7106_(ParticleTypes.f_123795_, 0.8F + this.m_20185_() + this.f_19796_.nextFloat() * this.m_20205_() - this.m_20205_(), this.m_20186_() + 0.5F, 0.9F + this.m_20189_() + this.f_19796_.nextFloat() * this.m_20205_() - this.m_20205_(), dx, dy, dz);
				}
			}
		}
		else
		{
			if (this.timeSinceOpened > 0)
				this.timeSinceOpened--;

			// With fewer than 3 hits and the countdown done, a found entity closes the shell,
			// hurting nearby mobs first if it was open; otherwise the shell is set open.
			// setOpen(false) on a closed shell does nothing, so hits taken while closed keep
			// counting.
			if (this.f_19853_.m_45930_(this, 8.0D) != null && getTimesHitSinceOpen() < 3 && this.timeSinceOpened <= 0)
			{
				if (this.isOpen())
				{
					this.hurtSurroundingMobs();
				}

				this.setOpen(false);
			}
			else
			{
				this.setOpen(true);
			}

			// Trace: the third hit sets the count to 3 and the countdown to 80, so for 80 ticks
			// the branch above keeps the shell open; when the countdown reaches 0 this block hurts
			// nearby mobs and closes it, and setOpen(false) resets the count to 0 so the player
			// check takes over next tick.
			if (this.getTimesHitSinceOpen() >= 3 && this.timeSinceOpened <= 0 && this.isOpen())
			{
				this.hurtSurroundingMobs();
				this.setOpen(false);
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// Three hits keep the shell open for a while
		if (this.f_20916_ <= 0 && this.getTimesHitSinceOpen() < 3)
		{
			// Only hits arriving while f_20916_ is at or below 0 are counted, and counting stops
			// at 3, so the 80-tick countdown starts once per cycle; super applies the damage
			// afterwards either way.
			this.setTimesHitSinceOpen((byte) (getTimesHitSinceOpen() + 1));

			if (this.getTimesHitSinceOpen() == 3)
			{
				this.timeSinceOpened = 80;
			}
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		// Both sides return SUCCESS while the pearl is there, but only the server clears HAS_PEARL
		// and spawns the stack, so the pearl is given once; a closed or emptied shell falls
		// through to super.
		if (this.hasPearl() && this.isOpen())
		{
			if (!this.f_19853_.f_46443_)
			{
				this.setHasPearl(false);
				this.m_19983_(new ItemStack(SkiesItems.pearl));
			}

			return InteractionResult.SUCCESS;
		}

		return super.m_6071_(player, hand);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		// These key strings must match the ones m_20258_ reads back.
		compound.m_128379_("Open", this.isOpen());
		compound.m_128344_("TimeHitSinceOpen", this.getTimesHitSinceOpen());
		compound.m_128379_("HasPearl", this.hasPearl());
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		// Goes through setOpen so a saved closed state adds the modifier; the hit count is loaded
		// after it because closing resets the count to 0.
		this.setOpen(compound.m_128471_("Open"));
		this.setTimesHitSinceOpen(compound.m_128445_("TimeHitSinceOpen"));
		this.setHasPearl(compound.m_128471_("HasPearl"));
	}

	public boolean isOpen()
	{
		return this.f_19804_.m_135370_(OPEN);
	}

	public void setOpen(boolean open)
	{
		// Acts only on a change, so the per-tick calls from m_8119_ do not replay the close sound
		// or reset the hit count.
		if (this.isOpen() != open)
		{
			if (open)
			{
				if (this.m_21051_(Attributes.f_22284_).m_22109_(SHELL_ARMOR_BONUS_MODIFIER))
					this.m_21051_(Attributes.f_22284_).m_22130_(SHELL_ARMOR_BONUS_MODIFIER);
			}
			else
			{
				this.m_5496_(SoundEvents.f_11680_, 1.0F, this.m_6100_());
				this.setTimesHitSinceOpen((byte) 0);

				// The contains checks keep at most one copy of the modifier on the attribute.
				if (!this.m_21051_(Attributes.f_22284_).m_22109_(SHELL_ARMOR_BONUS_MODIFIER))
					this.m_21051_(Attributes.f_22284_).m_22125_(SHELL_ARMOR_BONUS_MODIFIER);
			}

			this.f_19804_.m_135381_(OPEN, open);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public float getOpenAnimationScale(float pctIn)
	{
		// Interpolates between the last two tick values by the partial tick and divides by 6 to
		// give 0..1; for example prev 3, current 4.5, pctIn 0.5 gives 3.75 / 6 = 0.625.
		return (Mth.m_14179_(pctIn, this.prevOpenAnim, this.openAnim) / 6F);
	}

	public byte getTimesHitSinceOpen()
	{
		return this.f_19804_.m_135370_(TIMES_HIT_SINCE_OPEN);
	}

	public void setTimesHitSinceOpen(byte times)
	{
		this.f_19804_.m_135381_(TIMES_HIT_SINCE_OPEN, times);
	}

	public boolean hasPearl()
	{
		return this.f_19804_.m_135370_(HAS_PEARL);
	}

	public void setHasPearl(boolean pearl)
	{
		this.f_19804_.m_135381_(HAS_PEARL, pearl);
	}

	private void hurtSurroundingMobs()
	{
		// Collects living entities touching this mob's box grown by 1 on every side; the list
		// always includes this mob, hence the self check below, and each other one receives
		// m_7327_ from it.
		List<LivingEntity> entities = this.f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(1.0D));

		if (!entities.isEmpty())
		{
			entities.forEach(entity -> 
			{
				if (entity != this)
					this.m_7327_(entity);
			});
		}
	}

	public boolean m_6040_()
	{
		return true;
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21644_;
	}

	public boolean m_6063_()
	{
		return false;
	}

	@Override
	protected void m_5907_()
	{
		super.m_5907_();

		// Runs after super's drops; a pearl already taken through m_6071_ cleared HAS_PEARL, so it
		// is not dropped a second time.
		if (this.hasPearl())
			this.m_19998_(SkiesItems.pearl);
	}
}
