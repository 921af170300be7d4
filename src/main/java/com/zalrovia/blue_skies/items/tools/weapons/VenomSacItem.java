/*
 * Defines a venom sac that is held like a bow and, if held for at least 20 ticks, spits a
 * VenomSpitEntity along the player's view on release. The server side costs one durability on the
 * stack in the player's current use hand. fireSpit turns pitch and yaw into a direction, tilts
 * only its vertical part by an extra arc and adds the shooter's own motion.
 */
package com.zalrovia.blue_skies.items.tools.weapons;

import com.zalrovia.blue_skies.entities.projectile.VenomSpitEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class VenomSacItem extends Item
{
	/**
	 * Minimum charge in ticks needed to spit, compared against 72000 minus timeLeft.
	 */
	public static final int MAX_USE_TIME = 20;

	public VenomSacItem(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack)
	{
		return UseAnim.BOW;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		player.m_6672_(hand);
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	@Override
	public void m_5551_(ItemStack stack, Level world, LivingEntity entity, int timeLeft)
	{
		int i = this.m_8105_(stack) - timeLeft;

		if (entity instanceof Player && i >= MAX_USE_TIME)
		{
			Player player = (Player) entity;
			ItemStack heldStack = player.m_21120_(player.m_7655_());

			// Plays on both sides; the pitch is 1.5 plus (nextFloat - nextFloat) * 0.1, so it
			// stays strictly between 1.4 and 1.6.
			world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SkiesSounds.ENTITY_PLAYER_SPIT, SoundSource.NEUTRAL, 0.5F, (world.f_46441_.nextFloat() - world.f_46441_.nextFloat()) * 0.1F + 1.5F);

			if (!world.f_46443_)
			{
				heldStack.m_41622_(1, player, (e) -> e.m_21190_(player.m_7655_()));

				VenomSpitEntity spitEntity = new VenomSpitEntity(world, player, false);

				// Spawned at the player's x and z, with y raised by player.m_20192_().
				spitEntity.m_6034_(player.m_20185_(), player.m_20186_() + (double) player.m_20192_(), player.m_20189_());

				this.fireSpit(spitEntity, player, player.m_146909_(), player.m_146908_(), 2.0F, 1.5F, 1.0F);

				world.m_7967_(spitEntity);
			}
			player.m_36246_(Stats.f_12982_.m_12902_(this));
		}
	}

	public void fireSpit(VenomSpitEntity spit, Entity player, float pitch, float yaw, float arc, float velocity, float inaccuracy)
	{
		// Angles are converted from degrees to radians; with pitch 0 and yaw 0 this gives x = 0
		// and z = 1.
		float x = -Mth.m_14031_(yaw * ((float) Math.PI / 180F)) * Mth.m_14089_(pitch * ((float) Math.PI / 180F));
		// Only the vertical part adds the arc to pitch; pitch 0 with arc 2 gives y = -sin(2°),
		// about -0.035.
		float y = -Mth.m_14031_((pitch + arc) * ((float) Math.PI / 180F));
		float z = Mth.m_14089_(yaw * ((float) Math.PI / 180F)) * Mth.m_14089_(pitch * ((float) Math.PI / 180F));
		spit.m_6686_(x, y, z, velocity, inaccuracy);
		Vec3 motion = player.m_20184_();
		// The shooter's motion is inherited, except vertical motion is dropped when
		// player.m_20096_() is true.
		spit.m_20256_(spit.m_20184_().m_82520_(motion.f_82479_, player.m_20096_() ? 0.0D : motion.f_82480_, motion.f_82481_));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> lore, TooltipFlag flagIn)
	{
		lore.add(new TextComponent(StringUtil.getAbilityText("gui.blue_skies.item.ability.venom_sac")));
	}
}
