// Stand-in for Minecraft's net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity: a furnace-like block entity: three slots, fuel and cooking counters that it saves, and its recipe type; the game's furnace burns fuel through Forge's burn time and smelts; the recipes used are counted for the experience they pay.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public abstract class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer, RecipeHolder, StackedContentsCompatible
{
	protected NonNullList<ItemStack> f_58310_ = NonNullList.m_122780_(3, ItemStack.f_41583_);
	protected final ContainerData f_58311_ = new ContainerData()
	{
		private final int[] values = new int[4];

		@Override
		public int m_6413_(int index)
		{
			return this.values[index];
		}

		@Override
		public void m_8050_(int index, int value)
		{
			this.values[index] = value;
		}

		@Override
		public int m_6499_()
		{
			return 4;
		}
	};
	protected final RecipeType<? extends AbstractCookingRecipe> f_58313_;
	private final Object2IntOpenHashMap<ResourceLocation> recipesUsed = new Object2IntOpenHashMap<>();

	protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, RecipeType<? extends AbstractCookingRecipe> recipeType)
	{
		super(type, pos, state);
		this.f_58313_ = recipeType;
	}

	protected int m_7743_(ItemStack fuel)
	{
		return ForgeHooks.getBurnTime(fuel, this.f_58313_);
	}

	/**
	 * As the game's furnace does each tick: the fire burns down; with an input whose result fits
	 * the output, a spent fire takes the next fuel (leaving what it holds), and a lit one cooks the
	 * input until its recipe's time is up, counting the recipe. The block shows whether it burns.
	 */
	@SuppressWarnings("unchecked")
	public static void serverTick(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace)
	{
		ContainerData data = furnace.f_58311_;
		boolean wasLit = data.m_6413_(0) > 0;
		if (wasLit)
			data.m_8050_(0, data.m_6413_(0) - 1);
		ItemStack input = furnace.f_58310_.get(0), fuel = furnace.f_58310_.get(1), output = furnace.f_58310_.get(2);
		AbstractCookingRecipe recipe = level.m_7465_().m_44015_((RecipeType<AbstractCookingRecipe>) furnace.f_58313_, furnace, level).orElse(null);
		ItemStack result = recipe == null ? ItemStack.f_41583_ : recipe.m_5874_(furnace);
		boolean canBurn = !input.m_41619_() && !result.m_41619_() && (output.m_41619_() || output.m_41656_(result) && output.m_41613_() + result.m_41613_() <= output.m_41741_());
		if (data.m_6413_(0) <= 0 && canBurn)
		{
			data.m_8050_(0, furnace.m_7743_(fuel));
			data.m_8050_(1, data.m_6413_(0));
			if (data.m_6413_(0) > 0 && fuel.hasContainerItem())
				furnace.f_58310_.set(1, fuel.getContainerItem());
			else if (data.m_6413_(0) > 0)
				fuel.m_41774_(1);
		}
		if (data.m_6413_(0) > 0 && canBurn)
		{
			data.m_8050_(2, data.m_6413_(2) + 1);
			if (data.m_6413_(2) >= data.m_6413_(3))
			{
				data.m_8050_(2, 0);
				if (output.m_41619_())
					furnace.f_58310_.set(2, result);
				else
					output.m_41769_(result.m_41613_());
				input.m_41774_(1);
				furnace.m_6029_(recipe);
			}
		}
		else
			data.m_8050_(2, data.m_6413_(0) > 0 ? 0 : Math.max(0, data.m_6413_(2) - 2));
		// Nothing is marked changed here; the game marks the furnace changed when it lights, takes
		// fuel or finishes an item.
		if (wasLit != data.m_6413_(0) > 0)
			level.m_7731_(pos, state.m_61124_(AbstractFurnaceBlock.f_48684_, data.m_6413_(0) > 0), 3);
	}

	@Override
	public void m_142466_(CompoundTag tag)
	{
		super.m_142466_(tag);
		this.f_58310_ = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(tag, this.f_58310_);
		// The whole burn is not saved: it is taken again from the fuel now in the slot.
		this.f_58311_.m_8050_(0, tag.m_128451_("BurnTime"));
		this.f_58311_.m_8050_(1, this.m_7743_(this.f_58310_.get(1)));
		this.f_58311_.m_8050_(2, tag.m_128451_("CookTime"));
		this.f_58311_.m_8050_(3, tag.m_128451_("CookTimeTotal"));
		CompoundTag used = tag.m_128469_("RecipesUsed");
		for (String id : used.m_128431_())
			this.recipesUsed.put(new ResourceLocation(id), used.m_128451_(id));
	}

	@Override
	protected void m_183515_(CompoundTag tag)
	{
		super.m_183515_(tag);
		tag.m_128405_("BurnTime", this.f_58311_.m_6413_(0));
		tag.m_128405_("CookTime", this.f_58311_.m_6413_(2));
		tag.m_128405_("CookTimeTotal", this.f_58311_.m_6413_(3));
		ContainerHelper.m_18973_(tag, this.f_58310_);
		CompoundTag used = new CompoundTag();
		this.recipesUsed.forEach((id, count) -> used.m_128405_(id.toString(), count));
		tag.m_128365_("RecipesUsed", used);
	}

	/**
	 * No slot is open to any side here; the game opens the input from above, fuel from the sides,
	 * and output and fuel from below.
	 */
	@Override
	public int[] m_7071_(Direction side)
	{
		return new int[0];
	}

	@Override
	public boolean m_7155_(int index, ItemStack stack, @Nullable Direction side)
	{
		return this.m_7013_(index, stack);
	}

	/**
	 * Every slot gives to every side here; the game lets slot 1 give out downward only a bucket or
	 * water bucket.
	 */
	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction side)
	{
		return true;
	}

	@Override
	public int m_6643_()
	{
		return this.f_58310_.size();
	}

	@Override
	public boolean m_7983_()
	{
		return this.f_58310_.stream().allMatch(ItemStack::m_41619_);
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		return this.f_58310_.get(index);
	}

	@Override
	public ItemStack m_7407_(int index, int count)
	{
		return ContainerHelper.m_18969_(this.f_58310_, index, count);
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		return ContainerHelper.m_18966_(this.f_58310_, index);
	}

	/**
	 * The stack is not cut to the slot limit here, unlike the game, which trims an oversized
	 * stack.
	 */
	@Override
	public void m_6836_(int index, ItemStack stack)
	{
		ItemStack old = this.f_58310_.get(index);
		this.f_58310_.set(index, stack);
		// A new kind of input starts over, timed by its recipe (200 ticks without one).
		if (index == 0 && (stack.m_41619_() || !stack.m_41656_(old)))
		{
			this.f_58311_.m_8050_(3, this.f_58857_ == null ? 200 : this.f_58857_.m_7465_().m_44015_((RecipeType<AbstractCookingRecipe>) this.f_58313_, this, this.f_58857_).map(AbstractCookingRecipe::m_43753_).orElse(200));
			this.f_58311_.m_8050_(2, 0);
		}
	}

	// As the game does: the furnace is still there, within eight blocks of the player.
	@Override
	public boolean m_6542_(Player player)
	{
		return this.f_58857_.m_7702_(this.f_58858_) == this && player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
	}

	@Override
	public void m_6211_()
	{
		this.f_58310_.clear();
	}

	// As the game does: each recipe used is counted, until its experience is paid.
	@Override
	public void m_6029_(@Nullable Recipe<?> recipe)
	{
		if (recipe != null)
			this.recipesUsed.addTo(recipe.m_6423_(), 1);
	}

	@Nullable
	@Override
	public Recipe<?> m_7928_()
	{
		return null;
	}

	/**
	 * As the game does when a player takes the result: the counted experience drops as orbs where
	 * the player is, the player is given the recipes, and the count starts over.
	 */
	public void awardUsedRecipesAndPopExperience(ServerPlayer player)
	{
		player.m_7281_(this.m_154995_((ServerLevel) player.f_19853_, player.m_20182_()));
		this.recipesUsed.clear();
	}

	/**
	 * As the game does: each counted recipe's experience, times its count, drops there as orbs, the
	 * fraction left over as the chance of one more; the recipes are handed back.
	 */
	public List<Recipe<?>> m_154995_(ServerLevel level, Vec3 pos)
	{
		List<Recipe<?>> recipes = new ArrayList<>();
		this.recipesUsed.forEach((id, count) -> level.m_7465_().m_44043_(id).ifPresent(recipe ->
		{
			recipes.add(recipe);
			float experience = count * ((AbstractCookingRecipe) recipe).m_43750_();
			int orbs = Mth.m_14143_(experience) + (Math.random() < Mth.m_14187_(experience) ? 1 : 0);
			for (int value; orbs > 0; orbs -= value)
				level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, value = ExperienceOrb.m_20782_(orbs)));
		}));
		return recipes;
	}

	/**
	 * Adds nothing here; the game adds every slot's stack.
	 */
	@Override
	public void m_5809_(StackedContents contents)
	{
	}
}
