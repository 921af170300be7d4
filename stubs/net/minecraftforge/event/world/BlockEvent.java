// Stand-in for Forge's net.minecraftforge.event.world.BlockEvent: the events about one block, when it is broken, trampled or placed.
package net.minecraftforge.event.world;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event
{
	private final LevelAccessor world;
	private final BlockPos pos;
	private final BlockState state;

	public BlockEvent(LevelAccessor world, BlockPos pos, BlockState state)
	{
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public LevelAccessor getWorld()
	{
		return this.world;
	}

	public BlockPos getPos()
	{
		return this.pos;
	}

	public BlockState getState()
	{
		return this.state;
	}

	@Cancelable
	public static class BreakEvent extends BlockEvent
	{
		private final Player player;
		private int exp;

		// As Forge does: a player who can harvest the block starts with its experience for the held tool.
		public BreakEvent(LevelAccessor world, BlockPos pos, BlockState state, Player player)
		{
			super(world, pos, state);
			this.player = player;
			ItemStack tool = player.m_21205_();
			if (player.m_36298_(state))
				this.exp = state.m_60734_().getExpDrop(state, world, pos, EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool), EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool));
		}

		public Player getPlayer()
		{
			return this.player;
		}

		public int getExpToDrop()
		{
			return this.isCanceled() ? 0 : this.exp;
		}

		public void setExpToDrop(int exp)
		{
			this.exp = exp;
		}
	}

	@Cancelable
	public static class FarmlandTrampleEvent extends BlockEvent
	{
		/**
		 * This stub keeps neither the entity nor its fall distance, unlike Forge's trample event,
		 * which takes and gives both.
		 */
		public FarmlandTrampleEvent(LevelAccessor world, BlockPos pos, BlockState state)
		{
			super(world, pos, state);
		}
	}

	@Cancelable
	public static class EntityPlaceEvent extends BlockEvent
	{
		@Nullable
		private final Entity entity;

		/**
		 * This stub keeps no block snapshot and no placed-against state, unlike Forge's event,
		 * which is built from a snapshot and also gives the block placed against.
		 */
		public EntityPlaceEvent(LevelAccessor world, BlockPos pos, BlockState placedBlock, @Nullable Entity entity)
		{
			super(world, pos, placedBlock);
			this.entity = entity;
		}

		@Nullable
		public Entity getEntity()
		{
			return this.entity;
		}

		public BlockState getPlacedBlock()
		{
			return this.getState();
		}
	}
}
