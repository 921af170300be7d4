/*
 * Defines a throwable spear item whose durability and attack speed are derived from its stick item
 * through ToolUtils. Using the spear starts a long hold with the SPEAR animation. On release after
 * at least 10 ticks, the server damages the stack and spawns a SpearEntity carrying the stack's
 * piercing level. It then plays a throw sound and removes the stack from the inventory unless
 * player.m_7500_() holds. The durability bar's colour, visibility and width go through the
 * IFalsiteItem helpers, with the inherited values as fallbacks.
 */
package com.zalrovia.blue_skies.items.tools.weapons;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.zalrovia.blue_skies.entities.projectile.SpearEntity;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.ArrowPiercingEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.TridentLoyaltyEnchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SpearItem extends Item implements Vanishable, IFalsiteItem
{
	/**
	 * Supplies the stick item on demand; getMaxDamage and m_7167_ both read it through getStick
	 * each time they run.
	 */
	private final Supplier<Item> stick;

	public SpearItem(Item.Properties builder, Supplier<Item> stick)
	{
		super(builder);
		this.stick = stick;
	}

	public Item getStick()
	{
		return this.stick.get();
	}

	@Override
	public boolean m_6777_(BlockState state, Level world, BlockPos pos, Player player)
	{
		// Returns the negation of player.m_7500_(), so the result flips with that player flag
		// alone and ignores the block and position.
		return !player.m_7500_();
	}

	@Override
	public boolean isFalsiteCompatible(ItemStack stack)
	{
		return true;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack)
	{
		return UseAnim.SPEAR;
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		// A use length of 72000 ticks means the hold ends on release, not on a timer; m_5551_
		// subtracts timeLeft from this value to get the charge time.
		return 72000;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack stack)
	{
		return super.m_5812_(stack);
	}

	@Override
	public void m_5551_(ItemStack stack, Level world, LivingEntity entityLiving, int timeLeft)
	{
		if (entityLiving instanceof Player)
		{
			Player player = (Player) entityLiving;
			// Charge ticks held; for example, releasing with timeLeft 71995 gives i = 5, too short
			// to throw, while 71990 gives exactly 10.
			int i = this.m_8105_(stack) - timeLeft;

			if (i >= 10)
			{
				if (!world.f_46443_)
				{
					// Durability is taken before the entity is built, and the break callback
					// passes the hand the entity is using.
					stack.m_41622_(1, player, (p) -> p.m_21190_(entityLiving.m_7655_()));
					SpearEntity spearEntity = new SpearEntity(world, player, stack);
					// A level of zero leaves the entity's default untouched; any positive level is
					// narrowed to a byte.
					int piercingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44961_, stack);

					if (piercingLevel > 0)
						spearEntity.m_36767_((byte) piercingLevel);

					spearEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1F);
					// When player.m_7500_() holds, pickup is limited to CREATIVE_ONLY; otherwise
					// the entity keeps its default pickup rule.
					if (player.m_7500_())
						spearEntity.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;

					world.m_7967_(spearEntity);
					// The underwater throw sound is picked when player.m_19941_ is true for
					// FluidTags.f_13131_.
					world.m_6269_(null, spearEntity, player.m_19941_(FluidTags.f_13131_) ? SkiesSounds.ITEM_SPEAR_THROW_UNDERWATER : SkiesSounds.ITEM_SPEAR_THROW, SoundSource.PLAYERS, 1.0F, 1.0F);

					if (!player.m_7500_())
						player.m_150109_().m_36057_(stack);
				}
				// The statistic is awarded on both client and server, but only when the 10-tick
				// threshold is met.
				player.m_36246_(Stats.f_12982_.m_12902_(this));
			}
		}
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		ItemStack stack = player.m_21120_(hand);

		// A stack with one durability point or less left cannot start charging.
		if (stack.m_41773_() >= stack.m_41776_() - 1)
		{
			return InteractionResultHolder.m_19100_(stack);
		}
		else
		{
			player.m_6672_(hand);
			return InteractionResultHolder.m_19096_(stack);
		}
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		stack.m_41622_(1, attacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	@Override
	public boolean m_6813_(ItemStack stack, Level worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving)
	{
		// Costs 2 durability per broken block, but only when the block's m_60800_ value is not
		// zero.
		if (state.m_60800_(worldIn, pos) != 0.0D)
			stack.m_41622_(2, entityLiving, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	@Override
	public int getMaxDamage(ItemStack stack)
	{
		// ToolUtils adjusts the registered durability by the stick, so two spears with equal
		// properties but different sticks can differ.
		return ToolUtils.getMaxDurability(super.getMaxDamage(stack), this.getStick());
	}

	@SuppressWarnings("deprecation")
	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot)
	{
		// Every slot except MAINHAND gets back this empty map.
		Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();

		if (equipmentSlot == EquipmentSlot.MAINHAND)
		{
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 3.0D, AttributeModifier.Operation.ADDITION));
			// Attack speed starts from a base of -2.9F and is adjusted by the stick through
			// ToolUtils.
			builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", ToolUtils.getAttackSpeed(-2.9F, this.getStick()), AttributeModifier.Operation.ADDITION));

			multimap = builder.build();
		}

		return multimap;
	}

	@Override
	public int m_6473_()
	{
		return 1;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> lore, TooltipFlag flag)
	{
		// Identity comparison: only the registered soulbound spear instance shows the ability
		// line.
		if (this == SkiesItems.soulbound_spear)
			lore.add(new TextComponent(StringUtil.getAbilityText("gui.blue_skies.item.ability.soulbound")));
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
	{
		// Loyalty and piercing are accepted on top of whatever the inherited check allows.
		if (enchantment instanceof TridentLoyaltyEnchantment || enchantment instanceof ArrowPiercingEnchantment)
			return true;
		else
			return super.canApplyAtEnchantingTable(stack, enchantment);
	}

	@Override
	public int m_142159_(ItemStack stack)
	{
		return this.falsiteBarColor(stack, super.m_142159_(stack));
	}

	@Override
	public boolean m_142522_(ItemStack stack)
	{
		return this.falsiteBarVisible(stack, super.m_142522_(stack));
	}

	@Override
	public int m_142158_(ItemStack stack)
	{
		return this.falsiteBarWidth(stack, super.m_142158_(stack));
	}
}
