package com.zalrovia.blue_skies.blocks.misc;

import com.zalrovia.blue_skies.blocks.SkyPortalBlock;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A cold fire standing on a solid block. It burns nothing: whoever walks through it gets its
 * effect instead. Lit inside a frame of its portal's frame block it opens that portal; otherwise
 * it burns out after a while.
 */
public class SkyFireBlock extends BaseFireBlock
{
	/**
	 * Counts up once per scheduled tick; the fire goes out after the last value.
	 */
	public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 15);

	/**
	 * A one-pixel-high slab over the whole block. The properties already give the fire no
	 * collision.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
	/**
	 * The widest and tallest portal opening, as for a nether portal.
	 */
	private static final int MAX_PORTAL_SIZE = 21;

	/**
	 * Called for each entity, so no effect instance is shared between them.
	 */
	private final Supplier<MobEffectInstance> effect;
	/**
	 * The portal is registered after the fires, so it is looked up when the fire is lit.
	 */
	private final Supplier<SkyPortalBlock> portal;

	public SkyFireBlock(Supplier<MobEffectInstance> effect, Supplier<SkyPortalBlock> portal)
	{
		// A vanilla fire's settings: no collision, breaks instantly, full light.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76309_).m_60910_().m_60966_().m_60953_(state -> 15).m_60918_(SoundType.f_56745_), 0.0F);
		this.effect = effect;
		this.portal = portal;
		this.m_49959_(this.m_49966_().m_61124_(AGE, 0));
	}

	/**
	 * Burns nothing, so no block catches from it.
	 */
	@Override
	protected boolean m_7599_(BlockState state)
	{
		return false;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return SkyFireBlock.SHAPE;
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		// Needs a full top face under it. When that face goes, the update below removes the fire.
		BlockPos below = pos.m_7495_();
		return level.m_8055_(below).m_60783_(level, below, Direction.UP);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		// Any change next to the fire checks its floor again, and a fire that has lost it turns to
		// air.
		return !state.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : state;
	}

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving)
	{
		// Only a newly lit fire, not one whose age just changed. A fire that opens a portal is
		// replaced by it, so it needs no tick.
		if (!oldState.m_60713_(this) && !this.lightPortal(level, pos, true))
			level.m_186460_(pos, this, burnDelay(level.f_46441_));
	}

	/**
	 * Tells whether this fire at the given place stands in a complete frame of the portal's frame
	 * block, in either upright plane, and when asked to, opens the portal there. The opening may
	 * hold only air and the blocks SkyPortalBlock allows inside, these fires among them.
	 */
	public boolean lightPortal(Level level, BlockPos pos, boolean open)
	{
		SkyPortalBlock portal = this.portal.get();
		Block frame = portal.getTeleporter(null).getFrameBlock().get().m_60734_();

		// An opening in the X plane runs east from its left side, one in the Z plane south.
		for (Direction right : new Direction[] { Direction.EAST, Direction.SOUTH })
		{
			// From the fire down to the floor of the opening, then along to its left side.
			BlockPos corner = pos;
			// Each walk stops after MAX_PORTAL_SIZE steps, so an open column cannot be followed
			// without end. The corner ends as the lowest open block at the left side of the
			// opening.
			for (int i = 0; i < MAX_PORTAL_SIZE && isOpen(level.m_8055_(corner.m_7495_())); i++)
				corner = corner.m_7495_();
			for (int i = 0; i < MAX_PORTAL_SIZE && isOpen(level.m_8055_(corner.m_142300_(right.m_122424_()))); i++)
				corner = corner.m_142300_(right.m_122424_());

			int width = 0;
			// Each count can reach MAX_PORTAL_SIZE + 1, which the size check rejects. Height is
			// measured up the left column only; isFramed then checks every column.
			while (width <= MAX_PORTAL_SIZE && isOpen(level.m_8055_(corner.m_5484_(right, width))))
				width++;
			int height = 0;
			while (height <= MAX_PORTAL_SIZE && isOpen(level.m_8055_(corner.m_6630_(height))))
				height++;

			// The smallest opening accepted is 2 wide and 3 high, which is a frame 4 by 5 blocks
			// across.
			if (width >= 2 && height >= 3 && width <= MAX_PORTAL_SIZE && height <= MAX_PORTAL_SIZE && isFramed(level, corner, right, width, height, frame))
			{
				// With open false the level is left unchanged; the call only tests.
				if (!open)
					return true;

				// The portal's axis property follows the plane the frame was found in.
				BlockState portalState = portal.m_49966_().m_61124_(NetherPortalBlock.f_54904_, right.m_122434_());

				// Flags 18 send the blocks to clients without shape updates, so the portal does
				// not break itself while it is only partly filled.
				for (int x = 0; x < width; x++)
					for (int y = 0; y < height; y++)
						level.m_7731_(corner.m_5484_(right, x).m_6630_(y), portalState, 18);

				return true;
			}
		}

		// Neither plane holds a frame, so the fire stays and burns out.
		return false;
	}

	/**
	 * True when the whole opening is open and the frame block closes it on all four sides. The
	 * frame's corners are not needed.
	 */
	private static boolean isFramed(Level level, BlockPos corner, Direction right, int width, int height, Block frame)
	{
		for (int x = 0; x < width; x++)
		{
			BlockPos column = corner.m_5484_(right, x);
			// The frame block must sit below and above every column of the opening.
			if (!level.m_8055_(column.m_7495_()).m_60713_(frame) || !level.m_8055_(column.m_6630_(height)).m_60713_(frame))
				return false;

			for (int y = 0; y < height; y++)
			{
				if (!isOpen(level.m_8055_(column.m_6630_(y))))
					return false;
			}
		}

		for (int y = 0; y < height; y++)
		{
			// The side columns stand at -1 and at width, one step outside the opening.
			if (!level.m_8055_(corner.m_5484_(right, -1).m_6630_(y)).m_60713_(frame) || !level.m_8055_(corner.m_5484_(right, width).m_6630_(y)).m_60713_(frame))
				return false;
		}

		return true;
	}

	private static boolean isOpen(BlockState state)
	{
		return state.m_60795_() || SkyPortalBlock.ALLOWED_INSIDE_BLOCKS.contains(state.m_60734_());
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
	{
		int age = state.m_61143_(AGE);

		// 15 is AGE's top value. A fire gets 16 scheduled ticks of 30 to 39 ticks each, 480 to 624
		// ticks in all, which is 24 to 31 seconds.
		if (age >= 15)
		{
			level.m_46597_(pos, Blocks.f_50016_.m_49966_());
		}
		else
		{
			// Flag 4 alone: the age is not drawn, so clients need not hear of it.
			level.m_7731_(pos, state.m_61124_(AGE, age + 1), 4);
			level.m_186460_(pos, this, burnDelay(rand));
		}
	}

	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
	{
		// Only living entities can carry effects. Each call takes a new instance from the
		// supplier.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).m_7292_(this.effect.get());
	}

	/**
	 * 30 to 39 ticks, as vanilla fire waits between its ticks, so a fire lasts about half a
	 * minute.
	 */
	protected static int burnDelay(Random rand)
	{
		return 30 + rand.nextInt(10);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// Without AGE in the state definition, setting it in the constructor would throw.
		builder.m_61104_(AGE);
	}
}
