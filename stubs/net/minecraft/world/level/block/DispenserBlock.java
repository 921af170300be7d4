// Stand-in for Minecraft's net.minecraft.world.level.block.DispenserBlock: the dispenser, which fires once powered, and the dispense behaviour registered for each item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends BaseEntityBlock
{
	public static final DirectionProperty f_52659_ = DirectionalBlock.f_52588_;
	private static final BooleanProperty TRIGGERED = BooleanProperty.m_61465_("triggered");
	private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

	public DispenserBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_52659_, Direction.NORTH).m_61124_(TRIGGERED, false));
	}

	public static void m_52672_(ItemLike item, DispenseItemBehavior behavior)
	{
		DISPENSER_REGISTRY.put(item.m_5456_(), behavior);
	}

	/**
	 * As the game's dispenser: newly powered, it fires four ticks later.
	 */
	@Override
	public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{
		// Only power reaching this block counts here; the game's dispenser also fires from power
		// reaching the block above it.
		boolean powered = level.hasNeighborSignal(pos), triggered = state.m_61143_(TRIGGERED);
		if (powered && !triggered)
			level.m_186460_(pos, this, 4);
		if (powered != triggered)
			level.m_7731_(pos, state.m_61124_(TRIGGERED, powered), 4);
	}

	/**
	 * Fires: the item of one filled slot, drawn at random, goes to its behaviour, and what the
	 * behaviour hands back stays in the slot.
	 */
	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
		if (!(level.m_7702_(pos) instanceof DispenserBlockEntity dispenser))
			return;
		int slot = -1, filled = 0;
		for (int i = 0; i < dispenser.m_6643_(); i++)
			if (!dispenser.m_8020_(i).m_41619_() && random.nextInt(++filled) == 0)
				slot = i;
		// With every slot empty, the game plays a failure sound; this stub just returns.
		if (slot < 0)
			return;
		ItemStack stack = dispenser.m_8020_(slot);
		BlockSource source = new Source(level, pos);
		dispenser.m_6836_(slot, DISPENSER_REGISTRY.getOrDefault(stack.m_41720_(), new DefaultDispenseItemBehavior()).m_6115_(source, stack));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new DispenserBlockEntity(pos, state);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_52659_, TRIGGERED);
	}

	private record Source(ServerLevel level, BlockPos pos) implements BlockSource
	{
		@Override
		public BlockPos m_7961_()
		{
			return this.pos;
		}

		@Override
		public BlockState m_6414_()
		{
			return this.level.m_8055_(this.pos);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T extends BlockEntity> T m_8118_()
		{
			return (T) this.level.m_7702_(this.pos);
		}

		@Override
		public ServerLevel m_7727_()
		{
			return this.level;
		}
	}
}
