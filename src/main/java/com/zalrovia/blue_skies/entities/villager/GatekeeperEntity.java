/*
 * A merchant with a single trade, tied to a home once one is given. Each server AI step reapplies
 * an 8-block restriction around homePos whenever the mob has none, and MoveTowardsRestrictionGoal
 * pulls him back inside it. homePos is saved under "HomePos", so the restriction holds after a
 * reload too. A right-click opens the trade screen on the server, where the offer list holds one
 * emerald trade. Breeding yields nothing, he is never removed for distance, and no trade level bar
 * is shown.
 */
package com.zalrovia.blue_skies.entities.villager;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

/**
 * Keeper of the way to the sky dimensions, living in his house in the Overworld. He sells the
 * Zeal Lighter, for the emerald cost set in the config, and stays close to his home.
 */
public class GatekeeperEntity extends AbstractVillager
{
	/**
	 * Set by the house when it spawns him; null for a gatekeeper from anywhere else.
	 */
	@Nullable
	public BlockPos homePos;

	public GatekeeperEntity(EntityType<? extends GatekeeperEntity> type, Level world)
	{
		super(type, world);
	}

	@Override
	protected void m_8099_()
	{
		// Priorities run from staying afloat, through trading and facing the trader, to returning
		// inside his restriction, and only then to strolling and looking around.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new TradeWithPlayerGoal(this));
		this.f_21345_.m_25352_(1, new LookAtTradingPlayerGoal(this));
		this.f_21345_.m_25352_(2, new MoveTowardsRestrictionGoal(this, 0.5D));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.35D));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Base movement speed is 0.5; the goal speeds of 0.5 and 0.35 are multipliers on it.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D);
	}

	@Override
	protected void m_8024_()
	{
		// Keeps him within 8 blocks of his home once the house has given him one.
		if (this.homePos != null && !this.m_21536_())
			this.m_21446_(this.homePos, 8);

		super.m_8024_();
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		// Only a living adult who is not already trading opens the screen; any other case goes to
		// the inherited handling.
		if (this.m_6084_() && !this.m_35306_() && !this.m_6162_())
		{
			// The screen opens on the server alone, and only when there is an offer, yet the click
			// is reported as handled on both sides.
			if (!this.f_19853_.f_46443_ && !this.m_6616_().isEmpty())
			{
				this.m_7189_(player);
				this.m_45302_(player, this.m_5446_(), 1);
			}

			return InteractionResult.m_19078_(this.f_19853_.f_46443_);
		}

		return super.m_6071_(player, hand);
	}

	@Override
	protected void m_7604_()
	{
		// The one offer takes the config's emerald count for one Zeal Lighter, can be used 999
		// times, and gives no experience and no price multiplier.
		this.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42616_, BlueSkiesConfig.COMMON.getZealLighterCost()), new ItemStack(SkiesItems.zeal_lighter), 999, 0, 0.0F));
	}

	/**
	 * Left empty, so a finished trade brings nothing beyond the exchange itself.
	 */
	@Override
	protected void m_8058_(MerchantOffer offer)
	{
	}

	@Override
	public boolean m_7826_()
	{
		return false;
	}

	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel world, AgeableMob mate)
	{
		return null;
	}

	/**
	 * Always false, so he stays however far players are.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer)
	{
		return false;
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);

		// The key is read only when present, so a gatekeeper saved without a home keeps homePos
		// null and gets no restriction.
		if (compound.m_128441_("HomePos"))
			this.homePos = NbtUtils.m_129239_(compound.m_128469_("HomePos"));
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);

		// Written only when set; a null home leaves the key out.
		if (this.homePos != null)
			compound.m_128365_("HomePos", NbtUtils.m_129224_(this.homePos));
	}

	@Override
	protected SoundEvent m_7515_()
	{
		// While a player trades with him, the ambient sound switches to the trade sound.
		return this.m_35306_() ? SkiesSounds.ENTITY_GATEKEEPER_TRADE : SkiesSounds.ENTITY_GATEKEEPER_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_GATEKEEPER_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_GATEKEEPER_DEATH;
	}

	@Override
	public SoundEvent m_7596_()
	{
		return SkiesSounds.ENTITY_GATEKEEPER_YES;
	}

	@Override
	protected SoundEvent m_6068_(boolean getsOffer)
	{
		// Yes when the shown offer can be taken, no otherwise.
		return getsOffer ? SkiesSounds.ENTITY_GATEKEEPER_YES : SkiesSounds.ENTITY_GATEKEEPER_NO;
	}
}
