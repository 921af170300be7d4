/*
 * Spawn egg that only works when the player's m_7500_() is true. Both the use-on-block override
 * (m_6225_) and the use override (m_7203_) return a failure otherwise, and defer to
 * ForgeSpawnEggItem when it holds. The tooltip is StringUtil.BOSS_EGG alone, because the super
 * tooltip method is not called.
 */
package com.zalrovia.blue_skies.items;

import com.zalrovia.blue_skies.util.StringUtil;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class BossSpawnEggItem extends ForgeSpawnEggItem
{
	public BossSpawnEggItem(Supplier<EntityType<? extends Mob>> pDefaultType, int pBackgroundColor, int pHighlightColor, Properties pProperties)
	{
		super(pDefaultType, pBackgroundColor, pHighlightColor, pProperties);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> lore, TooltipFlag flagIn)
	{
		lore.add(StringUtil.BOSS_EGG);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext pContext)
	{
		// When the context player's m_7500_() is false, the base spawning logic never runs.
		if (!pContext.m_43723_().m_7500_())
		{
			return InteractionResult.FAIL;
		}
		else
		{
			return super.m_6225_(pContext);
		}
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand)
	{
		if (!pPlayer.m_7500_())
		{
			// Returns the held stack unchanged inside an m_19100_ holder, so nothing is consumed.
			return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pHand));
		}
		else
		{
			return super.m_7203_(pLevel, pPlayer, pHand);
		}
	}
}
