// Stand-in for Minecraft's net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: a container block entity whose items come from its loot table, rolled when it is first opened or read.
package net.minecraft.world.level.block.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity
{
	@Nullable
	protected ResourceLocation f_59605_;
	protected long f_59606_;

	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		super(type, pos, state);
	}

	public static void m_59620_(BlockGetter level, Random random, BlockPos pos, ResourceLocation lootTable)
	{
		if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity container)
			container.m_59626_(lootTable, random.nextLong());
	}

	public void m_59626_(ResourceLocation lootTable, long seed)
	{
		this.f_59605_ = lootTable;
		this.f_59606_ = seed;
	}

	public void m_59640_(@Nullable Player player)
	{
		if (this.f_59605_ != null && this.f_58857_ instanceof ServerLevel level)
		{
			LootTable table = level.m_142572_().m_129898_().m_79217_(this.f_59605_);
			this.f_59605_ = null;
			// Unlike Minecraft, the opening player's luck is not added here, and no
			// loot-generation advancement trigger fires.
			LootContext.Builder context = new LootContext.Builder(level).m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_)).withOptionalRandomSeed(this.f_59606_).withOptionalParameter(LootContextParams.f_81455_, player);
			table.fill(this, context.m_78975_(LootContextParamSets.f_81411_));
		}
	}

	protected boolean m_59631_(CompoundTag tag)
	{
		if (tag.m_128425_("LootTable", 8))
		{
			this.f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
			this.f_59606_ = tag.m_128454_("LootTableSeed");
			return true;
		}
		return false;
	}

	protected boolean m_59634_(CompoundTag tag)
	{
		if (this.f_59605_ == null)
			return false;
		tag.m_128359_("LootTable", this.f_59605_.toString());
		if (this.f_59606_ != 0L)
			tag.m_128356_("LootTableSeed", this.f_59606_);
		return true;
	}

	protected abstract NonNullList<ItemStack> m_7086_();

	protected abstract void m_6520_(NonNullList<ItemStack> items);

	@Override
	public boolean m_7983_()
	{
		this.m_59640_(null);
		return this.m_7086_().stream().allMatch(ItemStack::m_41619_);
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		this.m_59640_(null);
		return this.m_7086_().get(index);
	}

	@Override
	public ItemStack m_7407_(int index, int count)
	{
		this.m_59640_(null);
		ItemStack stack = ContainerHelper.m_18969_(this.m_7086_(), index, count);
		if (!stack.m_41619_())
			this.m_6596_();
		return stack;
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		this.m_59640_(null);
		return ContainerHelper.m_18966_(this.m_7086_(), index);
	}

	@Override
	public void m_6836_(int index, ItemStack stack)
	{
		this.m_59640_(null);
		// Unlike Minecraft, a stack above the container's stack limit is not cut down to that
		// limit.
		this.m_7086_().set(index, stack);
		this.m_6596_();
	}

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player)
	{
		this.m_59640_(player);
		return super.m_7208_(id, inventory, player);
	}

	// As the game does: the container is still there, within eight blocks of the player.
	@Override
	public boolean m_6542_(Player player)
	{
		return this.f_58857_.m_7702_(this.f_58858_) == this && player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
	}

	@Override
	public void m_6211_()
	{
		this.m_7086_().clear();
	}
}
