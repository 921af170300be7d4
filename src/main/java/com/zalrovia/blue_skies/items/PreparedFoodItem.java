/*
 * Implements a multi-bite food whose stats live in the stack's tag; each method deserializes a
 * PreparedFood through FoodPrepUtils and reads hunger, saturation, effects, ingredients and uses
 * from it. Using the item starts eating only if the player check allows it. Finishing a bite feeds
 * the player, applies the effects and counts down uses, removing one item when they run out. The
 * bar methods show remaining uses as a fraction of the maximum, and the tooltip lists ingredients
 * plus, in development, the full stats.
 */
package com.zalrovia.blue_skies.items;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.items.util.FoodPrepUtils;
import com.zalrovia.blue_skies.items.util.PreparedFood;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PreparedFoodItem extends Item
{

	public PreparedFoodItem(Properties properties)
	{
		super(properties);
	}

	@Override
	public UseAnim m_6164_(ItemStack stack)
	{
		return UseAnim.EAT;
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		ItemStack heldItem = player.m_21120_(hand);
		// The tag is read again on every use, so the stats always match what is stored on this
		// particular stack.
		PreparedFood prepItem = FoodPrepUtils.deserialize(heldItem.m_41783_());

		// The flag passed to the player check is true when one bite restores at most 2 hunger; if
		// the check fails, the use fails and the stack is returned unchanged.
		if (player.m_36391_(prepItem.getHungerPerBite() <= 2))
		{
			player.m_6672_(hand);
			return InteractionResultHolder.m_19096_(heldItem);
		}
		return InteractionResultHolder.m_19100_(heldItem);
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity)
	{
		PreparedFood prepItem = FoodPrepUtils.deserialize(stack.m_41783_());

		if (entity instanceof Player)
		{
			Player player = (Player) entity;

			// Hunger and saturation come from the per-bite values, not the totals, so each bite
			// gives only its share.
			player.m_36324_().m_38707_(prepItem.getHungerPerBite(), prepItem.getSaturation());
			player.m_36246_(Stats.f_12982_.m_12902_(stack.m_41720_()));

			// The pitch varies randomly between 0.9 and 1.0.
			world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12321_, SoundSource.PLAYERS, 0.5F, world.f_46441_.nextFloat() * 0.1F + 0.9F);

			if (player instanceof ServerPlayer)
				CriteriaTriggers.f_10592_.m_23682_((ServerPlayer) player, stack);
		}

		// This sound and the effects below apply to any living entity, not only players; the pitch
		// is 1.0 plus the difference of two random floats times 0.4, so it ranges from 0.6 to 1.4.
		world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_7866_(stack), SoundSource.NEUTRAL, 1.0F, 1.0F + (world.f_46441_.nextFloat() - world.f_46441_.nextFloat()) * 0.4F);
		prepItem.getEffects().forEach(entity::m_7292_);

		CompoundTag tag = stack.m_41784_();

		// Uses are consumed unless the entity is a player whose abilities flag f_35937_ is set.
		// Example: a stack at 1 use drops to 0 after the bite and one item is removed; a stack at
		// 3 drops to 2, and 2 is written under "Uses".
		if (!(entity instanceof Player) || !((Player) entity).m_150110_().f_35937_)
		{
			prepItem.use();
			if (prepItem.getUses() <= 0)
				stack.m_41774_(1);
				else
					tag.m_128405_("Uses", prepItem.getUses());
		}
		
		// Runs for every entity after the use count is handled, whether or not a use was consumed.
		FoodPrepUtils.causeInstability(prepItem, entity);
		
		return stack;
	}

	@Override
	public boolean m_41472_()
	{
		return false;
	}

	@Override
	public boolean m_142522_(ItemStack stack)
	{
		// The bar is visible once at least one use has gone from the maximum.
		return FoodPrepUtils.getUses(stack) < FoodPrepUtils.getMaxUses(stack);
	}

	@Override
	public int m_142158_(ItemStack stack)
	{
		// The expression reduces to uses / maxUses; scaled by 13 and truncated, 3 of 4 uses gives
		// 9.75, so 9.
		double durability = 1.0 - ((double) FoodPrepUtils.getMaxUses(stack) - (double) FoodPrepUtils.getUses(stack)) / (double) FoodPrepUtils.getMaxUses(stack);
		return (int) (durability * 13);
	}

	@Override
	public int m_142159_(ItemStack stack)
	{
		// Clamped at zero so the first argument is never negative; 4 of 4 uses passes 1/3, 0 uses
		// passes 0, and the other two arguments are fixed at 1.
		float p = Math.max(0.0F, (float) FoodPrepUtils.getUses(stack) / (float) FoodPrepUtils.getMaxUses(stack));
		return Mth.m_14169_(p / 3.0f, 1.0f, 1.0f);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag)
	{
		PreparedFood prepItem = FoodPrepUtils.deserialize(stack.m_41783_());

		// Each ingredient becomes a gray line made of a dash followed by its m_41786_ name.
		prepItem.getIngredients().forEach(i -> tooltip.add(new TextComponent("- ").m_7220_(i.m_41786_()).m_130940_(ChatFormatting.GRAY)));

		// The developer block appears only when BlueSkies.IDE is set and Screen.m_96638_() returns
		// true while the tooltip is built.
		if (BlueSkies.IDE && Screen.m_96638_())
		{
			tooltip.add(new TextComponent(""));

			tooltip.add(new TextComponent("Developer Info").m_130940_(ChatFormatting.UNDERLINE));

			tooltip.add(new TextComponent("Uses: " + prepItem.getUses() + "/" + prepItem.getMaxUses()).m_130940_(ChatFormatting.GRAY));
			tooltip.add(new TextComponent("Hunger: " + prepItem.getHungerPerBite()).m_130940_(ChatFormatting.GRAY));
			tooltip.add(new TextComponent("Total Hunger: " + prepItem.getTotalHunger()).m_130940_(ChatFormatting.GRAY));
			tooltip.add(new TextComponent("Saturation: " + prepItem.getSaturation()).m_130940_(ChatFormatting.GRAY));

			if (prepItem.getEffects().size() > 0)
			{
				tooltip.add(new TextComponent("Effects:").m_130940_(ChatFormatting.GRAY));
				prepItem.getEffects().forEach(i ->
				{
					// The duration in ticks is divided by 20 to get seconds, then split into
					// minutes and seconds without zero padding, so 1300 ticks is 65 seconds and
					// prints 1:5; the amplifier is shown plus one, so 0 prints x1.
					tooltip.add(new TextComponent("- ").m_130946_(String.format("%s x%d %d:%d", i.m_19544_().m_19482_().getString(), i.m_19564_() + 1, (int) (i.m_19557_() / 20.0f) / 60, (int) (i.m_19557_() / 20.0f) % 60)).m_130940_(ChatFormatting.GRAY));
				});
			}
		}
	}
}
