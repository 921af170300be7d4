/*
 * A shovel whose maximum durability and attack speed are worked out per stack by ToolUtils, not
 * fixed by the item. getMaxDamage passes the tier with the stack, and getAttributeModifiers passes
 * the stored base speed with the stack, on every call. Hits from horizonite-tagged shovels set the
 * target alight before the inherited hit handling runs. The durability bar's colour, visibility
 * and width all go through the falsite helpers.
 */
package com.zalrovia.blue_skies.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.items.util.ICustomHandleItem;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Shovel with durability and attack speed from ToolUtils per stack, plus falsite bar display.
 */
public class SkyShovelItem extends ShovelItem implements IFalsiteItem, ICustomHandleItem
{
	/**
	 * The raw attack speed from the constructor. It is kept because the inherited modifier map is
	 * never used and the map is rebuilt for each stack.
	 */
	private final float attackSpeed;

	public SkyShovelItem(Tier tier, float attackDamageIn, float attackSpeedIn, Item.Properties builder)
	{
		super(tier, attackDamageIn, attackSpeedIn, builder);
		this.attackSpeed = attackSpeedIn;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> lore, TooltipFlag flagIn)
	{
		// Matched by instance, like the other tools, while the fire effect below goes by item tag.
		if (this == SkiesItems.horizonite_shovel)
		{
			// Only the horizonite shovel gets the smelting ability line; other shovels add nothing
			// to the tooltip.
			lore.add(new TextComponent(StringUtil.getAbilityText("gui.blue_skies.item.ability.smelt")));
		}
	}

	@Override
	public int getMaxDamage(ItemStack stack)
	{
		// The stack is passed as well as the tier, so the limit is worked out per stack.
		return ToolUtils.getMaxDurability(this.m_43314_(), stack);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		if (SkiesItemTags.HORIZONITE_TOOLS.m_8110_(stack.m_41720_()))
		{
			// Three seconds of fire, then the inherited hit handling still runs for every hit.
			target.m_20254_(3);
		}

		return super.m_7579_(stack, target, attacker);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack)
	{
		// Rebuilt per call so the handle's attack speed applies. Only the main hand gets modifiers.
		Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();

		if (equipmentSlot == EquipmentSlot.MAINHAND)
		{
			// Attack damage does not go through ToolUtils, so only the speed differs between
			// stacks.
			multimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double) this.m_41008_(), AttributeModifier.Operation.ADDITION));
			// ToolUtils.getAttackSpeed receives the stored base speed and the stack, and its
			// result is added unchanged.
			multimap.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", ToolUtils.getAttackSpeed(this.attackSpeed, stack), AttributeModifier.Operation.ADDITION));
		}

		return multimap;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack m_7968_()
	{
		ItemStack stack = super.m_7968_();
		// The default stack records the vanilla stick as its handle.
		stack.m_41784_().m_128359_("Stick", Items.f_42398_.getRegistryName().toString());
		return stack;
	}

	@Override
	public int m_142159_(ItemStack stack)
	{
		// Each bar method hands vanilla's own value to the matching falsite helper, which returns
		// what is drawn. Visibility and width below work the same way.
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
