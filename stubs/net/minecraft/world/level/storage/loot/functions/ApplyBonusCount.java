// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyBonusCount: raises the count by the tool's level of an enchantment through its formula, read from and written as JSON.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Random;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class ApplyBonusCount extends LootItemConditionalFunction
{
	private static final LootItemFunctionType TYPE = Registry.m_122961_(Registry.f_122876_, "apply_bonus", new LootItemFunctionType(new ApplyBonusCount.Serializer()));
	private final Enchantment enchantment;
	private final String formula;
	private final float probability;
	private final int bonus;

	private ApplyBonusCount(LootItemCondition[] conditions, Enchantment enchantment, String formula, float probability, int bonus)
	{
		super(conditions);
		this.enchantment = enchantment;
		this.formula = formula;
		this.probability = probability;
		this.bonus = bonus;
	}

	@Override
	public LootItemFunctionType m_7162_()
	{
		return TYPE;
	}

	@Override
	protected ItemStack m_7372_(ItemStack stack, LootContext context)
	{
		ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
		// With no tool the stub still runs the formula at level 0. The binomial formula then still
		// runs its extra rounds and can raise the count: with extra 3 and probability 0.5, by up
		// to 3. Minecraft leaves the stack alone when there is no tool.
		int level = tool == null ? 0 : EnchantmentHelper.m_44843_(this.enchantment, tool);
		Random random = context.m_78933_();
		int count = stack.m_41613_();
		// Any formula other than the first two, including an unknown one read from JSON, takes the
		// binomial branch. Minecraft rejects an unknown formula id when reading.
		if (this.formula.equals("ore_drops"))
			count *= level > 0 ? Math.max(random.nextInt(level + 2) - 1, 0) + 1 : 1;
		else if (this.formula.equals("uniform_bonus_count"))
			count += random.nextInt(this.bonus * level + 1);
		else
			for (int i = 0; i < level + this.bonus; i++)
				if (random.nextFloat() < this.probability)
					count++;
		stack.m_41764_(count);
		return stack;
	}

	public static LootItemConditionalFunction.Builder<?> m_79939_(Enchantment enchantment)
	{
		return m_80683_(conditions -> new ApplyBonusCount(conditions, enchantment, "ore_drops", 0.0F, 0));
	}

	public static LootItemConditionalFunction.Builder<?> m_79921_(Enchantment enchantment, int bonusMultiplier)
	{
		return m_80683_(conditions -> new ApplyBonusCount(conditions, enchantment, "uniform_bonus_count", 0.0F, bonusMultiplier));
	}

	public static LootItemConditionalFunction.Builder<?> m_79917_(Enchantment enchantment, float probability, int extraRounds)
	{
		return m_80683_(conditions -> new ApplyBonusCount(conditions, enchantment, "binomial_with_bonus_count", probability, extraRounds));
	}

	public static class Serializer extends LootItemConditionalFunction.Serializer<ApplyBonusCount>
	{
		@Override
		public void m_6170_(JsonObject json, ApplyBonusCount function, JsonSerializationContext context)
		{
			super.m_6170_(json, function, context);
			json.addProperty("enchantment", function.enchantment.getRegistryName().toString());
			json.addProperty("formula", "minecraft:" + function.formula);
			JsonObject parameters = new JsonObject();
			if (function.formula.equals("uniform_bonus_count"))
				parameters.addProperty("bonusMultiplier", function.bonus);
			else if (function.formula.equals("binomial_with_bonus_count"))
			{
				parameters.addProperty("extra", function.bonus);
				parameters.addProperty("probability", function.probability);
			}
			if (parameters.size() > 0)
				json.add("parameters", parameters);
		}

		@Override
		public ApplyBonusCount m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions)
		{
			JsonObject parameters = json.has("parameters") ? json.getAsJsonObject("parameters") : new JsonObject();
			String formula = new ResourceLocation(json.get("formula").getAsString()).m_135815_();
			int bonus = parameters.has("extra") ? parameters.get("extra").getAsInt() : parameters.has("bonusMultiplier") ? parameters.get("bonusMultiplier").getAsInt() : 0;
			return new ApplyBonusCount(conditions, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(json.get("enchantment").getAsString())), formula, parameters.has("probability") ? parameters.get("probability").getAsFloat() : 0.0F, bonus);
		}
	}
}
