/*
 * A non-breeding animal that wanders, looks around, and flicks its tongue. The branch that runs
 * when f_46443_ is false toggles a flag on a 60-tick cycle and sends byte 4 or 5 through m_7605_.
 * The client-only m_7822_ turns those bytes back into the same flag. The other branch moves a 0–6
 * value toward open or closed, which getToungeAnimationScale hands to callers as a 0–1 scale.
 */
package com.zalrovia.blue_skies.entities.passive;

import com.zalrovia.blue_skies.entities.util.base.SkiesAnimalEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SlivEntity extends SkiesAnimalEntity
{
	/**
	 * Kept in the range 0 to 6; the previous value allows interpolation within a tick.
	 */
	private float prevToungeAnim, toungeAnim;
	/**
	 * Set on one side by the tick cycle and on the other by events 4 and 5.
	 */
	private boolean playToungeAnim;

	public SlivEntity(EntityType<? extends SlivEntity> type, Level levelIn)
	{
		super(type, levelIn);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22279_, 0.20000000298023224D);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		if (this.f_19853_.f_46443_)
		{
			this.prevToungeAnim = this.toungeAnim;

			if (this.playToungeAnim)
			{
				// The step equals the full range, so the value jumps from 0 to 6 in one tick;
				// smoothness comes only from interpolating with the previous value.
				this.toungeAnim = Mth.m_14036_(this.toungeAnim + 6.0F, 0.0F, 6.0F);
			}
			else
				this.toungeAnim = Mth.m_14036_(this.toungeAnim - 6.0F, 0.0F, 6.0F);
		}

		if (!this.f_19853_.f_46443_)
		{
			// Flick the tongue twice every 60 ticks
			if (this.f_19797_ % 60 == 0 || this.f_19797_ % 60 == 4)
			{
				this.playToungeAnim = true;
				// Event bytes 4 and 5 must match the cases in m_7822_.
				this.f_19853_.m_7605_(this, (byte) 4);
			}

			if (this.f_19797_ % 60 == 2 || this.f_19797_ % 60 == 6)
			{
				this.playToungeAnim = false;
				this.f_19853_.m_7605_(this, (byte) 5);
			}

		}
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		// No step sound
	}

	@OnlyIn(Dist.CLIENT)
	public float getToungeAnimationScale(float pctIn)
	{
		// For example, pctIn 0.5 between previous 0 and current 6 gives 3 / 6 = 0.5.
		return Mth.m_14179_(pctIn, this.prevToungeAnim, this.toungeAnim) / 6.0F;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		switch (id)
		{
			case 4:
				this.playToungeAnim = true;
				break;
			case 5:
				this.playToungeAnim = false;
				break;
			// Other ids go to super so the parent class still handles its own entity events.
			default:
				super.m_7822_(id);
				break;
		}
	}

	@Override
	public AgeableMob createChild(AgeableMob ageable)
	{
		// No offspring is produced, and no breeding goal is added in m_8099_.
		return null;
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_SLIV_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_SLIV_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_SLIV_DEATH;
	}
}
