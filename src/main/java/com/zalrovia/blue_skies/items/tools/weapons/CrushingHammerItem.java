package com.zalrovia.blue_skies.items.tools.weapons;

import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The starlit crusher's hammer in a player's hands: charged by holding use, released to slam the
 * ground and throw grounded mobs around the player into the air.
 */
public class CrushingHammerItem extends Item
{
	/**
	 * Matches the "charged" model predicate, which turns on after this many ticks of use.
	 */
	public static final int CHARGE_TIME = 20;

	public CrushingHammerItem(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		// 72000 ticks, one hour. The charge is measured as this minus timeLeft.
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack)
	{
		// The raised-hammer arm pose comes from PlayerRendererHooks, not from the use animation.
		return UseAnim.NONE;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public void m_5551_(ItemStack stack, Level world, LivingEntity entity, int timeLeft)
	{
		// A release before the hammer is charged does nothing.
		if (!(entity instanceof Player) || this.m_8105_(stack) - timeLeft < CHARGE_TIME)
			return;

		Player player = (Player) entity;
		player.m_5496_(SkiesSounds.ENTITY_STARLIT_CRUSHER_HAMMER_SMASH, 1.0F, 1.0F);

		if (!world.f_46443_)
		{
			// Grown by 4 on x and z only, so targets well above or below the player's box are
			// missed.
			AABB hitbox = player.m_142469_().m_82377_(4.0D, 0.0D, 4.0D);

			// As with the crusher's own slam, only grounded targets that can be knocked back are
			// hit, so anything in the air avoids it.
			for (LivingEntity living : world.m_45976_(LivingEntity.class, hitbox))
			{
				if (living != player && living.m_20096_() && !living.m_7307_(player) && living.m_21051_(Attributes.f_22278_).m_22135_() < 1.0D)
				{
					if (living.m_6469_(EntityUtil.DamageSources.causeSlamDamage(player), 6.0F))
					{
						// Keeps the horizontal motion and sets the upward speed to 0.7.
						living.m_20334_(living.m_20184_().m_7096_(), 0.7D, living.m_20184_().m_7094_());

						// A hit player is marked so the new motion reaches that player's client.
						if (living instanceof Player)
							((Player) living).f_19864_ = true;
					}
				}
			}

			// Example: a 0.6-wide player box grows to 8.6, so the block dust spreads 2.15 on x and
			// z.
			if (world instanceof ServerLevel)
			{
				((ServerLevel) world).m_8767_(SkiesParticles.CRUSHER_DUST, player.m_20185_(), player.m_20186_(), player.m_20189_(), 20, 0.0D, 0.0D, 0.0D, 0.05D);
				((ServerLevel) world).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, world.m_8055_(player.m_142538_().m_7495_())), player.m_20185_(), player.m_20186_(), player.m_20189_(), 60, hitbox.m_82362_() / 4.0D, 0.1D, hitbox.m_82385_() / 4.0D, 0.05D);
			}

			// Costs one point per slam, however many mobs were hit.
			stack.m_41622_(1, player, (p) -> p.m_21190_(player.m_7655_()));
		}

		// The cooldown and stat apply on both sides, even when nothing was hit.
		player.m_36335_().m_41524_(this, 40);
		player.m_36246_(Stats.f_12982_.m_12902_(this));
	}
}
