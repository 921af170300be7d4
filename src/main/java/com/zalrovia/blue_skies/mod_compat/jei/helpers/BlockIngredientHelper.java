package com.zalrovia.blue_skies.mod_compat.jei.helpers;

import javax.annotation.Nullable;

import mezz.jei.api.ingredients.IIngredientHelper;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Names block state ingredients by their block, since only default states are registered.
 */
public class BlockIngredientHelper implements IIngredientHelper<BlockState>
{
	@Override
	public String getDisplayName(BlockState ingredient)
	{
		return new TranslatableComponent(ingredient.m_60734_().m_7705_()).getString();
	}

	@Override
	public String getUniqueId(BlockState ingredient)
	{
		// Every state of one block gets the same id, "blockstate:" plus the registry name, so JEI
		// treats all of them as one ingredient.
		return "blockstate:" + ingredient.m_60734_().getRegistryName();
	}

	@Override
	public String getModId(BlockState ingredient)
	{
		return ingredient.m_60734_().getRegistryName().m_135827_();
	}

	@Override
	public String getResourceId(BlockState ingredient)
	{
		return ingredient.m_60734_().getRegistryName().m_135815_();
	}

	/**
	 * Block states never change, so the same one is handed back.
	 */
	@Override
	public BlockState copyIngredient(BlockState ingredient)
	{
		return ingredient;
	}

	@Override
	public String getErrorInfo(@Nullable BlockState ingredient)
	{
		// A missing registry name prints as "null" through String.valueOf instead of throwing
		// here.
		return ingredient == null ? "null" : String.valueOf(ingredient.m_60734_().getRegistryName());
	}
}
