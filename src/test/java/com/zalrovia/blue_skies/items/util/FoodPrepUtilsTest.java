package com.zalrovia.blue_skies.items.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * The rules of mixed food: what makes a dish, what it feeds, how often it is eaten and what
 * effects it carries, and a dish eaten bite by bite.
 */
class FoodPrepUtilsTest
{
	/**
	 * Places a food prep table in the overworld at x 4400, z 4400 and has the player use it from
	 * beside it; the table's menu, whose slots 0-4 take the ingredients and 5 holds the dish.
	 */
	private static AbstractContainerMenu table(ServerPlayer cook)
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos pos = new BlockPos(4400, 70, 4400);
		level.m_46597_(pos, SkiesBlocks.food_prep_table.m_49966_());
		// The cook stands three blocks from the table's centre, 4400.5 to 4403.5, close enough to
		// use it.
		cook.m_6021_(4400.5D, 71.0D, 4403.5D);
		TestGame.use(level, pos, cook);
		return cook.f_36096_;
	}

	/**
	 * The dish that the player's table makes of one of each of these.
	 */
	private static ItemStack dish(ServerPlayer cook, Item... ingredients)
	{
		AbstractContainerMenu table = table(cook);
		// Ingredients fill the slots from 0, so at most five fit; a sixth would be put into the
		// dish slot 5.
		for (int i = 0; i < ingredients.length; i++)
			table.m_38853_(i).m_5852_(new ItemStack(ingredients[i]));
		// The dish is read right after the slots are filled, so the table must make it on
		// placement, with no tick between.
		return table.m_38853_(5).m_7993_();
	}

	@Test
	void dishesSumTheirIngredients()
	{
		ServerPlayer cook = FMLLauncher.logIn(TestGame.server(), "dish_cook");
		// Each kind of food adds its nutrition and a bonus of 2.5 once: 2+5+8 and 7.5 is 22, eaten
		// in four uses, as saturating as the ingredients on average.
		PreparedFood mixed = FoodPrepUtils.deserialize(dish(cook, SkiesItems.cherry, SkiesItems.crescent_fruit, SkiesItems.cooked_carabeef).m_41783_());
		// The sum is 22.5 and the whole part is kept; 19.5 and 8.5 below are cut the same way.
		assertEquals(22, mixed.getTotalHunger());
		assertEquals(4, mixed.getMaxUses());
		assertEquals(4, mixed.getUses());
		// Saturation is the plain mean of the three ingredients, not weighted by their nutrition.
		assertEquals((0.1F + 0.3F + 0.8F) / 3.0F, mixed.getSaturation(), 1.0E-6F);
		// 22 over four uses is 5.5 a bite, and the bite is 6, so the share is rounded up.
		assertEquals(6, mixed.getHungerPerBite());
		// Three cherries are one kind, so the bonus counts once: 2+2+2 and 2.5 is 8.5, kept as 8.
		assertEquals(8, FoodPrepUtils.deserialize(dish(cook, SkiesItems.cherry, SkiesItems.cherry, SkiesItems.cherry).m_41783_()).getTotalHunger());
		// The game's apple, bread and carrot are food too: 4+5+3 and 7.5.
		assertEquals(19, FoodPrepUtils.deserialize(dish(cook, Items.f_42410_, Items.f_42406_, Items.f_42619_).m_41783_()).getTotalHunger());

		// Fewer than three, anything inedible, or a third potion make nothing.
		assertTrue(dish(cook, SkiesItems.cherry, SkiesItems.cherry).m_41619_());
		assertTrue(dish(cook, SkiesItems.cherry, SkiesItems.cherry, Items.f_41905_).m_41619_());
		assertTrue(dish(cook, SkiesItems.cherry, Items.f_42589_, Items.f_42589_, Items.f_42589_).m_41619_());
		// Two potions are allowed and count toward the three ingredients; the line above shows a
		// third spoils the dish.
		assertSame(SkiesItems.prepared_food, dish(cook, SkiesItems.cherry, Items.f_42589_, Items.f_42589_).m_41720_());
	}

	@Test
	void dishesShareTheirEffectsOverTheirUses()
	{
		ServerPlayer cook = FMLLauncher.logIn(TestGame.server(), "brew_cook");
		// Two pink brewberries give 80 ticks of regeneration, over two uses, raised by the
		// brewberry by four tenths: 56.
		List<MobEffectInstance> effects = FoodPrepUtils.deserialize(dish(cook, SkiesItems.pink_brewberry, SkiesItems.pink_brewberry, SkiesItems.brewberry).m_41783_()).getEffects();
		assertEquals(1, effects.size());
		assertSame(MobEffects.f_19605_, effects.get(0).m_19544_());
		assertEquals(2, effects.get(0).m_19564_());
		assertEquals(56, effects.get(0).m_19557_());
		// Without one it is raised by a tenth: 80 over two uses gives 44.
		assertEquals(44, FoodPrepUtils.deserialize(dish(cook, SkiesItems.pink_brewberry, SkiesItems.pink_brewberry, SkiesItems.cherry).m_41783_()).getEffects().get(0).m_19557_());
	}

	@Test
	void potionsAndFlowersGiveTheirEffectsInTicks()
	{
		AbstractContainerMenu table = table(FMLLauncher.logIn(TestGame.server(), "potion_cook"));
		// A potion of long poison with a custom nausea, and a camellia's six seconds of speed, all
		// eaten in one use and raised by a tenth.
		ItemStack potion = new ItemStack(Items.f_42589_);
		potion.m_41784_().m_128359_("Potion", Potions.f_43585_.getRegistryName().toString());
		ListTag custom = new ListTag();
		custom.add(new MobEffectInstance(MobEffects.f_19604_, 100).m_19555_(new CompoundTag()));
		potion.m_41784_().m_128365_("CustomPotionEffects", custom);
		table.m_38853_(0).m_5852_(new ItemStack(SkiesItems.cherry));
		table.m_38853_(1).m_5852_(potion);
		table.m_38853_(2).m_5852_(new ItemStack(SkiesBlocks.camellia));
		List<MobEffectInstance> effects = FoodPrepUtils.deserialize(table.m_38853_(5).m_7993_().m_41783_()).getEffects();
		// The potion's named effect comes before its custom ones, and both before the flower's.
		assertEquals(List.of(MobEffects.f_19614_, MobEffects.f_19604_, MobEffects.f_19596_), effects.stream().map(MobEffectInstance::m_19544_).toList());
		// Long poison's 1800 ticks, the custom 100 and the camellia's 120, each times 1.1.
		assertEquals(List.of(1980, 110, 132), effects.stream().map(MobEffectInstance::m_19557_).toList());

		// The game's swiftness potion gives its three minutes of speed.
		potion.m_41751_(null);
		potion.m_41784_().m_128359_("Potion", "minecraft:swiftness");
		// The camellia gives way to a cherry so the dish still has three ingredients and speed
		// comes from the potion alone.
		table.m_38853_(2).m_5852_(new ItemStack(SkiesItems.cherry));
		effects = FoodPrepUtils.deserialize(table.m_38853_(5).m_7993_().m_41783_()).getEffects();
		assertSame(MobEffects.f_19596_, effects.get(0).m_19544_());
		// Three minutes is 3600 ticks, times 1.1.
		assertEquals(3960, effects.get(0).m_19557_());
	}

	@Test
	void preparedFoodIsEatenBiteByBite()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "diner");
		ItemStack food = dish(player, SkiesItems.pink_brewberry, SkiesItems.pink_brewberry, SkiesItems.brewberry);
		assertEquals(2, FoodPrepUtils.getUses(food));
		SkiesItems.prepared_food.m_5922_(food, player.f_19853_, player);
		// One bite of two is taken, and that bite carries the full 56 ticks.
		assertEquals(1, FoodPrepUtils.getUses(food));
		assertEquals(56, player.m_21124_(MobEffects.f_19605_).m_19557_());
		assertTrue(SkiesItems.prepared_food.m_142522_(food));
		SkiesItems.prepared_food.m_5922_(food, player.f_19853_, player);
		// The last bite uses up the stack.
		assertTrue(food.m_41619_());
		// An item with no dish data counts as one use.
		assertEquals(1, FoodPrepUtils.getMaxUses(new ItemStack(SkiesItems.prepared_food)));
	}
}
