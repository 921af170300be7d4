package com.zalrovia.blue_skies.block_entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The block entities as they tick in a level. The cooking ones run in a level of their own whose
 * recipe book knows one furnace recipe, wheat into stone in ten ticks.
 */
class BlockEntitiesTest
{
	private static final SmeltingRecipe RECIPE = new SmeltingRecipe(new ResourceLocation("test", "wheat_to_stone"), "", Ingredient.m_43929_(Items.f_42405_), new ItemStack(Items.f_41905_), 1.0F, 10);

	private static ServerLevel cookingLevel()
	{
		RecipeManager recipes = new RecipeManager()
		{
			@Override
			@SuppressWarnings("unchecked")
			public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level)
			{
				return type == RecipeType.f_44108_ && RECIPE.m_5818_(container, level) ? Optional.of((T) (Recipe<?>) RECIPE) : Optional.empty();
			}

			@Override
			public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id)
			{
				return RECIPE.m_6423_().equals(id) ? Optional.of(RECIPE) : Optional.empty();
			}
		};
		return new ServerLevel(TestGame.server(), Level.f_46428_, 0L, null)
		{
			@Override
			public RecipeManager m_7465_()
			{
				return recipes;
			}
		};
	}

	@Test
	void snowcapOvenCooksAndFreezesItsFuel()
	{
		ServerLevel level = cookingLevel();
		BlockPos pos = new BlockPos(0, 64, 0);
		level.m_46597_(pos, SkiesBlocks.snowcap_oven.m_49966_());
		SnowcapOvenBlockEntity oven = (SnowcapOvenBlockEntity) level.m_7702_(pos);
		ItemStack axe = new ItemStack(SkiesItems.horizonite_axe);
		axe.m_41721_(axe.m_41776_() / 2);
		oven.m_6836_(0, new ItemStack(Items.f_42405_, 2));
		oven.m_6836_(1, axe);

		// A half-worn fuel burns half as long, and freezes into an iron axe.
		level.tick();
		assertEquals(4800 / 2, oven.getRecipesUsed(), 2.0D);
		assertTrue(oven.m_8020_(1).m_41619_());
		assertSame(Items.f_42386_, oven.m_8020_(3).m_41720_());
		assertTrue(level.m_8055_(pos).m_61143_(AbstractFurnaceBlock.f_48684_));

		for (int i = 1; i < 20; i++)
			level.tick();
		assertSame(Items.f_41905_, oven.m_8020_(2).m_41720_());
		assertEquals(2, oven.m_8020_(2).m_41613_());
		assertTrue(oven.m_8020_(0).m_41619_());

		// Hoppers feed the input from above and fuel from the sides, and take both outputs below.
		assertArrayEquals(new int[] { 2, 3, 1 }, oven.m_7071_(Direction.DOWN));
		assertArrayEquals(new int[] { 1 }, oven.m_7071_(Direction.WEST));
		assertTrue(oven.m_7013_(1, new ItemStack(Items.f_42585_)));
		assertFalse(oven.m_7013_(1, new ItemStack(Items.f_42405_)));
		assertFalse(oven.m_7013_(3, new ItemStack(Items.f_42405_)));
		assertFalse(oven.m_7157_(1, new ItemStack(Items.f_42585_), Direction.DOWN));
	}

	@Test
	void horizoniteForgeRunsOnEnergyFromItsFuel()
	{
		ServerLevel level = cookingLevel();
		BlockPos pos = new BlockPos(0, 64, 0);
		level.m_46597_(pos, SkiesBlocks.horizonite_forge.m_49966_());
		HorizoniteForgeBlockEntity forge = (HorizoniteForgeBlockEntity) level.m_7702_(pos);
		forge.setRawStack(new ItemStack(Items.f_42405_, 3));
		forge.setFuelStack(new ItemStack(SkiesItems.horizonite_ingot, 2));

		// An ingot gives a fifth of the forge's energy, and cooking takes half as long again,
		// drawing a unit each tick after the first.
		level.tick();
		assertEquals(960, forge.getEnergy());
		assertEquals(1, forge.getFuelStack().m_41613_());
		assertTrue(forge.isCooking());
		assertTrue(level.m_8055_(pos).m_61143_(AbstractFurnaceBlock.f_48684_));
		for (int i = 1; i < 15; i++)
			level.tick();
		assertEquals(15, forge.getRecipeCookTime());
		assertEquals(1, forge.getOutputStack().m_41613_());
		assertEquals(960 - 14, forge.getEnergy());

		// Idle with nothing to cook, it charges two a tick; its smelt pays out its experience.
		forge.setRawStack(ItemStack.f_41583_);
		level.tick();
		level.tick();
		assertEquals(960 - 14 + 4, forge.getEnergy());
		forge.grantStoredRecipeExperience(level, new Vec3(0.5D, 65.0D, 0.5D));
		assertEquals(1, level.m_45976_(ExperienceOrb.class, new AABB(pos).m_82400_(2.0D)).size());
		assertFalse(forge.m_7013_(1, new ItemStack(Items.f_42405_)));
		assertTrue(forge.m_7013_(1, new ItemStack(SkiesItems.horizonite_ingot)));
	}

	@Test
	void bagOfSpoilsKeepsItsContentsOrItsLootTable()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos pos = new BlockPos(0, 70, 7500);
		level.m_46597_(pos, SkiesBlocks.bag_of_spoils.m_49966_());
		BagOfSpoilsBlockEntity bag = (BagOfSpoilsBlockEntity) level.m_7702_(pos);
		bag.m_6836_(4, new ItemStack(SkiesItems.cherry, 3));

		// Picked, the bag carries its contents to the next one placed.
		ItemStack picked = SkiesBlocks.bag_of_spoils.m_7397_(level, pos, level.m_8055_(pos));
		BagOfSpoilsBlockEntity copy = new BagOfSpoilsBlockEntity(pos, SkiesBlocks.bag_of_spoils.m_49966_());
		copy.m_142466_(picked.m_41737_("BlockEntityTag"));
		assertEquals(3, copy.m_8020_(4).m_41613_());
		assertEquals(5, copy.m_6643_());

		// A bag still to be filled from its table saves only the table.
		bag.m_59626_(new ResourceLocation("blue_skies", "chests/test"), 0L);
		BagOfSpoilsBlockEntity rolled = new BagOfSpoilsBlockEntity(pos, SkiesBlocks.bag_of_spoils.m_49966_());
		rolled.m_142466_(bag.serializeNBT());
		assertTrue(rolled.m_7983_());
		assertEquals("blue_skies:chests/test", bag.serializeNBT().m_128461_("LootTable"));
	}
}
