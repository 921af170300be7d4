/*
 * Block entity for a three-slot smelting block: slot 0 holds raw input, slot 1 fuel and slot 2
 * output. The static forgeServerTick, given the forge, moves energy: it drains while cooking,
 * recharges while idle and refills from fuel. It matches a SmeltingRecipe against the container,
 * advances cookTime, calls smelt when maxCookTime is reached and updates the block's f_48684_
 * property. Each smelt adds to a per-recipe count in recipes; the counts are saved to NBT and
 * later paid out as experience by unlockRecipes. The anonymous ContainerData lets the menu read
 * energy, max energy, cookTime and maxCookTime. Sided handlers map faces to the slot arrays.
 */
package com.zalrovia.blue_skies.block_entity;

import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.gui.menu.HorizoniteForgeMenu;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class HorizoniteForgeBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer, RecipeHolder, StackedContentsCompatible, IRecipeUnlocker
{

	/**
	 * Face slot arrays, chosen by m_7071_: the top reaches input, the bottom reaches output then
	 * fuel, and the sides reach fuel.
	 */
	private static final int[] SLOTS_UP = new int[] { 0 };
	private static final int[] SLOTS_DOWN = new int[] { 2, 1 };
	private static final int[] SLOTS_HORIZONTAL = new int[] { 1 };

	protected NonNullList<ItemStack> items = NonNullList.<ItemStack>m_122780_(3, ItemStack.f_41583_);

	/**
	 * Drained by one per cooking tick, raised by 2 per idle tick, capped at getMaxEnergy and
	 * refilled from one fuel item once it reaches zero.
	 */
	private int energy;

	/**
	 * isCooking is just cookTime > 0, so this field also decides the lit state.
	 */
	private int cookTime;
	private int maxCookTime;

	/**
	 * Recipe id mapped to the number of times it has been smelted; m_6029_ adds to it and
	 * unlockRecipes empties it.
	 */
	private final Object2IntOpenHashMap<ResourceLocation> recipes = new Object2IntOpenHashMap<ResourceLocation>();
	protected final RecipeType<SmeltingRecipe> recipeType = RecipeType.f_44108_;

	/**
	 * Handlers for UP, DOWN and NORTH, at indices 0, 1 and 2. getCapability serves every
	 * horizontal face with the NORTH handler.
	 */
	LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, new Direction[] { Direction.UP, Direction.DOWN, Direction.NORTH });

	public HorizoniteForgeBlockEntity(BlockPos pos, BlockState state)
	{
		super(SkiesBlockEntityTypes.HORIZONITE_FORGE, pos, state);
	}

	@Override
	protected Component m_6820_()
	{
		return new TranslatableComponent(SkiesBlocks.horizonite_forge.m_7705_());
	}

	protected HorizoniteForgeMenu createMenu(int id, Inventory playerInv)
	{
		return new HorizoniteForgeMenu(id, playerInv, this, this.data);
	}

	@Override
	public void m_142466_(CompoundTag nbt)
	{
		super.m_142466_(nbt);
		// Slots are rebuilt before reading, so slots missing from the tag become f_41583_.
		this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(nbt, this.items);
		this.energy = nbt.m_128451_("Energy");
		this.cookTime = nbt.m_128451_("CookTime");
		this.maxCookTime = nbt.m_128451_("MaxCookTime");

		CompoundTag recipesUsedNbt = nbt.m_128469_("RecipesUsed");

		// Stored counts replace matching keys; counts for ids absent from the tag are left in
		// recipes as they were.
		for (String s : recipesUsedNbt.m_128431_())
		{
			this.recipes.put(new ResourceLocation(s), recipesUsedNbt.m_128451_(s));
		}
	}

	@Override
	public void m_183515_(CompoundTag nbt)
	{
		super.m_183515_(nbt);
		nbt.m_128405_("Energy", this.energy);
		nbt.m_128405_("CookTime", this.cookTime);
		nbt.m_128405_("MaxCookTime", this.maxCookTime);
		ContainerHelper.m_18973_(nbt, this.items);

		CompoundTag recipesUsedNbt = new CompoundTag();
		this.recipes.forEach((recipeId, craftedAmount) -> {
			recipesUsedNbt.m_128405_(recipeId.toString(), craftedAmount);
		});

		nbt.m_128365_("RecipesUsed", recipesUsedNbt);
	}

	public static void forgeServerTick(Level level, BlockPos pos, BlockState state, HorizoniteForgeBlockEntity forge)
	{
		// The state before this tick's changes is kept so it can be compared with the new lit
		// state at the end.
		boolean isCooking = forge.isCooking();
		boolean shouldUpdate = false;

		// Example: an idle forge at 4799 whose raw stack passes m_41619_ goes to 4801, and the cap
		// below brings it to 4800.
		if (isCooking)
		{
			if (forge.energy > 0)
			{
				forge.energy--;
			}
		}
		else if (forge.getRawStack().m_41619_() && forge.energy < forge.getMaxEnergy())
		{
			forge.energy += 2;
		}

		if (forge.energy > forge.getMaxEnergy())
		{
			forge.energy = forge.getMaxEnergy();
		}

		ItemStack fuelStack = forge.getFuelStack();

		// Fuel is used only once energy is at or below zero. The item is reduced even when it has
		// no fuel entry, in which case getEnergyFrom adds 0.
		if (forge.energy <= 0 && !forge.getFuelStack().m_41619_())
		{
			forge.energy += forge.getEnergyFrom(fuelStack);
			fuelStack.m_41774_(1);
		}

		// The lookup runs every tick against this container and gives null when no smelting recipe
		// matches.
		SmeltingRecipe recipe = level.m_7465_().m_44015_(forge.recipeType, forge, level).orElse(null);

		int maxStackSize = forge.m_6893_();

		if (isCooking)
		{
			shouldUpdate = true;

			// maxCookTime is refreshed from the current recipe on every cooking tick, so changing
			// the input changes the target.
			forge.maxCookTime = forge.getRecipeCookTime();

			if (forge.canBurn(recipe, forge.items, maxStackSize))
			{
				forge.cookTime++;

				// For a recipe time of 200, maxCookTime is 300; at cookTime 300 one item is
				// smelted and the count restarts at 0.
				if (forge.cookTime >= forge.maxCookTime)
				{
					forge.smelt(recipe);
					forge.cookTime = 0;
				}
			}
			else if (forge.cookTime > 0)
			{
				// Cooking stops as soon as canBurn fails, for example when energy runs out or the
				// output is full, and any progress is lost.
				forge.cookTime = 0;
			}
		}
		else if (forge.canBurn(recipe, forge.items, maxStackSize))
		{
			// Setting cookTime to 1 is what starts cooking; the next tick sees isCooking as true.
			shouldUpdate = true;

			forge.cookTime++;
		}

		// Lit means cooking now or able to start; the block state is written only when this
		// differs from the state at the start of the tick.
		boolean shouldBeLit = forge.isCooking() || forge.canBurn(recipe, forge.items, maxStackSize);

		if (isCooking != shouldBeLit)
		{
			shouldUpdate = true;

			level.m_7731_(pos, level.m_8055_(pos).m_61124_(AbstractFurnaceBlock.f_48684_, shouldBeLit), 3);
		}

		if (shouldUpdate)
		{
			forge.m_6596_();
		}
	}
	
	public boolean isCooking()
	{
		return this.cookTime > 0;
	}

	public ItemStack getRawStack()
	{
		return this.items.get(0);
	}

	public ItemStack getFuelStack()
	{
		return this.items.get(1);
	}

	public ItemStack getOutputStack()
	{
		return this.items.get(2);
	}

	public void setRawStack(ItemStack stack)
	{
		this.items.set(0, stack);
	}

	public void setFuelStack(ItemStack stack)
	{
		this.items.set(1, stack);
	}

	public void setOutputStack(ItemStack stack)
	{
		this.items.set(2, stack);
	}

	public int getEnergy()
	{
		return this.energy;
	}

	public int getMaxEnergy()
	{
		// Fixed cap, also reported through ContainerData index 1.
		return 4800;
	}

	public int getEnergyFrom(ItemStack stack)
	{
		if (isFuel(stack))
		{
			// The max is scaled by the fuel entry's fuelAmount and truncated: 0.5 gives 2400 and
			// 0.25 gives 1200.
			return (int) (this.getMaxEnergy() * BlueSkiesData.HORIZONITE_FORGE_FUEL.getValue(stack.m_41720_()).fuelAmount);
		}

		return 0;
	}
	
	public int getCookTime()
	{
		return this.cookTime;
	}

	private boolean canBurn(@Nullable Recipe<?> recipe, NonNullList<ItemStack> items, int maxStackSize)
	{
		// Requires the raw stack to fail m_41619_, a non-null recipe and positive energy. After
		// that, the output slot decides: if it passes m_41619_ it accepts; if m_41656_ fails it
		// rejects. Otherwise the combined count must fit within m_6893_ and the output stack's
		// m_41741_, with a last check against the recipe result's m_41741_.
		if (!this.getRawStack().m_41619_() && recipe != null && this.energy > 0)
		{
			ItemStack recipeOutput = recipe.m_5874_(this);

			if (recipeOutput.m_41619_())
			{
				return false;
			}
			else
			{
				ItemStack outputSlotStack = items.get(2);

				if (outputSlotStack.m_41619_())
				{
					return true;
				}
				else if (!outputSlotStack.m_41656_(recipeOutput))
				{
					return false;
				}
				else if (outputSlotStack.m_41613_() + recipeOutput.m_41613_() <= maxStackSize && outputSlotStack.m_41613_() + recipeOutput.m_41613_() <= outputSlotStack.m_41741_()) // make furnace respect stack sizes in furnace recipes
				{
					return true;
				}
				else
				{
					return outputSlotStack.m_41613_() + recipeOutput.m_41613_() <= recipeOutput.m_41741_(); // make furnace respect stack sizes in furnace recipes
				}
			}
		}
		else
		{
			return false;
		}
	}

	private void smelt(@Nullable Recipe<?> recipe)
	{
		// canBurn is checked again, so a recipe that no longer fits produces nothing and consumes
		// no input.
		if (recipe != null && this.canBurn(recipe, this.items, this.m_6893_()))
		{
			ItemStack rawStack = this.getRawStack();
			ItemStack recipeOutput = recipe.m_8043_();
			ItemStack outputStack = this.getOutputStack();

			// An output slot that passes m_41619_ gets m_41777_ of the result; a slot holding the
			// same item has its count raised by the result's count.
			if (outputStack.m_41619_())
			{
				this.setOutputStack(recipeOutput.m_41777_());
			}
			else if (outputStack.m_41720_() == recipeOutput.m_41720_())
			{
				outputStack.m_41769_(recipeOutput.m_41613_());
			}

			// Recipe use is recorded only when f_46443_ is false.
			if (!this.f_58857_.f_46443_)
			{
				this.m_6029_(recipe);
			}

			// Exactly one raw item is consumed per smelt, whatever the result's count.
			rawStack.m_41774_(1);
		}
	}

	public int getRecipeCookTime()
	{
		// The recipe's m_43753_ value, or 200 when nothing matches, is multiplied by 1.5 and
		// truncated: 200 gives 300 and 133 gives 199.
		return (int) (this.f_58857_.m_7465_().m_44015_(this.recipeType, this, this.f_58857_).map(AbstractCookingRecipe::m_43753_).orElse(200) * 1.5D);
	}

	public static boolean isFuel(ItemStack stack)
	{
		// An item counts as fuel only when it is a key in the HORIZONITE_FORGE_FUEL data.
		return BlueSkiesData.HORIZONITE_FORGE_FUEL.getData().containsKey(stack.m_41720_());
	}

	@Override
	public int[] m_7071_(Direction side)
	{
		if (side == Direction.DOWN)
		{
			return SLOTS_DOWN;
		}
		else
		{
			return side == Direction.UP ? SLOTS_UP : SLOTS_HORIZONTAL;
		}
	}

	@Override
	public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction)
	{
		return this.m_7013_(index, stack);
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction)
	{
		// Only fuel items in slot 1 are held back from extraction from below; any other slot, face
		// or item may be taken.
		return direction != Direction.DOWN || index != 1 || !isFuel(stack);
	}

	@Override
	public int m_6643_()
	{
		return this.items.size();
	}

	@Override
	public boolean m_7983_()
	{
		for (ItemStack itemstack : this.items)
		{
			if (!itemstack.m_41619_())
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		return this.items.get(index);
	}

	@Override
	public ItemStack m_7407_(int index, int count)
	{
		return ContainerHelper.m_18969_(this.items, index, count);
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		return ContainerHelper.m_18966_(this.items, index);
	}

	@Override
	public void m_6836_(int index, ItemStack stack)
	{
		this.items.set(index, stack);

		// The stored stack is the same object that is clamped, so the list never keeps more than
		// m_6893_ items in that slot.
		if (stack.m_41613_() > this.m_6893_())
		{
			stack.m_41764_(this.m_6893_());
		}
	}

	@Override
	public boolean m_6542_(Player player)
	{
		// Allowed only while the level still holds this block entity at its position and the
		// player's m_20275_ to the block centre is at most 64.
		if (this.f_58857_.m_7702_(this.f_58858_) != this)
		{
			return false;
		}
		else
		{
			return player.m_20275_((double) this.f_58858_.m_123341_() + 0.5D, (double) this.f_58858_.m_123342_() + 0.5D, (double) this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
		}

	}

	@Override
	public boolean m_7013_(int index, ItemStack stack)
	{
		// Input takes anything, fuel only items that pass isFuel, and the output slot refuses
		// insertion.
		switch (index)
		{
			case 0:
				return true;
			case 1:
				return isFuel(stack);
			case 2:
				return false;
			default:
				return true;
		}

	}

	@Override
	public void m_6211_()
	{
		this.items.clear();
	}

	public void m_6029_(@Nullable Recipe<?> recipe)
	{
		if (recipe != null)
		{

			ResourceLocation recipeId = recipe.m_6423_();
			// addTo starts an absent id at 0, so its first use stores 1.
			this.recipes.addTo(recipeId, 1);
		}
	}

	@Override
	@Nullable
	public Recipe<?> m_7928_()
	{
		// No single last recipe is tracked and m_8015_ does nothing; stored recipes only reach a
		// player through unlockRecipes.
		return null;
	}

	@Override
	public void m_8015_(Player player)
	{

	}

	@Override
	public void unlockRecipes(Player player)
	{
		// Experience is paid for every stored count and the recipes are passed to the player. The
		// counts are then cleared so the same smelts are never paid twice.
		List<Recipe<?>> list = this.grantStoredRecipeExperience(player.f_19853_, player.m_20182_());
		player.m_7281_(list);
		this.recipes.clear();
	}

	public List<Recipe<?>> grantStoredRecipeExperience(Level world, Vec3 pos)
	{
		List<Recipe<?>> list = Lists.newArrayList();

		for (Object2IntMap.Entry<ResourceLocation> entry : this.recipes.object2IntEntrySet())
		{
			// Ids that no longer resolve to a recipe are skipped, yet their counts are still
			// cleared by unlockRecipes.
			world.m_7465_().m_44043_(entry.getKey()).ifPresent((recipe) -> {
				list.add(recipe);
				splitAndSpawnExperience(world, pos, entry.getIntValue(), ((AbstractCookingRecipe) recipe).m_43750_());
			});
		}

		return list;
	}

	private static void splitAndSpawnExperience(Level world, Vec3 pos, int craftedAmount, float experience)
	{
		int orbs = Mth.m_14143_((float) craftedAmount * experience);
		float fraction = Mth.m_14187_((float) craftedAmount * experience);
		// The m_14187_ part of the product becomes the chance of one extra orb point on top of the
		// m_14143_ part.
		if (fraction != 0.0F && Math.random() < (double) fraction)
		{
			++orbs;
		}

		// The total is split into several orbs: each orb takes m_20782_ of what remains until
		// nothing is left.
		while (orbs > 0)
		{
			int orbValue = ExperienceOrb.m_20782_(orbs);
			orbs -= orbValue;
			world.m_7967_(new ExperienceOrb(world, pos.f_82479_, pos.f_82480_, pos.f_82481_, orbValue));
		}
	}

	@Override
	public void m_5809_(StackedContents helper)
	{
		for (ItemStack stack : this.items)
		{
			helper.m_36491_(stack);
		}

	}

	/**
	 * Four synced values: index 0 is energy, 1 is max energy (read-only, so a set is only logged),
	 * 2 is cookTime and 3 is maxCookTime.
	 */
	private final ContainerData data = new ContainerData()
	{

		@Override
		public int m_6499_()
		{
			return 4;
		}

		@Override
		public void m_8050_(int index, int value)
		{
			switch (index)
			{
				case 0:
					HorizoniteForgeBlockEntity.this.energy = value;
					break;
				case 1:
					BlueSkies.LOGGER.warn("Cannot set this value");
					break;
				case 2:
					HorizoniteForgeBlockEntity.this.cookTime = value;
					break;
				case 3:
					HorizoniteForgeBlockEntity.this.maxCookTime = value;
					break;
			}
		}

		@Override
		public int m_6413_(int index)
		{
			switch (index)
			{
				case 0:
					return HorizoniteForgeBlockEntity.this.energy;
				case 1:
					return HorizoniteForgeBlockEntity.this.getMaxEnergy();
				case 2:
					return HorizoniteForgeBlockEntity.this.cookTime;
				case 3:
					return HorizoniteForgeBlockEntity.this.maxCookTime;
				default:
					// Any index outside 0 to 3 is logged and rethrown.
					IllegalArgumentException ex = new IllegalArgumentException("Value out of range");
					BlueSkies.LOGGER.fatal(ex);
					throw ex;
			}
		}
	};

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing)
	{
		// A null face, any other capability, or a true f_58859_ falls through to the superclass.
		if (!this.f_58859_ && facing != null && capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			if (facing == Direction.UP)
				return this.handlers[0].cast();
			else if (facing == Direction.DOWN)
				return this.handlers[1].cast();
			else
				return this.handlers[2].cast();
		}
		return super.getCapability(capability, facing);
	}

	@Override
	public void m_7651_()
	{
		super.m_7651_();
		// Every handler is invalidated on removal so that holders of the LazyOptional stop using
		// this inventory.
		for (int x = 0; x < this.handlers.length; x++)
			this.handlers[x].invalidate();
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory)
	{
		return this.createMenu(id, inventory);
	}
}
