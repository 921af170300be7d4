/*
 * Keeps a teleport target in the item stack's tag and moves the holder there after a held use. The
 * move is limited by distance, dimension, a star emitter point of interest and a cooldown. m_7203_
 * runs the quick checks and starts the hold with m_6672_, and m_5551_ checks again on release and
 * performs the move. m_6883_ counts the cooldown down while the stack is carried. All state lives
 * in the stack's tag under TeleportPosition, TeleportDimension and TeleportCooldown, written by
 * the static setters, and a stack with no tag is refused with the pos-not-set message.
 */
package com.zalrovia.blue_skies.items.tools;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.blocks.construction.StarEmitterBlock;
import com.zalrovia.blue_skies.events.SkiesPlayerEvents;
import com.zalrovia.blue_skies.registries.SkiesPoiTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class AstrolabeItem extends Item implements Vanishable
{
	/**
	 * Block bound shared by m_7203_ and m_5551_ (both inclusive) and isWithinDistance (strict);
	 * distances are cast to int first, so 300.9 counts as 300 and passes the inclusive checks.
	 */
	public static final int MAX_DISTANCE = 300;

	public AstrolabeItem(Item.Properties properties)
	{
		super(properties);
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		// Fixed hold length; m_5551_ subtracts its timeLeft from this value, so it must stay well
		// above the 20 threshold used there.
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
		ItemStack stack = player.m_21120_(hand);

		// Acts only when the stack in the given hand is this item and player.m_7655_() equals that
		// hand; otherwise it returns m_19098_ without starting a hold.
		if (stack.m_41720_() == this && player.m_7655_() == hand)
		{
			// Checks run in the order cooldown, boss fight, stored position, then range, and each
			// failure shows its own action bar message and returns m_19100_.
			if (AstrolabeItem.getTeleportCooldown(stack) > 0)
			{
				player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.astrolabe_cooldown"), true);
				return InteractionResultHolder.m_19100_(stack);
			}

			if (SkiesPlayerEvents.inBossFight(player))
			{
				player.m_5661_(new TranslatableComponent("tile.keystone.leaving_in_fight"), true);
				return InteractionResultHolder.m_19100_(stack);
			}

			BlockPos teleportPos = AstrolabeItem.getTeleportPos(stack);
			if (teleportPos != null)
			{
				Optional<ResourceKey<Level>> teleportDim = AstrolabeItem.getTeleportDimension(stack);

				// Distance here is measured to the raw stored block, while m_5551_ later measures
				// to the adjusted teleport point, so the two results can differ slightly.
				int distance = (int) EntityUtil.getDistanceToPos(player.m_142538_(), teleportPos);

				// A missing stored dimension counts as a match, so only distance limits such
				// stacks; e.g. 250 blocks away passes and 301 fails.
				if (distance <= MAX_DISTANCE && (!teleportDim.isPresent() || teleportDim.get().m_135782_().equals(player.f_19853_.m_46472_().m_135782_())))
				{
					player.m_6672_(hand);
					return InteractionResultHolder.m_19098_(stack);
				}
				else
				{
					player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.astrolabe_too_far"), true);
					return InteractionResultHolder.m_19100_(stack);
				}
			}
			else
			{
				player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.astrolabe_pos_not_set"), true);
				return InteractionResultHolder.m_19100_(stack);
			}
		}
		else
			return InteractionResultHolder.m_19098_(stack);
	}

	@Override
	public void m_5551_(ItemStack stack, Level world, LivingEntity entityIn, int timeLeft)
	{
		// i is 72000 minus timeLeft; e.g. timeLeft 71975 gives 25, which passes the
		// greater-than-20 check, while 71980 gives 20 and nothing happens.
		int i = this.m_8105_(stack) - timeLeft;
		if (entityIn instanceof Player && i > 20)
		{
			Player player = (Player) entityIn;

			BlockPos teleportPos = AstrolabeItem.getTeleportPos(stack);

			// The move and the cooldown only happen when world.f_46443_ is false and a position is
			// stored.
			if (!world.f_46443_ && teleportPos != null)
			{
				try
				{
					// findTeleportPoint looks for a point for this entity type near the stored
					// block; if it finds none, the stored block converted with Vec3.m_82528_ is
					// used.
					Vec3 safeTeleportPos = StarEmitterBlock.findTeleportPoint(entityIn.m_6095_(), world, teleportPos).orElse(Vec3.m_82528_(AstrolabeItem.getTeleportPos(stack)));
					int distance = (int) EntityUtil.getDistanceToPos(player.m_142538_(), new BlockPos(safeTeleportPos));

					// The stored block must still hold a STAR_EMITTER point of interest in the
					// ServerLevel; if not, the hold is ended with m_5810_ and a message.
					if (world instanceof ServerLevel && !((ServerLevel) world).m_8904_().m_27044_(SkiesPoiTypes.STAR_EMITTER, AstrolabeItem.getTeleportPos(stack)))
					{
						player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.astrolabe_no_emitter"), true);
						player.m_5810_();
						return;
					}

					Optional<ResourceKey<Level>> teleportDim = AstrolabeItem.getTeleportDimension(stack);

					// Range and dimension are checked again because the player may have moved or
					// changed dimension during the hold.
					if (distance > MAX_DISTANCE || teleportDim.isPresent() && !teleportDim.get().m_135782_().equals(player.f_19853_.m_46472_().m_135782_()))
					{
						player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.astrolabe_too_far"), true);
						player.m_5810_();
						return;
					}

					// Cooldown and sounds follow only when m_20984_ returns true; the cooldown
					// equals the truncated distance, so a 120-block jump stores 120.
					if (player.m_20984_(safeTeleportPos.m_7096_(), safeTeleportPos.m_7098_(), safeTeleportPos.m_7094_(), true))
					{
						AstrolabeItem.setTeleportCooldown(stack, distance);
						// The sound plays at the destination with a null player and again through
						// the player's own m_5496_.
						world.m_6263_((Player) null, safeTeleportPos.m_7096_(), safeTeleportPos.m_7098_(), safeTeleportPos.m_7094_(), SoundEvents.f_11757_, SoundSource.PLAYERS, 1.0F, 1.0F);
						player.m_5496_(SoundEvents.f_11757_, 1.0F, 1.0F);
					}
				}
				catch (Exception e)
				{
					// Any exception in the attempt is logged here and not rethrown, so release
					// never propagates it.
					BlueSkies.LOGGER.error(e);
				}
			}
		}
	}

	@Override
	public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected)
	{
		if (AstrolabeItem.getTeleportCooldown(stack) > 0)
		{
			// Decrements once each time entity.f_19797_ is a multiple of 20, so a cooldown of 120
			// needs 120 such steps to clear.
			if (entity.f_19797_ % 20 == 0)
			{
				AstrolabeItem.setTeleportCooldown(stack, AstrolabeItem.getTeleportCooldown(stack) - 1);

				Optional<ResourceKey<Level>> teleportDim = AstrolabeItem.getTeleportDimension(stack);

				// The ready sound plays only when the count reaches exactly zero and the stored
				// dimension is present and matches the current world.
				if (AstrolabeItem.getTeleportCooldown(stack) == 0 && teleportDim.isPresent() && teleportDim.get().m_135782_().equals(world.m_46472_().m_135782_()))
					entity.f_19853_.m_6269_((Player) null, entity, SkiesSounds.ITEM_ASTROLABE_READY, SoundSource.PLAYERS, 1.0F, 1.0F);
			}
		}
	}

	public static int getTeleportCooldown(ItemStack stack)
	{
		CompoundTag compoundnbt = stack.m_41783_();
		// A stack without a tag reads as zero cooldown, which m_7203_ treats as ready.
		return compoundnbt == null ? 0 : compoundnbt.m_128451_("TeleportCooldown");
	}

	public static void setTeleportCooldown(ItemStack stack, int cooldownIn)
	{
		CompoundTag compoundnbt = stack.m_41784_();
		// Writes the value unclamped; m_6883_ only decrements while it is above zero.
		compoundnbt.m_128405_("TeleportCooldown", cooldownIn);
	}

	@Nullable
	public static BlockPos getTeleportPos(ItemStack stack)
	{
		CompoundTag compoundnbt = stack.m_41783_();
		// Returns null only when the stack has no tag; m_7203_ and m_5551_ treat null as no
		// target.
		return compoundnbt == null ? null : NbtUtils.m_129239_(compoundnbt.m_128469_("TeleportPosition"));
	}

	public static void setTeleportPos(ItemStack stack, BlockPos pos)
	{
		CompoundTag compoundnbt = stack.m_41784_();
		compoundnbt.m_128365_("TeleportPosition", NbtUtils.m_129224_(pos));
	}

	public static Optional<ResourceKey<Level>> getTeleportDimension(ItemStack stack)
	{
		CompoundTag compoundnbt = stack.m_41783_();
		// Decodes with Level.f_46427_ through NbtOps, and result() turns a parse error into an
		// empty Optional, which callers read as no dimension.
		return compoundnbt == null ? Optional.empty() : Level.f_46427_.parse(NbtOps.f_128958_, compoundnbt.m_128423_("TeleportDimension")).result();
	}

	public static void setTeleportDimension(ItemStack stack, ResourceKey<Level> dimension)
	{
		CompoundTag compoundnbt = stack.m_41784_();
		// If encoding fails nothing is written, so any earlier TeleportDimension entry stays.
		Level.f_46427_.encodeStart(NbtOps.f_128958_, dimension).result().ifPresent((dim) ->
		{
			compoundnbt.m_128365_("TeleportDimension", dim);
		});
	}

	public static boolean isWithinDistance(ItemStack stack, LivingEntity entity, Level world)
	{
		if (entity != null && entity.f_19853_ != null && stack != null)
		{
			BlockPos tpPos = getTeleportPos(stack);
			Optional<ResourceKey<Level>> dimension = getTeleportDimension(stack);

			// Needs both a stored position and a present, matching dimension; unlike m_7203_, the
			// bound is strict, so exactly 300 blocks returns false.
			if (tpPos != null && dimension.isPresent() && dimension.get().m_135782_().equals(entity.f_19853_.m_46472_().m_135782_()))
				return (int) EntityUtil.getDistanceToPos(entity.m_142538_(), tpPos) < MAX_DISTANCE;
		}

		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> lore, TooltipFlag flagIn)
	{
		lore.add(new TranslatableComponent(StringUtil.getAbilityText("gui.blue_skies.item.ability.teleportation")));
		if (AstrolabeItem.getTeleportCooldown(stack) > 0)
			lore.add(new TextComponent(ChatFormatting.YELLOW + "Teleport Cooldown: " + AstrolabeItem.getTeleportCooldown(stack)));
	}
}
