/*
 * Trough with a fill level from 0 to 4 stored in its block state. Items in TROUGH_FOODS raise it
 * through attemptFill with a 40% chance each, whether a player uses the block or a container
 * inserts from above through TroughInventory. attemptConsume lowers it by one for outside callers.
 * The outline shape and the value from m_6782_ follow the level, while the m_5939_ shape stays
 * that of an empty trough.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.util.DirectionUtil;
import com.zalrovia.structure_gel.api.util.VoxelShapeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.WorldlyContainerHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TroughBlock extends HorizontalDirectionalBlock implements WorldlyContainerHolder
{
	public static final IntegerProperty LEVEL = IntegerProperty.m_61631_("level", 0, 4);
	/**
	 * Keyed by facing, then indexed by level, so SHAPES.get(facing).get(level) is valid for levels
	 * 0 to 4 on any facing in DirectionUtil.HORIZONTAL.
	 */
	private static final Map<Direction, List<VoxelShape>> SHAPES = new HashMap<>();
	static
	{
		// One shape per facing and fill level, the hollow getting shallower as the level rises
		VoxelShape outside = Block.m_49796_(0.0D, 0.0D, 2.0D, 16.0D, 10.0D, 14.0D);
		for (Direction dir : DirectionUtil.HORIZONTAL)
		{
			SHAPES.put(dir, new ArrayList<>());
			for (int i = 0; i <= 4; i++)
			{
				// The cut-out starts at y = i * 2 + 1, so level 0 hollows from y 1 and level 4
				// from y 9, leaving one pixel of hollow under the 10-pixel rim; it is combined
				// with f_82685_ and then rotated to dir.
				SHAPES.get(dir).add(VoxelShapeUtil.rotate(Shapes.m_83113_(outside, Block.m_49796_(1.0D, i * 2 + 1, 3.0D, 15.0D, 10.0D, 13.0D), BooleanOp.f_82685_), dir));
			}
		}
	}

	public TroughBlock(BlockBehaviour.Properties builder)
	{
		super(builder);
		// Default is north-facing and empty.
		this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(LEVEL, 0));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		return SHAPES.get(state.m_61143_(f_54117_)).get(state.m_61143_(LEVEL));
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		// Always uses the level-0 shape, whatever the current level.
		return SHAPES.get(state.m_61143_(f_54117_)).get(0);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		int level = state.m_61143_(LEVEL);
		ItemStack heldStack = player.m_21120_(hand);

		// A full trough or an item outside the tag falls through to PASS, so the hand is left for
		// other uses.
		if (level < 4 && canUseItem(heldStack))
		{
			if (!world.f_46443_)
			{
				// Only this side changes the level. The held item is used up even when the 40%
				// roll fails, but not when the player's m_150110_().f_35937_ flag is set.
				TroughBlock.attemptFill(state, world, pos, heldStack);
				if (!player.m_150110_().f_35937_)
					heldStack.m_41774_(1);
			}
			return InteractionResult.m_19078_(world.f_46443_);
		}
		return InteractionResult.PASS;
	}

	/**
	 * Rechecks the item, then succeeds when nextFloat() is below 0.4. Example: at level 2 a
	 * success stores level 3 with flags 3. The min keeps a full trough at 4. Event 1500 is sent
	 * with data 1 on success and 0 on failure, and the return value tells the caller whether the
	 * level rose.
	 */
	public static boolean attemptFill(BlockState state, LevelAccessor world, BlockPos pos, ItemStack fillWithStack)
	{
		if (TroughBlock.canUseItem(fillWithStack) && world.m_5822_().nextFloat() < 0.4F)
		{
			BlockState newState = state.m_61124_(LEVEL, Math.min(4, state.m_61143_(LEVEL) + 1));
			world.m_7731_(pos, newState, 3);
			// Composter fill effect, 1 for success and 0 for failure
			world.m_46796_(1500, pos, 1);
			return true;
		}
		world.m_46796_(1500, pos, 0);
		return false;
	}

	/**
	 * Only the stored level is checked; any level above 0 can be consumed.
	 */
	public static boolean canConsume(BlockState state, LevelAccessor world)
	{
		return state.m_61143_(LEVEL) > 0;
	}

	/**
	 * Example: level 1 becomes 0 and true is returned; at level 0 nothing changes and false is
	 * returned.
	 */
	public static boolean attemptConsume(BlockState state, LevelAccessor world, BlockPos pos)
	{
		if (TroughBlock.canConsume(state, world))
		{
			BlockState newState = state.m_61124_(LEVEL, Math.max(0, state.m_61143_(LEVEL) - 1));
			world.m_7731_(pos, newState, 3);
			return true;
		}
		return false;
	}

	/**
	 * Decides both hand use and container insertion through membership in TROUGH_FOODS.
	 */
	public static boolean canUseItem(ItemStack item)
	{
		return item.m_150922_(SkiesItemTags.TROUGH_FOODS);
	}

	@Override
	public boolean m_7278_(BlockState state)
	{
		return true;
	}

	@Override
	public int m_6782_(BlockState state, Level world, BlockPos pos)
	{
		// Returns the raw fill level, 0 to 4, with no scaling; m_7278_ returning true above goes
		// with this.
		return state.m_61143_(LEVEL);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_54117_, LEVEL);
	}

	@Override
	public WorldlyContainer m_5840_(BlockState state, LevelAccessor world, BlockPos pos)
	{
		// A new inventory is built on every request, capturing the state and position as they are
		// at that moment.
		return new TroughInventory(state, world, pos);
	}

	/**
	 * Single-slot inventory that turns one insertion from above into a fill attempt, then empties
	 * itself.
	 */
	static class TroughInventory extends SimpleContainer implements WorldlyContainer
	{
		private final BlockState state;
		/**
		 * Read once from the captured state, so the level < 4 check in m_7155_ does not see fills
		 * made after creation.
		 */
		private final int level;
		private final LevelAccessor world;
		private final BlockPos pos;
		/**
		 * Set when the slot is first found filled, limiting each instance to one accepted
		 * insertion.
		 */
		private boolean hasInserted = false;

		protected TroughInventory(BlockState state, LevelAccessor world, BlockPos pos)
		{
			super(1);
			this.state = state;
			this.level = state.m_61143_(LEVEL);
			this.world = world;
			this.pos = pos;
		}

		@Override
		public int[] m_7071_(Direction dir)
		{
			// Slot 0 is exposed only on the top face; every other face sees no slots.
			return dir == Direction.UP ? new int[] { 0 } : new int[0];
		}

		@Override
		public boolean m_7155_(int index, ItemStack stack, @Nullable Direction dir)
		{
			// Insertion needs no earlier insertion, a level below 4 at creation time, the top face
			// and a tag-listed item.
			return !hasInserted && level < 4 && dir == Direction.UP && TroughBlock.canUseItem(stack);
		}

		@Override
		public boolean m_7157_(int index, ItemStack stack, Direction dir)
		{
			// Nothing can ever be taken out.
			return false;
		}

		@Override
		public void m_6596_()
		{
			// When the slot holds an item, the instance is marked as used, a fill is attempted
			// with the captured state, and the slot is cleared, so the inserted item is used up
			// even if the 40% roll fails.
			ItemStack stackInThis = this.m_8020_(0);
			if (!stackInThis.m_41619_())
			{
				this.hasInserted = true;
				TroughBlock.attemptFill(this.state, this.world, this.pos, stackInThis);
				this.m_8016_(0);
			}
		}
	}
}
