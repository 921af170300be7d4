package com.zalrovia.blue_skies.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/**
 * The tool recipes as the test world loads them through their registered serializers, crafted at a
 * sky workbench in its overworld at z 7650. The handle items come from the tool handle data of the
 * test world.
 */
class ToolRecipeTest
{
	/**
	 * Fills the grid of the open workbench row by row with one of each item; what it offers.
	 */
	private static ItemStack craft(AbstractContainerMenu workbench, ItemLike... grid)
	{
		// Grid cells go to slots 1 to 9 and slot 0 holds the result, so grid[i] lands in slot i +
		// 1. The grid needs at least nine entries, with null for an empty cell, or the loop
		// throws.
		for (int i = 0; i < 9; i++)
			workbench.m_38853_(i + 1).m_5852_(grid[i] == null ? ItemStack.f_41583_ : new ItemStack(grid[i]));
		// The result is read straight after the ninth cell is set, with nothing else run in
		// between.
		return workbench.m_38853_(0).m_7993_();
	}

	@Test
	void toolRecipesCraftAtTheWorkbenchEitherWay()
	{
		ResourceLocation id = BlueSkies.locate("pyrope_axe");
		Recipe<?> recipe = TestGame.server().m_129894_().m_44043_(id).orElseThrow();
		// The serializer registered under the recipe's own id must be the one that built the
		// recipe.
		assertSame(ForgeRegistries.RECIPE_SERIALIZERS.getValue(id), recipe.m_7707_());
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		// A z of 7650 keeps this table well apart from blocks other tests place near the origin.
		BlockPos pos = new BlockPos(0, 70, 7650);
		level.m_46597_(pos, SkiesBlocks.bluebright_crafting_table.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "tool_crafter");
		// The player stands three and a half blocks from the table, close enough to use it.
		player.m_6021_(0.5D, 71.0D, 7653.5D);
		TestGame.use(level, pos, player);
		// This is read after the use, so it is the menu the table opened.
		AbstractContainerMenu workbench = player.f_36096_;

		ItemLike gem = SkiesItems.pyrope_gem, stick = SkiesItems.starlit_stick;
		ItemStack axe = craft(workbench, gem, gem, null, gem, stick, null, null, stick, null);
		assertSame(SkiesItems.pyrope_axe, axe.m_41720_());
		// The result records its handle's item id under "Stick".
		assertEquals("blue_skies:starlit_stick", axe.m_41783_().m_128461_("Stick"));

		// Mirrored and moved over a column it still matches; a stray item, a missing handle or mixed
		// handles make nothing.
		assertSame(SkiesItems.pyrope_axe, craft(workbench, null, gem, gem, null, stick, gem, null, stick, null).m_41720_());
		assertTrue(craft(workbench, gem, gem, Items.f_42405_, gem, stick, null, null, stick, null).m_41619_());
		assertTrue(craft(workbench, gem, gem, null, gem, null, null, null, stick, null).m_41619_());
		assertTrue(craft(workbench, gem, gem, null, gem, stick, null, null, SkiesItems.bluebright_stick, null).m_41619_());
	}
}
