// Stand-in for Minecraft's net.minecraft.advancements.critereon.EnchantmentPredicate: an enchantment and a level range a stack must have it at, read from JSON.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentPredicate
{
	@Nullable
	final Enchantment enchantment;
	final MinMaxBounds.Ints level;

	public EnchantmentPredicate(@Nullable Enchantment enchantment, MinMaxBounds.Ints level)
	{
		this.enchantment = enchantment;
		this.level = level;
	}

	public boolean matches(ItemStack stack)
	{
		int level = EnchantmentHelper.m_44843_(this.enchantment, stack);
		return level > 0 && (this.level.min == null || this.level.min <= level) && (this.level.max == null || level <= this.level.max);
	}

	public static EnchantmentPredicate fromJson(JsonObject json)
	{
		// Here "levels" must be an object with min and max, while the game also accepts a plain
		// number for one exact level.
		JsonObject levels = json.has("levels") ? json.getAsJsonObject("levels") : new JsonObject();
		return new EnchantmentPredicate(json.has("enchantment") ? ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(json.get("enchantment").getAsString())) : null, new MinMaxBounds.Ints(levels.has("min") ? levels.get("min").getAsInt() : null, levels.has("max") ? levels.get("max").getAsInt() : null));
	}
}
