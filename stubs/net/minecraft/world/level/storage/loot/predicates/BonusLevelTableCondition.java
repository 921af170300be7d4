// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition: passes with a chance picked by the tool's level of an enchantment, read from and written as JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class BonusLevelTableCondition implements LootItemCondition
{
	private final Enchantment enchantment;
	private final float[] values;

	private BonusLevelTableCondition(Enchantment enchantment, float[] values)
	{
		this.enchantment = enchantment;
		this.values = values;
	}

	@Override
	public boolean test(LootContext context)
	{
		ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
		int level = tool == null ? 0 : EnchantmentHelper.m_44843_(this.enchantment, tool);
		return context.m_78933_().nextFloat() < this.values[Math.min(level, this.values.length - 1)];
	}

	public static LootItemCondition.Builder m_81517_(Enchantment enchantment, float... values)
	{
		return () -> new BonusLevelTableCondition(enchantment, values);
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<BonusLevelTableCondition>
	{
		@Override
		public void m_6170_(JsonObject json, BonusLevelTableCondition condition, JsonSerializationContext context)
		{
			json.addProperty("enchantment", condition.enchantment.getRegistryName().toString());
			JsonArray chances = new JsonArray();
			for (float chance : condition.values)
				chances.add(chance);
			json.add("chances", chances);
		}

		@Override
		public BonusLevelTableCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			JsonArray chances = json.getAsJsonArray("chances");
			float[] values = new float[chances.size()];
			int i = 0;
			for (JsonElement chance : chances)
				values[i++] = chance.getAsFloat();
			// Minecraft rejects an unknown enchantment id with a parse error; this stub passes on
			// whatever the Forge registry's lookup gives.
			return new BonusLevelTableCondition(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(json.get("enchantment").getAsString())), values);
		}
	}
}
