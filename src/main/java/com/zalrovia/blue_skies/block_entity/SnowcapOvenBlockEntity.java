/*
 * Runs a furnace variant whose fuel items come from the snowcap oven freezing data, and each piece
 * of fuel burned also yields a frozen output in a fourth slot. ovenServerTick drives every tick:
 * it counts down the burn, lights new fuel through m_7743_ and freezeFuel when canBurn allows,
 * advances cook progress and calls smelt when progress reaches the total. The burn and cook
 * counters live in the four-entry f_58311_ data and are read and written only through the getter
 * and setter pairs. The same data is handed to SnowcapOvenMenu. Slot 0 holds input, 1 fuel, 2
 * smelted output and 3 frozen output, and the face and insertion rules below keep automation to
 * those roles.
 */
package com.zalrovia.blue_skies.block_entity;

import com.zalrovia.blue_skies.client.gui.menu.SnowcapOvenMenu;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.FreezingRecipe;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.util.LogicUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SnowcapOvenBlockEntity extends AbstractFurnaceBlockEntity
{
	/**
	 * Typed to SmeltingRecipe and held on this class, so the tick and getTotalCookTime can query
	 * recipes with it.
	 */
	public final RecipeType<SmeltingRecipe> ovenRecipeType;

	public SnowcapOvenBlockEntity(BlockPos pos, BlockState state)
	{
		super(SkiesBlockEntityTypes.SNOWCAP_OVEN, pos, state, RecipeType.f_44108_);
		// Replaces the item list with four slots. The fourth slot is the one freezeFuel fills and
		// the bottom face exposes.
		this.f_58310_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
		this.ovenRecipeType = RecipeType.f_44108_;
	}

	@Override
	protected Component m_6820_()
	{
		return new TranslatableComponent(SkiesBlocks.snowcap_oven.m_7705_());
	}

	/**
	 * Gets the same f_58311_ data the getters and setters use, so the menu reads the live burn and
	 * cook counters.
	 */
	protected SnowcapOvenMenu createMenu(int id, Inventory player)
	{
		return new SnowcapOvenMenu(id, player, this, this.f_58311_);
	}

	public static void ovenServerTick(Level level, BlockPos pos, BlockState state, SnowcapOvenBlockEntity oven)
	{
		// Captured before the countdown, so a change in burning state during this tick can be
		// detected at the end and written to the block state.
		boolean wasActive = oven.isBurning();
		boolean dirty = false;

		if (oven.isBurning())
		{
			oven.setBurnTime(oven.getBurnTime() - 1);
		}

		ItemStack fuelStack = oven.f_58310_.get(1);

		// Work happens while a burn runs, or when both the fuel and input slots hold something and
		// a new burn could be lit. Otherwise the progress decay further down applies.
		if (oven.isBurning() || !fuelStack.m_41619_() && !oven.f_58310_.get(0).m_41619_())
		{
			Recipe<?> recipe = level.m_7465_().m_44015_(oven.ovenRecipeType, oven, level).orElse(null);
			int maxStackSize = oven.m_6893_();

			// A new burn starts only after the previous one has run out and only when canBurn
			// accepts the current recipe, so fuel is spent only on an input that can be smelted.
			if (!oven.isBurning() && oven.canBurn(recipe, oven.f_58310_, maxStackSize))
			{
				oven.setBurnTime(oven.m_7743_(fuelStack));
				// Index 1 records the full length of the burn just lit, for example 1200 for the
				// damaged fuel traced in m_7743_.
				oven.setRecipesUsed(oven.getBurnTime());

				if (oven.isBurning())
				{
					dirty = true;

					if (fuelStack.hasContainerItem())
					{
						// freezeFuel runs before the fuel slot is replaced or shrunk, because it
						// reads the fuel stack's item and damage to build the frozen output.
						oven.freezeFuel(fuelStack);
						oven.f_58310_.set(1, fuelStack.getContainerItem());
					}
					else if (!fuelStack.m_41619_())
					{
						oven.freezeFuel(fuelStack);
						fuelStack.m_41774_(1);

						if (fuelStack.m_41619_())
						{
							oven.f_58310_.set(1, fuelStack.getContainerItem());
						}
					}
				}
			}

			// Progress rises by one per tick. When it equals the cook total it restarts at zero,
			// the total is read again for whatever recipe now matches, and one item is smelted.
			if (oven.isBurning() && oven.canBurn(recipe, oven.f_58310_, maxStackSize))
			{
				oven.setCookTimeVar(oven.getCookTimeVar() + 1);

				if (oven.getCookTimeVar() == oven.getCookTimeTotal())
				{
					oven.setCookTimeVar(0);
					oven.setCookTimeTotal(getTotalCookTime(level, oven.ovenRecipeType, oven));
					oven.smelt(recipe);
					dirty = true;
				}
			}
			else
			{
				oven.setCookTimeVar(0);
			}
		}
		else if (!oven.isBurning() && oven.getCookTimeVar() > 0)
		{
			// With no burn and no way to light one, progress falls back by two per tick, for
			// example from 150 to 148, passed through Mth.m_14045_ with 0 and the cook total.
			oven.setCookTimeVar(Mth.m_14045_(oven.getCookTimeVar() - 2, 0, oven.getCookTimeTotal()));
		}

		if (wasActive != oven.isBurning())
		{
			dirty = true;
			// Sets the block's f_48684_ property to the new burning state. Flag 3 notifies
			// neighbours and sends the change to clients.
			level.m_7731_(pos, level.m_8055_(pos).m_61124_(AbstractFurnaceBlock.f_48684_, Boolean.valueOf(oven.isBurning())), 3);
		}

		if (dirty)
		{
			oven.m_6596_();
		}
	}

	private static int getTotalCookTime(Level level, RecipeType<SmeltingRecipe> recipeType, Container container)
	{
		// Falls back to 200 ticks when no recipe matches the container.
		return level.m_7465_().m_44015_(recipeType, container, level).map(AbstractCookingRecipe::m_43753_).orElse(200);
	}

	/*
	 * Used to determine how much FUEL the given freeze item should count as.
	 */
	@Override
	protected int m_7743_(ItemStack fuel)
	{
		if (isFuel(fuel))
		{
			int value = BlueSkiesData.SNOWCAP_OVEN_FREEZING.getValue(fuel.m_41720_()).fuelAmount;
			int damage = fuel.m_41773_();

			// Damaged fuel counts only for its remaining durability. With a data value of 1600,
			// damage 25 and max damage 100, (100 - 25) / 100 * 1600 gives 1200, which is then
			// passed through LogicUtil.bind with 0 and the full value.
			if (damage > 0)
			{
				int maxDamage = fuel.m_41776_();
				int scaledValue = (int) ((double) (maxDamage - damage) / maxDamage * value);

				return LogicUtil.bind(0, scaledValue, value);
			}

			return value;
		}

		// Items absent from the freezing data give zero burn time, so isBurning stays false and
		// they cannot light the oven.
		return 0;
	}

	private void freezeFuel(ItemStack fuelStack)
	{
		if (fuelStack != null && !fuelStack.m_41619_() && isFuel(fuelStack))
		{
			FreezingRecipe recipe = BlueSkiesData.SNOWCAP_OVEN_FREEZING.getValue(fuelStack.m_41720_());
			ItemStack freezingOutput = recipe.getOutput();
			ItemStack frozenStack = this.f_58310_.get(3);

			// An empty frozen slot gets a fresh copy of the output. A slot already holding the
			// same item grows by the output count, up to that stack's max. A different item there
			// leaves the slot as it is.
			if (frozenStack.m_41619_())
			{
				int damage = fuelStack.m_41773_();
				int outputMaxDamage = freezingOutput.m_41776_();

				/*
				 * Works by converting the damage values we are unfreezing around to also match
				 * the given item's durability percentage. I.e. if the item is 50% damaged, the
				 * given output item will also be 50% damaged when it squeezes out of the oven.
				 */
				if (damage > 0 && outputMaxDamage > 0)
				{
					int maxDamage = fuelStack.m_41776_();
					// For example, fuel damaged 50 out of 100 with an output whose max damage is
					// 200 gives 50 / 100 * 200 = 100 damage on the output.
					int scaledOutputDamage = (int) ((double) damage / maxDamage * outputMaxDamage);

					freezingOutput.m_41721_(LogicUtil.bind(0, scaledOutputDamage, outputMaxDamage));
				}

				this.f_58310_.set(3, freezingOutput.m_41777_());
			}
			else if (frozenStack.m_41720_() == freezingOutput.m_41720_())
			{
				if (frozenStack.m_41613_() < frozenStack.m_41741_())
				{
					frozenStack.m_41769_(freezingOutput.m_41613_());

					if (frozenStack.m_41613_() > frozenStack.m_41741_())
					{
						frozenStack.m_41764_(frozenStack.m_41741_());
					}
				}
			}
		}
	}

	private boolean isBurning()
	{
		return this.getBurnTime() > 0;
	}

	private void smelt(@Nullable Recipe<?> recipe)
	{
		// canBurn is checked again here, so a null recipe or an output that no longer fits leaves
		// every slot untouched.
		if (recipe != null && this.canBurn(recipe, this.f_58310_, this.m_6893_()))
		{
			ItemStack rawStack = this.f_58310_.get(0);
			ItemStack recipeOutput = recipe.m_8043_();
			ItemStack outputStack = this.f_58310_.get(2);

			if (outputStack.m_41619_())
			{
				this.f_58310_.set(2, recipeOutput.m_41777_());
			}
			else if (outputStack.m_41720_() == recipeOutput.m_41720_())
			{
				outputStack.m_41769_(recipeOutput.m_41613_());
			}

			if (!this.f_58857_.f_46443_)
			{
				this.m_6029_(recipe);
			}

			// A particular input block paired with a particular item in the fuel slot swaps the
			// fuel slot for a new stack of another item. This happens before the input is reduced.
			if (rawStack.m_41720_() == Blocks.f_50057_.m_5456_() && !this.f_58310_.get(1).m_41619_() && this.f_58310_.get(1).m_41720_() == Items.f_42446_)
			{
				this.f_58310_.set(1, new ItemStack(Items.f_42447_));
			}

			// The input shrinks last, after rawStack's item has been read for the check above.
			rawStack.m_41774_(1);
		}
	}

	/*
	 * How much longer the current burn will stay lit.
	 */
	public int getBurnTime()
	{
		// The four data indices are shared with SnowcapOvenMenu: 0 is burn time left, 1 is the
		// burn length when lit, 2 is cook progress and 3 is the cook total.
		return this.f_58311_.m_6413_(0);
	}

	public int getRecipesUsed()
	{
		return this.f_58311_.m_6413_(1);
	}

	public int getCookTimeVar()
	{
		return this.f_58311_.m_6413_(2);
	}

	public int getCookTimeTotal()
	{
		return this.f_58311_.m_6413_(3);
	}

	public void setBurnTime(int value)
	{
		this.f_58311_.m_8050_(0, value);
	}

	public void setRecipesUsed(int value)
	{
		this.f_58311_.m_8050_(1, value);
	}

	public void setCookTimeVar(int value)
	{
		this.f_58311_.m_8050_(2, value);
	}

	public void setCookTimeTotal(int value)
	{
		this.f_58311_.m_8050_(3, value);
	}

	private boolean canBurn(@Nullable Recipe<?> recipe, NonNullList<ItemStack> items, int maxStackSize)
	{
		// Input and a recipe are both required. An empty output slot always fits, and a stack that
		// fails m_41656_ against the result never does. Otherwise the combined count must stay
		// within the given limit and the output's own max, or failing that within the result's
		// max; for example 60 + 4 = 64 passes with a limit of 64.
		if (!items.get(0).m_41619_() && recipe != null)
		{
			ItemStack resultStack = recipe.m_5874_(this);

			if (resultStack.m_41619_())
			{
				return false;
			}

			ItemStack outputStack = items.get(2);

			if (outputStack.m_41619_())
			{
				return true;
			}
			else if (!outputStack.m_41656_(resultStack))
			{
				return false;
			}
			else if (outputStack.m_41613_() + resultStack.m_41613_() <= maxStackSize && outputStack.m_41613_() + resultStack.m_41613_() <= outputStack.m_41741_())
			{
				return true;
			}
			else
			{
				return outputStack.m_41613_() + resultStack.m_41613_() <= resultStack.m_41741_();
			}
		}

		return false;
	}

	/*
	 * Used to determine if the item in your inventory is fuel for the snowcap oven.
	 */
	public static boolean isFuel(ItemStack stack)
	{
		// An item is fuel only when it is a key of the freezing data map, the same map that
		// m_7743_ and freezeFuel read.
		return BlueSkiesData.SNOWCAP_OVEN_FREEZING.getData().containsKey(stack.m_41720_());
	}

	@Override
	public int[] m_7071_(Direction side)
	{
		// The bottom face exposes both output slots and the fuel slot, the top face exposes the
		// input slot, and every side face exposes the fuel slot.
		if (side == Direction.DOWN)
		{
			return new int[] { 2, 3, 1 };
		}
		else
		{
			return ((side != Direction.UP)) ? (new int[] { 1 }) : (new int[] { 0 });
		}
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack)
	{
		// Slots 2 and 3 never accept items and slot 0 accepts anything. Slot 1 accepts freezing
		// fuel, or one particular item only while slot 1 does not already hold that item.
		if (index == 2 || index == 3)
		{
			return false;
		}
		else if (index != 1)
		{
			return true;
		}
		else
		{
			return isFuel(stack) || stack.m_41720_() == Items.f_42446_ && this.f_58310_.get(1).m_41720_() != Items.f_42446_;
		}
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction)
	{
		// Returns false only for slot 1 on the bottom face while its stack is fuel. Any other slot
		// or face, or a non-fuel stack in slot 1, returns true.
		return direction != Direction.DOWN || index != 1 || !isFuel(stack);
	}

	protected AbstractContainerMenu m_6555_(int index, Inventory inventory)
	{
		return this.createMenu(index, inventory);
	}
}
