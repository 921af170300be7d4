/*
 * A two-input combining menu that looks up a ToolboxRecipe whenever the input positions change and
 * shows its result in output position 0. m_6640_ stores the matched recipe, and m_6560_ checks
 * that recipe again against the current inputs. When the output is taken, m_142365_ fires the
 * advancement trigger, plays a sound, handles the output and takes one item from each input. The
 * menu only stays valid at a tool_box block, as m_8039_ checks.
 */
package com.zalrovia.blue_skies.client.gui.menu;

import com.zalrovia.blue_skies.crafting.toolbox.ToolboxRecipe;
import com.zalrovia.blue_skies.data.managers.ToolboxRecipeManager;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesContainers;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.registries.SkiesTriggers;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ToolboxMenu extends ItemCombinerMenu
{

	/**
	 * Set by m_6640_ on a match and kept when a later lookup fails; m_6560_ re-runs matches on the
	 * current stacks, so an earlier recipe only passes if it still fits.
	 */
	private ToolboxRecipe recipe;

	public ToolboxMenu(int id, Inventory playerInv)
	{
		this(id, playerInv, ContainerLevelAccess.f_39287_);
	}

	public ToolboxMenu(int id, Inventory playerInv, ContainerLevelAccess worldPos)
	{
		super(SkiesContainers.TOOLBOX, id, playerInv, worldPos);
	}
	
	@SuppressWarnings("resource")
	@Override
	public boolean m_5882_(ItemStack slotItem, Slot slot)
	{
		// Returns false for any slot backed by the output container f_39768_, and defers to the
		// superclass for every other slot.
		return slot.f_40218_ != this.f_39768_ && super.m_5882_(slotItem, slot);
	}

	@Override
	protected boolean m_6560_(Player player, boolean flag)
	{
		return this.recipe != null && this.recipe.matches(this.f_39769_.m_8020_(0), this.f_39769_.m_8020_(1));
	}

	@Override
	protected void m_142365_(Player player, ItemStack outputStack)
	{
		// The trigger runs only for a ServerPlayer, and it reads both inputs before shrinkSlot
		// uses them up below.
		if (player instanceof ServerPlayer)
			SkiesTriggers.USED_TOOL_BOX.trigger((ServerPlayer) player, this.f_39769_.m_8020_(0), this.f_39769_.m_8020_(1), outputStack);

		this.f_39770_.m_39292_((world, pos) ->
		{
			// Chooses the falsite sound when the second input is a falsite ingot, and the usual
			// tool box sound otherwise; this also reads the inputs before they shrink.
			world.m_5594_(null, pos, this.f_39769_.m_8020_(1).m_41720_() == SkiesItems.falsite_ingot ? SkiesSounds.BLOCK_TOOL_BOX_USE_FALSITE : SkiesSounds.BLOCK_TOOL_BOX_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
		});
		outputStack.m_41678_(player.f_19853_, player, outputStack.m_41613_());

		this.f_39768_.m_8015_(player);

		// Takes exactly one item from each input per craft, whatever the output count is.
		this.shrinkSlot(0);
		this.shrinkSlot(1);
	}

	private void shrinkSlot(int slotId)
	{
		ItemStack stack = this.f_39769_.m_8020_(slotId);
		// The shrunk stack is written back with m_6836_ so the container is told its contents
		// changed.
		stack.m_41774_(1);
		this.f_39769_.m_6836_(slotId, stack);
	}

	@Override
	protected boolean m_8039_(BlockState state)
	{
		return state.m_60734_() == SkiesBlocks.tool_box;
	}

	@Override
	public void m_6640_()
	{
		ItemStack inputItem = this.f_39769_.m_8020_(0);
		ItemStack modifierItem = this.f_39769_.m_8020_(1);

		Optional<ToolboxRecipe> recipe = ToolboxRecipeManager.INSTANCE.getMatching(inputItem, modifierItem);

		if (recipe.isPresent())
		{
			this.recipe = recipe.get();
			// The result is built from the actual input stacks, so it can depend on their data as
			// well as their item.
			this.f_39768_.m_6836_(0, recipe.get().getResult(inputItem, modifierItem));
		}
		else
		{
			this.f_39768_.m_6836_(0, ItemStack.f_41583_);
		}

		// Runs after the output position has been set, in both cases.
		this.m_38946_();
	}
}
