/*
 * Builds, stores and reads back a prepared food item made from container ingredients. createFood
 * checks the slots, derives hunger, uses, saturation and merged effects, and serialize writes them
 * into the new stack's tag; deserialize reads them back with defaults for missing keys.
 * causeInstability applies random effects when two or more Items.f_42589_ stacks were used, and
 * FoodColor maps items to colors once setupColors has run.
 */
package com.zalrovia.blue_skies.items.util;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.Container;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class FoodPrepUtils
{
	public static final String INGREDIENTS_KEY = "Ingredients", TOTAL_HUNGER_KEY = "Total_Hunger", SATURATION_KEY = "Saturation", USES_KEY = "Uses", MAX_USES_KEY = "MaxUses", EFFECTS_KEY = "Effects";

	/**
	 * Writes each ingredient stack and each effect as its own CompoundTag inside a list, so
	 * deserialize rebuilds them in the same order.
	 */
	public static void serialize(CompoundTag itemNbt, PreparedFood preparedFood)
	{
		ListTag ingredients = new ListTag();
		preparedFood.getIngredients().forEach(i -> ingredients.add(i.m_41739_(new CompoundTag())));
		itemNbt.m_128365_(INGREDIENTS_KEY, ingredients);
		itemNbt.m_128405_(TOTAL_HUNGER_KEY, preparedFood.getTotalHunger());
		itemNbt.m_128350_(SATURATION_KEY, preparedFood.getSaturation());
		itemNbt.m_128405_(USES_KEY, preparedFood.getUses());
		itemNbt.m_128405_(MAX_USES_KEY, preparedFood.getMaxUses());
		ListTag effects = new ListTag();
		preparedFood.getEffects().forEach(e -> effects.add(e.m_19555_(new CompoundTag())));
		itemNbt.m_128365_(EFFECTS_KEY, effects);
	}

	/**
	 * A null tag or an absent key keeps the default: hunger, uses and max uses 1, saturation 0 and
	 * empty lists. A list entry that throws while being read is logged and dropped, so the rest of
	 * the food still loads.
	 */
	public static PreparedFood deserialize(@Nullable CompoundTag itemNbt)
	{
		List<ItemStack> ingredients = new ArrayList<>();
		List<MobEffectInstance> effects = new ArrayList<>();
		int totalHunger = 1, uses = 1, maxUses = 1;
		float saturation = 0.0f;
		if (itemNbt != null)
		{
			if (itemNbt.m_128441_(INGREDIENTS_KEY))
			{
				itemNbt.m_128437_(INGREDIENTS_KEY, Tag.TAG_COMPOUND).forEach(nbt -> {
					ItemStack ingredient = null;
					try
					{
						ingredient = ItemStack.m_41712_((CompoundTag) nbt);
					}
					catch (Exception e)
					{
						BlueSkies.LOGGER.warn(e);
					}
					if (ingredient != null)
						ingredients.add(ingredient);
				});
			}
			if (itemNbt.m_128441_(EFFECTS_KEY))
			{
				itemNbt.m_128437_(EFFECTS_KEY, Tag.TAG_COMPOUND).forEach(nbt -> {
					MobEffectInstance effect = null;
					try
					{
						effect = MobEffectInstance.m_19560_((CompoundTag) nbt);
					}
					catch (Exception e)
					{
						BlueSkies.LOGGER.warn(e);
					}
					if (effect != null)
						effects.add(effect);
				});
			}
			if (itemNbt.m_128441_(TOTAL_HUNGER_KEY))
				totalHunger = itemNbt.m_128451_(TOTAL_HUNGER_KEY);
			if (itemNbt.m_128441_(USES_KEY))
				uses = itemNbt.m_128451_(USES_KEY);
			if (itemNbt.m_128441_(MAX_USES_KEY))
				maxUses = itemNbt.m_128451_(MAX_USES_KEY);
			if (itemNbt.m_128441_(SATURATION_KEY))
				saturation = itemNbt.m_128457_(SATURATION_KEY);
		}
		return new PreparedFood(ingredients, effects, totalHunger, uses, maxUses, saturation);
	}

	/**
	 * Falls back to getMaxUses when the key is absent, so a stack without these keys reads as 1
	 * use of 1.
	 */
	public static int getUses(ItemStack stack)
	{
		CompoundTag tag = stack.m_41784_();
		if (tag.m_128441_(USES_KEY))
			return tag.m_128451_(USES_KEY);
		return getMaxUses(stack);
	}

	public static int getMaxUses(ItemStack stack)
	{
		CompoundTag tag = stack.m_41784_();
		if (tag.m_128441_(MAX_USES_KEY))
			return tag.m_128451_(MAX_USES_KEY);
		return 1;
	}

	/**
	 * Returns ItemStack.f_41583_ if any non-empty slot fails isValidIngredient, if there are fewer
	 * than three such stacks, or if more than two are Items.f_42589_. Each stack counts once,
	 * whatever its size, and a new food starts with uses equal to maxUses.
	 */
	public static ItemStack createFood(Container inventory)
	{
		List<ItemStack> ingredients = new ArrayList<>();
		for (int i = 0; i < inventory.m_6643_(); ++i)
		{
			ItemStack slotStack = inventory.m_8020_(i);
			if (!slotStack.m_41619_())
			{
				if (!isValidIngredient(slotStack))
					return ItemStack.f_41583_;
				ingredients.add(slotStack);
			}
		}
		if (ingredients.size() < 3)
			return ItemStack.f_41583_;
		int potionCount = 0;
		for (int i = 0; i < ingredients.size(); i++)
		{
			if (ingredients.get(i).m_41720_() == Items.f_42589_)
				++potionCount;
			if (potionCount > 2)
				return ItemStack.f_41583_;
		}

		int totalHunger = getTotalHunger(ingredients), maxUses = getMaxUses(totalHunger);

		ItemStack stack = new ItemStack(SkiesItems.prepared_food);
		serialize(stack.m_41784_(), new PreparedFood(ingredients, getEffects(ingredients, maxUses), totalHunger, maxUses, maxUses, getSaturation(ingredients)));
		return stack;
	}

	/**
	 * createFood and FoodColor.setupColors both filter with this check: m_41472_, Items.f_42589_,
	 * or a block item whose block is a FlowerBlock.
	 */
	public static boolean isValidIngredient(ItemStack stack)
	{
		Item item = stack.m_41720_();
		return item.m_41472_() || item == Items.f_42589_ || (item instanceof BlockItem && ((BlockItem) item).m_40614_() instanceof FlowerBlock);
	}

	/**
	 * Runs only where entity.f_19853_.f_46443_ is false and at least two stored stacks are
	 * Items.f_42589_. Food from createFood holds at most two of them, so it triggers only with
	 * exactly two.
	 */
	public static void causeInstability(PreparedFood preparedFood, LivingEntity entity)
	{
		int potionCount = 0;
		for (ItemStack item : preparedFood.getIngredients())
		{
			if (item.m_41720_() == Items.f_42589_)
				potionCount++;
		}
		if (!entity.f_19853_.f_46443_)
		{
			if (potionCount >= 2)
			{
				List<MobEffectInstance> effects = new ArrayList<>();
				// About one time in three this adds MobEffects.f_19614_ for 180; otherwise
				// f_19604_ or f_19597_ for 150. Half the time a second effect follows, f_19602_
				// for 1 or f_19615_ for 200, and every amplifier is 0 or 1 by coin flip.
				if (entity.m_21187_().nextFloat() < 0.333)
					effects.add(new MobEffectInstance(MobEffects.f_19614_, 180, entity.m_21187_().nextBoolean() ? 1 : 0));
				else
					effects.add(new MobEffectInstance(entity.m_21187_().nextBoolean() ? MobEffects.f_19604_ : MobEffects.f_19597_, 150, entity.m_21187_().nextBoolean() ? 1 : 0));
				if (entity.m_21187_().nextBoolean())
				{
					if (entity.m_21187_().nextBoolean())
						effects.add(new MobEffectInstance(MobEffects.f_19602_, 1, entity.m_21187_().nextBoolean() ? 1 : 0));
					else
						effects.add(new MobEffectInstance(MobEffects.f_19615_, 200, entity.m_21187_().nextBoolean() ? 1 : 0));
				}
				effects.forEach(entity::m_7292_);
			}
		}
	}

	/**
	 * Adds 2.5 the first time each item appears. For example, three stacks of one item worth 4
	 * give 4+2.5+4+4=14.5, which truncates to 14. A list where no stack passes m_41614_ gives 1.
	 */
	private static int getTotalHunger(List<ItemStack> ingredients)
	{
		double hunger = 0.0;
		List<Item> usedIngredients = new ArrayList<>();
		for (ItemStack ingredient : ingredients)
		{
			if (ingredient.m_41614_())
			{
				hunger += ingredient.m_41720_().m_41473_().m_38744_() + (!usedIngredients.contains(ingredient.m_41720_()) ? 2.5 : 0.0);
				usedIngredients.add(ingredient.m_41720_());
			}
		}
		return (int) Math.max(1.0, hunger);
	}

	/**
	 * Math.round rounds half up, with a floor of 1: 14 gives 2.33 and so 2, 15 gives 2.5 and so 3,
	 * 2 gives 0 and is raised to 1.
	 */
	private static int getMaxUses(int totalHunger)
	{
		return Math.max(1, Math.round(totalHunger / 6.0F));
	}

	/**
	 * The mean of m_38745_ over the stacks passing m_41614_. Using 0.1 when none qualify avoids
	 * dividing by zero, and 0.1 is also the floor.
	 */
	private static float getSaturation(List<ItemStack> ingredients)
	{
		float saturation = 0.0f, count = 0.0f;
		for (ItemStack ingredient : ingredients)
		{
			if (ingredient.m_41614_())
			{
				saturation += ingredient.m_41720_().m_41473_().m_38745_();
				count++;
			}
		}
		return Math.max(0.1f, count == 0.0f ? 0.1f : saturation / count);
	}

	/**
	 * Merges effects through addEffect, keyed by MobEffect in first-seen order. They come from
	 * flower blocks, from the first element of each food's m_38749_ pairs, and from Items.f_42589_
	 * tags. Instant effects other than MobEffects.f_19618_ are dropped.
	 */
	private static List<MobEffectInstance> getEffects(List<ItemStack> ingredients, int maxUses)
	{
		Map<MobEffect, MobEffectInstance> effectMap = new LinkedHashMap<>();
		boolean brewberryFlag = false;
		for (ItemStack ingredient : ingredients)
		{
			if (ingredient.m_41720_() instanceof BlockItem && ((BlockItem) ingredient.m_41720_()).m_40614_() instanceof FlowerBlock)
			{
				FlowerBlock flower = (FlowerBlock) ((BlockItem) ingredient.m_41720_()).m_40614_();
				MobEffect flowerEffect = flower.m_53521_();
				int flowerDuration = flower.m_53522_();
				addEffect(effectMap, new MobEffectInstance(flowerEffect, flowerDuration));
			}
			if (ingredient.m_41614_())
			{
				for (MobEffectInstance effect : ingredient.m_41720_().m_41473_().m_38749_().stream().map(Pair::getFirst).collect(Collectors.toList()))
				{
					addEffect(effectMap, effect);
				}
			}
			if (ingredient.m_41720_() == Items.f_42589_)
			{
				PotionUtils.m_43566_(ingredient.m_41784_()).forEach(e -> addEffect(effectMap, e));
			}
			if (ingredient.m_41720_() == SkiesItems.brewberry)
			{
				brewberryFlag = true;
			}
		}
		List<MobEffectInstance> effects = new ArrayList<>();
		for (Map.Entry<MobEffect, MobEffectInstance> entry : effectMap.entrySet())
		{
			MobEffectInstance effect = entry.getValue();
			if (effect.m_19544_() instanceof InstantenousMobEffect && effect.m_19544_() != MobEffects.f_19618_)
				continue;
			// Duration is split across maxUses, then scaled by 1.4 if any brewberry is present and
			// by 1.1 otherwise. For example, 300 with maxUses 2 gives 150, then 165, or 210 with
			// brewberry; the amplifier is kept.
			float time = (float) effect.m_19557_() / maxUses;
			time *= brewberryFlag ? 1.4f : 1.1f;
			effects.add(new MobEffectInstance(effect.m_19544_(), Math.round(time), effect.m_19564_()));
		}
		return effects;
	}

	/**
	 * The higher amplifier wins. The other instance's duration is scaled by (its amplifier + 1) /
	 * (winner's amplifier + 1), added and truncated. Equal amplifiers just add their durations,
	 * and the caller's instance is never stored in the map.
	 */
	private static void addEffect(Map<MobEffect, MobEffectInstance> map, MobEffectInstance newEffect)
	{
		if (map.containsKey(newEffect.m_19544_()))
		{
			MobEffectInstance oldEffect = map.get(newEffect.m_19544_());
			if (newEffect.m_19564_() > oldEffect.m_19564_())
			{
				// For example, old amplifier 0 for 200 and new amplifier 1 for 100 give 100 + 200
				// * 1/2 = 200 at amplifier 1.
				int duration = (int) (newEffect.m_19557_() + (oldEffect.m_19557_() * ((float) (oldEffect.m_19564_() + 1) / (newEffect.m_19564_() + 1))));
				map.put(newEffect.m_19544_(), new MobEffectInstance(newEffect.m_19544_(), duration, newEffect.m_19564_()));
			}
			else if (newEffect.m_19564_() < oldEffect.m_19564_())
			{
				int duration = (int) (oldEffect.m_19557_() + (newEffect.m_19557_() * ((float) (newEffect.m_19564_() + 1) / (oldEffect.m_19564_() + 1))));
				map.put(newEffect.m_19544_(), new MobEffectInstance(newEffect.m_19544_(), duration, oldEffect.m_19564_()));
			}
			else
			{
				int duration = oldEffect.m_19557_() + newEffect.m_19557_();
				map.put(newEffect.m_19544_(), new MobEffectInstance(newEffect.m_19544_(), duration, newEffect.m_19564_()));
			}
		}
		else
		{
			map.put(newEffect.m_19544_(), new MobEffectInstance(newEffect.m_19544_(), newEffect.m_19557_(), newEffect.m_19564_()));
		}
	}

	/**
	 * Each constant holds a color int and the ItemLikes it claims. COLORS caches the
	 * item-to-constant result that setupColors builds.
	 */
	public static enum FoodColor
	{
		BEEF(0x7B4834, Items.f_42579_, Items.f_42580_, Items.f_42658_, Items.f_42659_, Items.f_42583_),
		LETTUCE(0x6AAF67),
		CHEESE(0xEAD58A, Items.f_42529_),
		APPLE(0xE51826, Items.f_42410_, Items.f_42575_, SkiesItems.cherry),
		BREAD(0x9F7422, Items.f_42406_, Items.f_42572_),
		PORK(0xB19863, Items.f_42485_, Items.f_42486_, Items.f_42526_, Items.f_42530_, SkiesItems.monitor_tail, SkiesItems.cooked_monitor_tail),
		SALMON(0xAB512B, Items.f_42527_, Items.f_42531_),
		KELP(0x443D32, Items.f_41910_),
		CHICKEN(0xC37B50, Items.f_42581_, Items.f_42582_, Items.f_42697_, Items.f_42698_, Items.f_42699_, Items.f_42400_, Items.f_42718_),
		CARROT(0xE07E1E, Items.f_42619_, Items.f_42528_),
		POTATO(0xBE9240, Items.f_42620_, Items.f_42674_, Items.f_42675_, Items.f_42687_, SkiesItems.solnut),
		BEET(0xAD3E42, Items.f_42732_, Items.f_42734_, SkiesItems.fiery_beans),
		SWEET_BERRY(0x991417, Items.f_42780_, SkiesItems.brewberry),
		WINTER_LEAF(0x6DC46C, SkiesItems.winter_leaves, SkiesItems.municipal_monkfish, SkiesItems.cooked_municipal_monkfish),
		CRYO_ROOT(0x6FBDC7, SkiesItems.cryo_root),
		SCALEFRUIT(0xD46495, Items.f_42591_, SkiesItems.scalefruit, SkiesItems.pink_brewberry),
		PINE_FRUIT(0x4B240E, SkiesItems.pine_fruit),
		CRESCENT_FRUIT(0xCD4903, SkiesItems.crescent_fruit),
		CARABEEF(0x354468, SkiesItems.carabeef, SkiesItems.cooked_carabeef, SkiesItems.venison, SkiesItems.cooked_venison),
		GRITTLE_FLATFISH(0x533650, SkiesItems.grittle_flatfish, SkiesItems.cooked_grittle_flatfish),
		CHARSCALE(0xE48C64, SkiesItems.charscale_moki, SkiesItems.cooked_charscale_moki),
		PEPPER(0x841A1F, SkiesItems.fiery_beans),
		BACKBERRY(0x3C3351, SkiesItems.black_brewberry),
		CHORUS(0x956BB2, Items.f_42730_),
		GOLDEN(0xEDB023, Items.f_42436_, Items.f_42437_, Items.f_42677_, Items.f_42787_, Items.f_151079_, SkiesItems.horizofin_tunid, SkiesItems.cooked_horizofin_tunid);

		private static final HashMap<Item, FoodColor> COLORS = new HashMap<>();

		public final int color;
		public final Set<ItemLike> foods;

		private FoodColor(int color, ItemLike... foods)
		{
			this.color = color;
			// Set.of throws on a repeated or null element, so such a list in any constant fails
			// initialisation of the whole enum.
			this.foods = Set.of(foods);
		}

		/**
		 * Any unmapped item gets BEEF, which includes every item before setupColors runs.
		 */
		public static FoodColor get(Item item)
		{
			if (COLORS.containsKey(item))
				return COLORS.get(item);
			return FoodColor.BEEF;
		}

		/**
		 * Rebuilds COLORS from registered items that pass isValidIngredient. The first constant in
		 * declaration order whose set holds the item wins. Other valid items get a constant from a
		 * Random seeded with the registry name's hashCode, so the same hash always picks the same
		 * constant. An item whose check throws is skipped.
		 */
		public static void setupColors()
		{
			COLORS.clear();
			itemLoop: for (Item item : ForgeRegistries.ITEMS)
			{
				try
				{
					if (isValidIngredient(new ItemStack(item)))
					{
						for (FoodColor color : FoodColor.values())
						{
							if (color.foods.contains(item))
							{
								COLORS.put(item, color);
								continue itemLoop;
							}
						}
						COLORS.put(item, FoodColor.values()[new Random(item.getRegistryName().hashCode()).nextInt(FoodColor.values().length)]);
					}
				}
				catch (Exception e)
				{
				}
			}
		}
	}
}
