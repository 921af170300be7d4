/*
 * Armor that adds a notice to the tooltip of the four shadow pieces. It sends its bar visibility,
 * width and colour through the IFalsiteItem helpers, passing along the value the parent armor
 * class would compute.
 */
package com.zalrovia.blue_skies.items;

import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkyArmorItem extends ArmorItem implements IFalsiteItem
{

	public SkyArmorItem(ArmorMaterial materialIn, EquipmentSlot slot, Properties builder)
	{
		super(materialIn, slot, builder);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> lore, TooltipFlag flagIn)
	{
		// Only the shadow helmet, chestplate, leggings and boots get the StringUtil.UNFINISHED
		// line; other armor adds nothing to the tooltip.
		if (stack.m_41720_() == SkiesItems.shadow_helmet || stack.m_41720_() == SkiesItems.shadow_chestplate || stack.m_41720_() == SkiesItems.shadow_leggings || stack.m_41720_() == SkiesItems.shadow_boots)
		{
			lore.add(StringUtil.UNFINISHED);
		}
	}

	@Override
	public int m_142159_(ItemStack stack)
	{
		// The parent's colour is passed to the helper together with the stack; the two bar methods
		// below follow the same pattern.
		return falsiteBarColor(stack, super.m_142159_(stack));
	}

	@Override
	public boolean m_142522_(ItemStack stack)
	{
		return falsiteBarVisible(stack, super.m_142522_(stack));
	}

	@Override
	public int m_142158_(ItemStack stack)
	{
		return falsiteBarWidth(stack, super.m_142158_(stack));
	}
}
