// Stand-in for Minecraft's net.minecraft.world.inventory.FurnaceResultSlot: a furnace's output slot, take-only, which pays the player who takes the result the furnace's experience.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

public class FurnaceResultSlot extends Slot
{
	private final Player player;
	private int removeCount;

	public FurnaceResultSlot(Player player, Container container, int slot, int x, int y)
	{
		super(container, slot, x, y);
		this.player = player;
	}

	@Override
	public boolean m_5857_(ItemStack stack)
	{
		return false;
	}

	@Override
	public ItemStack m_6201_(int amount)
	{
		if (this.m_6657_())
			this.removeCount += Math.min(amount, this.m_7993_().m_41613_());
		return super.m_6201_(amount);
	}

	@Override
	public void m_142406_(Player player, ItemStack stack)
	{
		this.m_5845_(stack);
		super.m_142406_(player, stack);
	}

	@Override
	protected void m_7169_(ItemStack stack, int amount)
	{
		this.removeCount += amount;
		this.m_5845_(stack);
	}

	// As the game does when the result is taken: the item hears it was made, and the furnace pays the player its counted experience.
	@Override
	protected void m_5845_(ItemStack stack)
	{
		stack.m_41678_(this.player.f_19853_, this.player, this.removeCount);
		// Unlike Forge's version, no smelted event is fired for the player here.
		if (this.player instanceof ServerPlayer serverPlayer && this.f_40218_ instanceof AbstractFurnaceBlockEntity furnace)
			furnace.awardUsedRecipesAndPopExperience(serverPlayer);
		this.removeCount = 0;
	}
}
